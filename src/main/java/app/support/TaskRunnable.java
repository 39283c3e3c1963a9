package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.push.ImageDownload;

/**
 * Runs a piece of work and completes the task source with its result or failure; the work
 * depends on {@code kind}. Kind 10: the blocking download of a push notification image.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final TaskCompletionSource source;

    public TaskRunnable(Object target, int kind, TaskCompletionSource source) {
        this.target = target;
        this.kind = kind;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 10:
                try {
                    source.setResult(((ImageDownload) target).blockingDownload());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            default:
                return;
        }
    }
}
