/*
 * Joins two callbacks of the feature hub screen. Pulling to refresh reloads the profile, SOP list,
 * version and information data on the activity. When the push-token task finishes, onComplete
 * saves the token and sends it to the server, then opens the security home screen. Both callbacks
 * work on the same activity's session and binding.
 */
package app.security.choosefitur;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.overlay.AppDataHelper;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

/**
 * Feature hub: pulling to refresh reloads profile, SOP list, versions and information items; when the push token has
 * been fetched (entering the security feature) it is saved and registered with the server, and the
 * security home opens.
 */
public final class TokenTaskListener implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<String> {
    public final ChooseFiturActivity activity;

    public TokenTaskListener(ChooseFiturActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadProfile();
        activity.loadSopList();
        activity.loadVersion();
        activity.loadInformation();
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onComplete(@NonNull Task<String> task) {
        ((FrameLayout) ((h1_2) activity.binding.secBinding).n).setVisibility(android.view.View.GONE);
        // On success, the token is put on the session user and marked as fetched. The user is
        // saved before sendToken, so the stored copy holds the token whatever the send does.
        if (task.isSuccessful()) {
            String token = task.getResult();
            activity.sessionUser.firebaseToken = token;
            activity.sessionUser.firebaseTokenStatus = true;
            new AppDataHelper(activity).saveUser(activity.sessionUser);
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // String.valueOf turns a null token or device id into the text "null" rather than
            // passing null.
            activity.sendToken(String.valueOf(token), String.valueOf(deviceId));
        } else {
            Log.w(activity.tag, "Fetching FCM registration token failed", task.getException());
        }
        // Runs on both branches, so a failed token fetch is only logged and the home screen still
        // opens.
        activity.startActivity(new Intent(activity, SECHomeActivity.class));
    }
}
