package app.inject;

import android.content.Context;

/**
 * Holds the application context for providers that need one.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
