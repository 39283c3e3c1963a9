/*
 * Handles two LoginActivity outcomes: the push-token task, whose token is set on the activity and
 * saved with the session user, and the permission request result, which is only logged.
 */
package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import app.overlay.AppDataHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;

import java.util.ArrayList;

/**
 * LoginActivity callbacks picked by kind. 0: the push-token task finished; a token is kept in the
 * session. 1-4: the start-up permission request finished (one kind per API-level branch).
 */
public final class ActivityCallback implements OnCompleteListener<String>, ResultListener {
    public final LoginActivity activity;
    public final int kind;

    public ActivityCallback(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed task leaves the activity and the stored session unchanged; only a warning with
        // the task's exception is logged.
        if (!task.isSuccessful()) {
            Log.w("LoginActivity", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = task.getResult();
        activity.setFirebaseToken(token);
        // The token is placed on the session user before saveUser, so the saved user record
        // carries the new token; saving first would keep the old one.
        activity.sessionUserDSO.firebaseToken = token;
        new AppDataHelper(activity).saveUser(activity.sessionUserDSO);
        Log.d("LoginActivity", "firebase token saved");
    }

    @Override
    public void onResult(boolean allGranted, ArrayList granted, ArrayList denied) {
        Log.d("LoginActivity", allGranted ? "All permissions are granted" : "These permissions are denied: " + denied);
    }
}
