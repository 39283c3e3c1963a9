package app.scheduler;

/**
 * Settings of the event upload scheduling, handed to UploadJobScheduler (no members are read
 * here).
 */
public final class SchedulerConfig {
}
