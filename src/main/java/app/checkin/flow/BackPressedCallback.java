/*
 * Overrides the system back action for one activity, picking the behaviour from an integer kind:
 * kind 7 treats the target as a DraftActivity and returns its refresh flag before closing it, and
 * every other kind simply closes the activity. Which constructor is used decides whether the
 * callback starts enabled.
 */
package app.checkin.flow;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;

public final class BackPressedCallback extends OnBackPressedCallback {
    public int kind;
    public Object target;

    public BackPressedCallback(AppCompatActivity target, int flag) {
        this(true);
        this.kind = flag;
        this.target = target;
    }

    /**
     * Starts disabled, so back presses skip it until setEnabled(true) is called; target is untyped
     * here but must still be an activity by the time back is handled, because handleOnBackPressed
     * casts it.
     */
    public BackPressedCallback(int kind, Object target) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * Back does what the screen's toolbar up button does: the drafts screen hands its refresh
     * flag back to the caller, every other screen closes.
     */
    @Override
    public final void handleOnBackPressed() {
        AppCompatActivity activity = (AppCompatActivity) this.target;
        switch (this.kind) {
            case 7: {
                DraftActivity draftActivity = (DraftActivity) activity;
                Intent intent = new Intent();
                intent.putExtra("refresh", draftActivity.needsRefresh);
                draftActivity.setResult(-1, intent);
                draftActivity.finish();
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
