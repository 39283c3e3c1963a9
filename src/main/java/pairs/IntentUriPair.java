package pairs;

import android.content.Intent;
import android.net.Uri;

/**
 * A capture intent and the URI its output goes to.
 */
public final class IntentUriPair {
    public final Intent first;
    public final Uri second;

    public IntentUriPair(Intent first, Uri second) {
        this.first = first;
        this.second = second;
    }
}
