/*
 * Formats a message and up to three arguments into one comma-separated line. Each public method
 * goes through write, which logs under the tag "FA" at the priority fixed at construction.
 */
package analytics;

import android.util.Log;

/**
 * Writes analytics diagnostics to the Android log at one priority.
 */
public final class EventLogger {
    public final int priority;

    public EventLogger(int priority) {
        this.priority = priority;
    }

    private void write(String text) {
        Log.println(priority, "FA", text);
    }

    public void logName(String message) {
        write(message);
    }

    public void logOne(String message, Object arg) {
        write(message + ", " + arg);
    }

    public void logTwo(Object first, Object second, String message) {
        // The message still leads the line although it is the last parameter, so the output is
        // message, first, second.
        write(message + ", " + first + ", " + second);
    }

    public void logThree(String message, Object first, Object second, Object third) {
        write(message + ", " + first + ", " + second + ", " + third);
    }
}
