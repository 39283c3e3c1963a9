package app.coroutines;

import io.reactivex.internal.schedulers.IoScheduler;

/**
 * Holds the scheduler for blocking I/O work; created once when the class initializes.
 */
public abstract class IoHolder {
    public static final IoScheduler INSTANCE = new IoScheduler();
}
