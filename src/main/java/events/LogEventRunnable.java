/*
 * Holds an event name and its parameter bundle and, when run, writes both to the verbose log under
 * the FA tag.
 */
package events;

import android.os.Bundle;
import android.util.Log;

import app.bridge.DelegateWrapper;

/**
 * Logs one analytics event later, on the dispatcher's executor.
 */
public final class LogEventRunnable implements Runnable {
    public final DelegateWrapper sink;
    public final String name;
    public final Bundle params;

    public LogEventRunnable(DelegateWrapper sink, String name, Bundle params) {
        this.sink = sink;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        // The bundle goes through string concatenation, so a null params prints as null instead of
        // failing.
        Log.v("FA", "Logging event: " + name + ", " + params);
    }
}
