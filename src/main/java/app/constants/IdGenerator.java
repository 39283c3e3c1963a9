/*
 * Holds DEFAULT_ID, zero, as a shared default id value.
 */
package app.constants;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {

    public static final int DEFAULT_ID = 0;

    static {
        new AtomicInteger(1);
    }

}
