package common;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in one SharedPreferences entry, each entry followed by the separator
 * (TaskRunner type 19 writes it back). Loaded from the stored value when created.
 */
public final class PreferenceQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        String stored = preferences.getString(key, "");
        if (!stored.isEmpty() && stored.contains(separator)) {
            for (String entry : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!entry.isEmpty()) {
                    queue.add(entry);
                }
            }
        }
    }
}
