package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to the messaging service and the task that completes when it is handled. */
public final class IntentTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> completer = new TaskCompletionSource<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
