package request;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.g1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.ObfuscatedHolder;
import listeners.BatchListener;
import listeners.EventListener;
import listeners.ResultListener;

/**
 * One runtime-permission request. setResultCallback asks for the permissions through the
 * activity's result registry; when some are refused, onDenied is offered those that may be asked
 * again (explain scope: ObfuscatedHolder, first = activity, second = a Runnable asking again),
 * otherwise onGranted those refused for good (forward scope: g1_2 with the activity, whose A(list)
 * opens the app's settings page). Without such a callback, or when all are granted, the result callback gets
 * (all granted, granted list, denied list).
 */
public class PermissionRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final FragmentActivity activity;
    public final List<String> permissions;

    /** Forward-to-settings callback, given the permissions refused for good. */
    public EventListener onGranted;
    /** Explain-reason callback, given the refused permissions that may be asked again. */
    public BatchListener onDenied;
    /** onGranted and onDenied under the names the feature hub sets them by. */
    public EventListener granted;
    public BatchListener denied;
    /** onDenied and onGranted under the names the login screen sets them by. */
    public BatchListener explainCallback;
    public EventListener settingsCallback;

    private ResultListener resultCallback;

    public PermissionRequest(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void setResultCallback(ResultListener callback) {
        this.resultCallback = callback;
        ask(permissions);
    }

    /** setResultCallback under the name the login screen calls. */
    public void request(ResultListener callback) {
        if (onDenied == null) {
            onDenied = explainCallback;
        }
        if (onGranted == null) {
            onGranted = settingsCallback;
        }
        setResultCallback(callback);
    }

    /** setResultCallback under the name the feature hub calls. */
    public void setRationale(ResultListener callback) {
        setResultCallback(callback);
    }

    private void ask(List<String> toAsk) {
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "permission_request#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    onAnswer();
                });
        launcher[0].launch(toAsk.toArray(new String[0]));
    }

    private void onAnswer() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            final ArrayList<String> askable = new ArrayList<>();
            ArrayList<String> refusedForGood = new ArrayList<>();
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    askable.add(permission);
                } else {
                    refusedForGood.add(permission);
                }
            }
            BatchListener explain = onDenied != null ? onDenied : this.denied;
            EventListener forward = onGranted != null ? onGranted : this.granted;
            if (explain != null && !askable.isEmpty()) {
                Runnable askAgain = () -> ask(askable);
                explain.onRationale(new ObfuscatedHolder(activity, askAgain, 0), askable);
                return;
            }
            if (forward != null && !refusedForGood.isEmpty()) {
                forward.onDenied(new g1_2(this, 0, activity), refusedForGood);
                return;
            }
        }
        resultCallback.onResult(denied.isEmpty(), granted, denied);
    }
}
