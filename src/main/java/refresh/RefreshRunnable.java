package refresh;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

/**
 * Kind 8: while the tour screen is in front it reloads the checkpoints and the next-checkpoint
 * sequence, then runs again after REFRESH_MILLIS (posted in onResume, removed in onPause).
 */
public final class RefreshRunnable implements Runnable {
    public static final long REFRESH_MILLIS = 30000L;

    public final int kind;
    public final StartActivity activity;

    public RefreshRunnable(int kind, StartActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.fetchCheckpoints();
        activity.fetchCheckpointSequence();
        activity.mainHandler.postDelayed(this, REFRESH_MILLIS);
    }
}
