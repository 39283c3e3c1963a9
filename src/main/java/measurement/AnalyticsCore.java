/*
 * Builds an analytics core tied to a service and, on demand, fills a shared Loggers holder with
 * one EventLogger per level; create passes only the service on and ignores its other two
 * arguments.
 */
package measurement;

import android.app.Service;
import android.util.Log;

import analytics.EventLogger;

/**
 * The analytics core of a service; it owns the loggers.
 */
public final class AnalyticsCore {
    public final Loggers loggers = new Loggers();
    public final Service service;

    private AnalyticsCore(Service service) {
        this.service = service;
    }

    public static AnalyticsCore create(Service service, Object options, Object initTime) {
        return new AnalyticsCore(service);
    }

    /** Fills the loggers on first use. */
    public static void ensureInitialized(Loggers loggers) {
        // A null holder means the core was never created, so it is reported as an illegal state
        // and not as a null pointer.
        if (loggers == null) {
            throw new IllegalStateException("Component not created");
        }
        // The initialized flag turns later calls into no-ops, so the loggers built on first use
        // are kept and not replaced.
        if (!loggers.initialized) {
            loggers.zero = new EventLogger(Log.VERBOSE);
            loggers.oneFirst = new EventLogger(Log.ERROR);
            loggers.oneSecond = new EventLogger(Log.ERROR);
            loggers.oneBoth = new EventLogger(Log.ERROR);
            loggers.two = new EventLogger(Log.WARN);
            loggers.three = new EventLogger(Log.INFO);
            loggers.fourFirst = new EventLogger(Log.DEBUG);
            loggers.fourSecond = new EventLogger(Log.DEBUG);
            loggers.fourBoth = new EventLogger(Log.DEBUG);
            loggers.initialized = true;
        }
    }
}
