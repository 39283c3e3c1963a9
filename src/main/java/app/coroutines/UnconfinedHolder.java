package app.coroutines;

import io.reactivex.internal.schedulers.SingleScheduler;

/**
 * Holds the single-thread scheduler; created once when the class initializes.
 */
public abstract class UnconfinedHolder {
    public static final SingleScheduler INSTANCE = new SingleScheduler();
}
