package descriptor;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback of one token request (despite the name), holding the task its answer completes
 * (TaskRunner type 1 uses kind 8 for the auth token).
 */
public final class BitmapDescriptor {
    public final int kind;
    public final TaskCompletionSource completion;

    public BitmapDescriptor(int kind, TaskCompletionSource completion) {
        this.kind = kind;
        this.completion = completion;
    }
}
