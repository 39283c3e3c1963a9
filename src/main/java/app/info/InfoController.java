package app.info;

import android.content.Context;

import java.util.Set;

/**
 * Holds what the usage-info component is built from: the context, the app's key, the listeners
 * and the provider of library versions.
 */
public final class InfoController {
    public final Context context;
    public final String appKey;
    public final Set listeners;
    public final Object versionProvider;

    public InfoController(Context context, String appKey, Set listeners, Object versionProvider) {
        this.context = context;
        this.appKey = appKey;
        this.listeners = listeners;
        this.versionProvider = versionProvider;
    }
}
