/*
 * Runs a camera QR scanner for a security tour checkpoint. onCreate builds the scanner view, loads
 * the session user, wires the CheckpointViewModel's checkpoint and error LiveData to
 * CheckpointResultHandler, and starts high-accuracy location updates if fine location is granted.
 * Each scanned code is posted with the last stored coordinates to the tour's checkpoint check
 * endpoint, with the view model handed to the response handler. A successful result of request 207
 * is passed back to the caller and ends this screen.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.zxing.Result;

import org.json.JSONException;
import org.json.JSONObject;

import app.checkin.flow.CheckpointResultHandler;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.ObserverForwarder;
import app.messaging.HttpRequest;
import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import app.security.CheckpointViewModel;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import network.Http;
import session.SessionUser;

/**
 * Scans a checkpoint's QR code. The scanned code is checked against the active tour together with
 * the current position; a known checkpoint opens the checkpoint visit form (request 207), whose
 * result is passed back to the screen that started the scan.
 */
public final class CheckBarcodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    public final String tag = "CheckBarcodeActivity";
    public final String TAG = tag;
    public ZXingScannerView mScannerView;
    public boolean locationRequested;
    /**
     * Default to 0.0, which is what handleResult sends when no position has been stored yet.
     */
    public double latitude;
    public double longitude;
    public SessionUser sessionUser;
    public CheckpointViewModel checkpointViewModel;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Created with the activity so the same instance is registered in onCreate and removed in
     * onDestroy.
     */
    public final LocationResultCallback locationCallback = new LocationResultCallback(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        sessionUser = new AppDataHelper(this).loadUser();
        // NewInstanceFactory builds the view model with its no-argument constructor; the provider
        // keeps it scoped to this activity.
        checkpointViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckpointViewModel.class);
        // Both LiveData streams go through the same handler class, kind 0 for the checkpoint
        // answer and kind 1 for the error message; observing with this as owner stops delivery
        // once the activity is destroyed.
        checkpointViewModel.checkpoint.observe(this, new ObserverForwarder(new CheckpointResultHandler(this, 0), 4));
        checkpointViewModel.errorMessage.observe(this, new ObserverForwarder(new CheckpointResultHandler(this, 1), 4));
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without the permission no updates are requested and nothing here asks for it, so scans
        // are sent with the default coordinates.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // High-accuracy fixes with a 5000 ms interval, delivered on the main looper to
            // locationCallback.
            LocationRequest request = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000L).build();
            fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so results are
        // delivered after returning from another screen.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera is released on each pause and reopened in onResume.
        mScannerView.stopCamera();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same callback instance as the request; this is called even when updates were
        // never requested.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /** A scanned code is checked by the server; the answer resumes scanning (CheckpointResultHandler). */
    @Override
    public final void handleResult(Result rawResult) {
        String code = rawResult.getText();
        Log.d(tag, "scanResult : " + code);
        // Coordinates are sent as strings under the keys long and lat.
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
            body.put("long", String.valueOf(longitude));
            body.put("lat", String.valueOf(latitude));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tour id from the stored session user becomes part of the request path.
        HttpRequest request = Http.post("https://api.example/new/api/v2/security/tour/" + sessionUser.tourId + "/checkpoint/check");
        request.addHeader("Accept", "application/json");
        // String.valueOf turns a null token into the text null rather than throwing.
        request.addHeader("Authorization", "Bearer ".concat(String.valueOf(sessionUser.token)));
        request.setJsonBody(body);
        request.priority = 2;
        request.build().getAsJsonObject(new AppDataHelper(0, checkpointViewModel));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of request 207 is forwarded with its data, closing the scanner; any
        // other result leaves this screen open.
        if (requestCode == 207 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
