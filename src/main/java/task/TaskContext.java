package task;

import android.app.Activity;
import android.net.Uri;

/**
 * What a camera capture result is handled with: the picker activity, the kind of handling and
 * the URI the capture was written to.
 */
public final class TaskContext {
    public final Activity activity;
    public final int kind;
    public final Uri uri;

    public TaskContext(Activity activity, int kind, Uri uri) {
        this.activity = activity;
        this.kind = kind;
        this.uri = uri;
    }
}
