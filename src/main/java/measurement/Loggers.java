package measurement;

import analytics.EventLogger;

/**
 * The analytics loggers by level: verbose (zero), error (one*: plain, first-party, service),
 * warn (two), info (three) and debug (four*).
 */
public final class Loggers {
    public EventLogger zero;
    public EventLogger oneFirst;
    public EventLogger oneSecond;
    public EventLogger oneBoth;
    public EventLogger two;
    public EventLogger three;
    public EventLogger fourFirst;
    public EventLogger fourSecond;
    public EventLogger fourBoth;
    public boolean initialized;
}
