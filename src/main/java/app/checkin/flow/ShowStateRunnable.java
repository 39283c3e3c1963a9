/*
 * Reflects arrival at a checkpoint on the check-in screen: it shows the checkpoint view and
 * records the checkpoint's id on the StartActivity. Both modes do the same work and differ only in
 * the log line, "Dwelling" for mode 0 and "Entering" otherwise.
 */
package app.checkin.flow;

import checks.Checks;

import android.util.Log;
import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import databinding.CheckpointBinding;
import app.checkpoint.CheckpointItem;

public final class ShowStateRunnable implements Runnable {
    public final int mode;
    public final CheckpointItem result;
    public final StartActivity activity;

    /**
     * mode picks only the log message; result must be non-null because run reads its id in every
     * mode.
     */
    public ShowStateRunnable(StartActivity activity, CheckpointItem result, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        StartActivity activityVar = activity;
        switch (this.mode) {
            case 0:
                Log.d(activityVar.tag, "Dwelling");
                CheckpointBinding binding = activityVar.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.checkpointView.setVisibility(View.VISIBLE);
                Integer id = result.id;
                // The id is checked before it is stored, so a checkpoint without an id fails here
                // after the view has already been made visible.
                Checks.checkNotNull(id);
                activityVar.checkpointId = id;
                return;
            default:
                Log.d(activityVar.tag, "Entering");
                CheckpointBinding binding2 = activityVar.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.checkpointView.setVisibility(View.VISIBLE);
                Integer id2 = result.id;
                Checks.checkNotNull(id2);
                activityVar.checkpointId = id2;
                return;
        }
    }
}
