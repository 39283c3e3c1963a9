/*
 * Handles taps on the bottom-sheet buttons of StartActivity, chosen by mode. Mode 0 stops the
 * running tour: it closes the sheet, locks the screen behind a progress overlay, reads the session
 * token and the first active tour id, then posts the location and hour offset to the tour's stop
 * endpoint and passes the reply to a ResponseHandler bound to the activity's SummaryViewModel. Any
 * other mode only closes the sheet. All state read or changed lives on the StartActivity.
 */
package app.checkin.flow;

import androidx.appcompat.app.AppCompatDialog;

import checks.Checks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import app.callback.ResponseHandler;
import databinding.CheckpointBinding;
import app.model2.ActiveTour;
import app.model2.DataStartMe;
import app.security.SummaryViewModel;
import session.SessionUser;
import app.messaging.HttpRequest;
import network.Http;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public CheckoutClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StartActivity activity;
        activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Each lateinit-style field read ends in an exception when unset: the helper
                // reports the property name, and the throw null after it makes sure the branch can
                // never fall through.
                Dialog dialog = activity.bottomSheetDialog;
                    if (dialog == null) {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    if (dialog.isShowing()) {
                        AppCompatDialog bottomSheetDialog = activity.bottomSheetDialog;
                        if (bottomSheetDialog == null) {
                            Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            throw null;
                        }
                        bottomSheetDialog.dismiss();
                    }
                    activity.defaultFlag = false;
                    CheckpointBinding checkpointBinding = activity.binding;
                    if (checkpointBinding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE; together with the disabled button this keeps the user
                    // from starting a second stop request from this screen while the first runs.
                    checkpointBinding.progressOverlay.setVisibility(0);
                    CheckpointBinding checkpointBinding2 = activity.binding;
                    if (checkpointBinding2 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkpointBinding2.checkoutButton.setEnabled(false);
                    SessionUser sessionUser = activity.sessionUserDSO;
                    if (sessionUser == null) {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // String.valueOf turns a null token into the text "null", so the Authorization
                    // header is still built rather than failing here.
                    String token = String.valueOf(sessionUser.token);
                    DataStartMe dataStartMe = activity.dataIntent;
                    if (dataStartMe == null) {
                        Checks.throwUninitializedPropertyAccessException("dataIntent");
                        throw null;
                    }
                    ArrayList<ActiveTour> activeTours = dataStartMe.activeTour;
                    Checks.checkNotNull(activeTours);
                    // Falls back to 0 when there is no active tour, which yields a request to
                    // .../tour/0/stop; with several tours only the first one's id is used.
                    int tourId = 0;
                    if (activeTours.size() > 0) {
                        DataStartMe dataStartMe2 = activity.dataIntent;
                        if (dataStartMe2 == null) {
                            Checks.throwUninitializedPropertyAccessException("dataIntent");
                            throw null;
                        }
                        ArrayList<ActiveTour> activeTours2 = dataStartMe2.activeTour;
                        Checks.checkNotNull(activeTours2);
                        Integer firstTourId = activeTours2.get(0).tourId;
                        Checks.checkNotNull(firstTourId);
                        tourId = firstTourId.intValue();
                    }
                    TimeZone timeZone = TimeZone.getDefault();
                    long time = new Date().getTime();
                    // getOffset returns milliseconds including daylight saving; dividing by
                    // 3600000 keeps whole hours and truncates toward zero, so UTC+7 gives "7" but
                    // UTC+5:30 gives "5".
                    String gmtOffset = String.valueOf(timeZone.getOffset(time) / 3600000);
                    Log.d(activity.tag, "waktu zone = " + gmtOffset);
                    SummaryViewModel summaryViewModel = activity.viewmodelTour;
                    if (summaryViewModel == null) {
                        Checks.throwUninitializedPropertyAccessException("viewmodelTour");
                        throw null;
                    }
                    String longitude = String.valueOf(activity.latitude);
                    String latitude = String.valueOf(activity.longitude);
                    Checks.checkNotNullParameter("gmt", gmtOffset);
                    JSONObject payload = new JSONObject();
                    // A JSONException is only printed; the request still goes out with whatever
                    // keys were added before it.
                    try {
                        payload.put("gmt", gmtOffset);
                        payload.put("long", longitude);
                        payload.put("lat", latitude);
                        payload.put("notes", "checkout");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d(summaryViewModel.tag, "dataPostCheckout : " + payload);
                    // The tour id is spliced straight into the path; the body carries gmt, long,
                    // lat and a fixed notes value of "checkout".
                    String url = "https://api.example/new/api/v2/security/tour/" + tourId + "/stop";
                    HttpRequest requestBuilder = Http.post(url);
                    requestBuilder.addHeader("Accept", "application/json");
                    requestBuilder.addHeader("Authorization", "Bearer ".concat(token));
                    requestBuilder.setJsonBody(payload);
                    requestBuilder.priority = 2;
                    // Each tap creates a new single-thread executor and a new OkHttp client, so
                    // nothing is shared between checkout attempts.
                    requestBuilder.executor = Executors.newSingleThreadExecutor();
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.retryOnConnectionFailure(true);
                    requestBuilder.client = clientBuilder.build();
                    // The reply goes to a ResponseHandler built with 16 and the SummaryViewModel;
                    // this method itself never hides the overlay or re-enables the button.
                    requestBuilder.build().getAsJsonObject(new ResponseHandler(16, summaryViewModel));
                    return;
                }
            // Every mode other than 0 only dismisses the sheet if it is open, leaving the tour and
            // the rest of the screen unchanged.
            default: {
                Dialog dialog2 = activity.bottomSheetDialog;
                    if (dialog2 == null) {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    if (dialog2.isShowing()) {
                        AppCompatDialog bottomSheetDialog2 = activity.bottomSheetDialog;
                        if (bottomSheetDialog2 == null) {
                            Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            throw null;
                        }
                    bottomSheetDialog2.dismiss();
                }
                return;
            }
        }
    }
}
