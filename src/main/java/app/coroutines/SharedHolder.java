/*
 * Holds one eagerly created ComputationScheduler, returned by SharedInstanceCall for index 1.
 */
package app.coroutines;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class SharedHolder {
    public static final ComputationScheduler INSTANCE = new ComputationScheduler();
}
