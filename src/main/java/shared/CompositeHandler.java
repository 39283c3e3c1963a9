package shared;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * A holder used three ways: the content URI, description and link URI of an inserted content
 * item (kind 8); a logger with a tag that logs only when debug logging is on; and a store of
 * fragments by their id.
 */
public final class CompositeHandler {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;
    public final String tag;
    public final HashMap<String, Fragment> fragments = new HashMap<>();

    public CompositeHandler(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
        this.tag = "Connection";
    }

    public boolean isLoggable() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void log(String message, Object extra) {
        Log.d(tag, extra == null ? message : message + " " + extra);
    }

    public Fragment findFragmentByWho(String who) {
        return fragments.get(who);
    }
}
