/*
 * Runs one of two StartActivity tasks, chosen by type. Type 0 sets sosPressed back to false. Any
 * other type logs "Exiting" and hides the checkpoint screen's progress overlay.
 */
package app.checkin.flow;

import checks.Checks;

import android.util.Log;

import databinding.CheckpointBinding;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

public final class StartActivityTask implements Runnable {
    // Selects which delayed task this runnable performs.
    public final int type;
    public final StartActivity activity;

    public StartActivityTask(final StartActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.activity.sosPressed = false;
                return;
            default: {
                final StartActivity activity = this.activity;
                Log.d(activity.TAG, "Exiting");
                final CheckpointBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, so the overlay is removed from layout, not merely made
                // invisible.
                binding.progressOverlay.setVisibility(8);
                return;
            }
        }
    }
}
