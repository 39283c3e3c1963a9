package messaging;

import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Delivers intents to the app's messaging service, and keeps the requests in flight by key so a
 * second request for the same key reuses the first (AlbumLoader removes a key once its task ends).
 */
public final class ServiceConnector {
    public final ArrayMap<String, Task> pending = new ArrayMap<>();

    /** Hands the intent to the app's own messaging service; the result code is -1 (delivered). */
    public static Task<Integer> sendIntent(Context context, Intent intent) {
        Intent delivery = new Intent(intent).setPackage(context.getPackageName());
        context.startService(delivery);
        return Tasks.forResult(-1);
    }
}
