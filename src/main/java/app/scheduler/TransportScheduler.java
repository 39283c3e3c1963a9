package app.scheduler;

import java.util.concurrent.Executor;

/**
 * Event-upload scheduler assembled by AppHelper.get(): the executor it runs on, the transport
 * backends, the work scheduler, the event store and the synchronisation guard.
 */
public final class TransportScheduler {
    public final Executor executor;
    public final Object backendRegistry;
    public final Object workScheduler;
    public final Object eventStore;
    public final Object guard;

    public TransportScheduler(Executor executor, Object backendRegistry, Object workScheduler, Object eventStore, Object guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
