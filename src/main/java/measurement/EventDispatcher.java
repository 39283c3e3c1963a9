package measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs analytics work on its own single thread; core may be null before it is set up.
 */
public final class EventDispatcher {
    public AnalyticsCore core;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public Executor getExecutor() {
        return executor;
    }
}
