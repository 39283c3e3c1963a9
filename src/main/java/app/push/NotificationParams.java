/*
 * Reads the display settings of a push message from a private copy of its data bundle. Reads of
 * single values go through getString, which resolves a "gcm.n." key to its older
 * "gcm.notification." name when only that one is present. Typed getters turn a missing, empty or
 * unparsable value into null or false, most logging a warning, so callers fall back to defaults.
 */
package app.push;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.MissingFormatArgumentException;

/**
 * Display parameters of a push message ("gcm.n.*" keys, also read under the older
 * "gcm.notification.*" prefix), read from the message's data bundle.
 */
public final class NotificationParams {
    public final Bundle data;

    public NotificationParams(Bundle data) {
        // The copy keeps later changes to the caller's bundle from reaching these reads; Bundle's
        // copy constructor is shallow.
        this.data = new Bundle(data);
    }

    private String normalizePrefix(String key) {
        // The new key wins whenever present. "gcm.n." is 6 characters, so "gcm.n.title" maps to
        // "gcm.notification.title", used only if that key exists.
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            String oldKey = "gcm.notification." + key.substring(6);
            if (data.containsKey(oldKey)) {
                return oldKey;
            }
        }
        return key;
    }

    public String getString(String key) {
        return data.getString(normalizePrefix(key));
    }

    /** "1" or "true" (any case) is true; anything else, or no value, is false. */
    public boolean getBoolean(String key) {
        String value = getString(key);
        // parseBoolean is true only for "true" in any case and false for null, so "yes" or "2"
        // read as false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.valueOf(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + key + "(" + value + ") into an int");
            }
        }
        return null;
    }

    public Long getEventTime() {
        String value = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.valueOf(Long.parseLong(value));
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of gcm.n.event_time(" + value + ") into a long");
            }
        }
        return null;
    }

    private JSONArray getJSONArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + key + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /** The "gcm.n.vibrate_timings" pattern; null when absent or with fewer than two entries. */
    public long[] getVibrateTimings() {
        JSONArray array = getJSONArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        // A single timing is refused along with an empty array.
        if (array.length() <= 1) {
            Log.w("NotificationParams", "vibrateTimings have invalid length: " + array);
            return null;
        }
        long[] timings = new long[array.length()];
        for (int i = 0; i < timings.length; i++) {
            // optLong yields 0 for an entry that is not a number, so such entries become 0 rather
            // than failing.
            timings[i] = array.optLong(i);
        }
        return timings;
    }

    /** [color, on ms, off ms] from "gcm.n.light_settings"; null when absent or invalid. */
    public int[] getLightSettings() {
        JSONArray array = getJSONArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        try {
            // Thrown here so a wrong length shares the single catch and log with a bad color.
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for unknown color text, caught
            // below; the on and off times fall to 0 through optInt when not numeric.
            int color = Color.parseColor(array.optString(0));
            if (color == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            return new int[]{color, array.optInt(1), array.optInt(2)};
        } catch (JSONException | IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * The value of key, or else the app string named by key + "_loc_key", formatted with the
     * strings in key + "_loc_args"; null when neither gives a text.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getString(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string of that name exists in packageName.
        int id = resources.getIdentifier(locKey, "string", packageName);
        if (id == 0) {
            Log.w("NotificationParams", key + " resource not found: " + locKey + " Default value will be used.");
            return null;
        }
        JSONArray argsArray = getJSONArray(key + "_loc_args");
        if (argsArray == null) {
            return resources.getString(id);
        }
        // A String array held as Object[] is passed as the format arguments; JSON entries that are
        // not strings come through optString as their text.
        Object[] args = new String[argsArray.length()];
        for (int i = 0; i < args.length; i++) {
            args[i] = argsArray.optString(i);
        }
        try {
            // A format needing more arguments than given throws: "%1$s of %2$s" with only one
            // argument lands in the catch and yields null.
            return resources.getString(id, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + locKey + ": " + e + " Default value will be used.");
            return null;
        }
    }

    /** The analytics keys ("google.c.a.*" and "from") of the message. */
    public Bundle getAnalyticsData() {
        Bundle bundle = new Bundle(data);
        // Keys are taken from the original bundle while removing from the copy, so the set being
        // iterated is never changed during the loop.
        for (String key : data.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }
}
