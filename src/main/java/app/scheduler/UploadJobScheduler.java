package app.scheduler;

import android.content.Context;

import persistence.EventStore;

/**
 * Schedules uploads of the events kept in the event store, under the given scheduling config.
 */
public final class UploadJobScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;

    public UploadJobScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
