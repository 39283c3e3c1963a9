package messaging;

import android.content.Intent;

/** Work started for an intent; complete(intent) marks it handled (AlbumLoader.onComplete). */
public interface PendingIntentWork {
    void complete(Intent intent);
}
