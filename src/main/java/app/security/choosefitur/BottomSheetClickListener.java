package app.security.choosefitur;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;

import session.SessionUser;

/**
 * Buttons of the logout confirmation sheet (shown when drafts exist; the feature hub's or the
 * profile tab's): kind 0 ("Ya") logs out, deleting every draft, and opens the login screen as a new
 * task; kind 1 ("Batal") closes the sheet.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final LogoutScreen activity;
    public final int kind;

    public BottomSheetClickListener(LogoutScreen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.bottomSheetDialog.dismiss();
        if (kind != 0) {
            return;
        }
        SessionUser user = activity.sessionUserDSO;
        user.isLogin = false;
        user.token = null;
        user.userId = 0;
        user.sessionStart = 0;
        user.sessionEnd = 0;
        user.lastSync = 0;
        user.displayName = "";
        user.email = "";
        user.isVerified = false;
        activity.userDSOPreference.saveUser(user);
        Log.d("session isLogin DSO ", String.valueOf(activity.userDSOPreference.loadUser().isLogin));
        activity.viewmodelDraft.deleteAllDrafts();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
