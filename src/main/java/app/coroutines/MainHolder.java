package app.coroutines;

import io.reactivex.internal.schedulers.NewThreadScheduler;

/**
 * Holds the scheduler that starts a new thread per worker; created once when the class initializes.
 */
public abstract class MainHolder {
    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
}
