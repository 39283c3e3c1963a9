package app.checkin.flow;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import app.callback.ResponseHandler;
import app.databinding.CheckpointBinding;
import app.model2.ActiveTour;
import app.model2.DataStartMe;
import app.security.SummaryViewModel;
import app.session.SessionUser;
import j0.z_2;
import j7.i_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared click handler for the tour screen. Mode 0 stops the active tour; any other mode only
 * closes the bottom sheet.
 */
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
        // Each `throw null` below raises a NullPointerException, so a field that was never set
        // ends the click at that point.
        switch (this.mode) {
            case 0: {
                Dialog dialog = activity.bottomSheetDialog;
                    if (dialog == null) {
                        i_2.k("bottomSheetDialog");
                        throw null;
                    }
                    // The sheet is closed first so the progress overlay shown next is not left
                    // underneath it.
                    if (dialog.isShowing()) {
                        e.x_2 bottomSheetDialog = activity.bottomSheetDialog;
                        if (bottomSheetDialog == null) {
                            i_2.k("bottomSheetDialog");
                            throw null;
                        }
                        bottomSheetDialog.dismiss();
                    }
                    activity.isIdle = false;
                    CheckpointBinding checkpointBinding = activity.binding;
                    if (checkpointBinding == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    ((FrameLayout) checkpointBinding.progressOverlay.rootView).setVisibility(0);
                    CheckpointBinding checkpointBinding2 = activity.binding;
                    if (checkpointBinding2 == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    // The button stays disabled once the request is sent, so a second tap cannot
                    // send another stop request. Nothing here turns it back on.
                    checkpointBinding2.checkoutButton.setEnabled(false);
                    SessionUser sessionUser = activity.sessionUserDSO;
                    if (sessionUser == null) {
                        i_2.k("sessionUserDSO");
                        throw null;
                    }
                    String token = String.valueOf(sessionUser.token);
                    DataStartMe dataStartMe = activity.dataIntent;
                    if (dataStartMe == null) {
                        i_2.k("dataIntent");
                        throw null;
                    }
                    ArrayList<ActiveTour> activeTours = dataStartMe.activeTour;
                    i_2.c(activeTours);
                    // With no active tour the id stays 0, and the stop request is sent for tour 0.
                    // Only the first active tour is ever stopped.
                    int tourId = 0;
                    if (activeTours.size() > 0) {
                        DataStartMe dataStartMe2 = activity.dataIntent;
                        if (dataStartMe2 == null) {
                            i_2.k("dataIntent");
                            throw null;
                        }
                        ArrayList<ActiveTour> activeTours2 = dataStartMe2.activeTour;
                        i_2.c(activeTours2);
                        Integer firstTourId = activeTours2.get(0).tourId;
                        i_2.c(firstTourId);
                        tourId = firstTourId.intValue();
                    }
                    TimeZone timeZone = TimeZone.getDefault();
                    long time = new Date().getTime();
                    // The offset is in milliseconds, and integer division keeps whole hours only.
                    // UTC+7 gives "7", UTC+5:30 gives "5", and UTC-3:30 gives "-3" because the
                    // division truncates toward zero.
                    String gmtOffset = String.valueOf(timeZone.getOffset(time) / 3600000);
                    Log.d(activity.tag, "waktu zone = " + gmtOffset);
                    SummaryViewModel summaryViewModel = activity.viewmodelTour;
                    if (summaryViewModel == null) {
                        i_2.k("viewmodelTour");
                        throw null;
                    }
                    String longitude = String.valueOf(activity.longitude);
                    String latitude = String.valueOf(activity.latitude);
                    i_2.f("gmt", gmtOffset);
                    JSONObject payload = new JSONObject();
                    // If a put fails, the exception is only printed and the request still goes out
                    // with whatever fields were already added.
                    try {
                        payload.put("gmt", gmtOffset);
                        payload.put("long", longitude);
                        payload.put("lat", latitude);
                        payload.put("notes", "checkout");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d(summaryViewModel.tag, "dataPostCheckout : " + payload);
                    String url = "https://api.example/new/api/v2/security/tour/" + tourId + "/stop";
                    e1.d_2 requestBuilder = D3.a_2.A(url);
                    requestBuilder.a("Accept", "application/json");
                    requestBuilder.a("Authorization", "Bearer ".concat(token));
                    requestBuilder.b(payload);
                    requestBuilder.a = 2;
                    requestBuilder.l = Executors.newSingleThreadExecutor();
                    z_2 clientBuilder = new z_2();
                    clientBuilder.b = true;
                    requestBuilder.k = new x7.i_2(clientBuilder);
                    // The response is handed to the summary view model, not to this activity.
                    requestBuilder.c().h(new ResponseHandler(16, summaryViewModel));
                    return;
                }
            // Any mode other than 0 only dismisses the sheet if it is showing.
            default: {
                Dialog dialog2 = activity.bottomSheetDialog;
                    if (dialog2 == null) {
                        i_2.k("bottomSheetDialog");
                        throw null;
                    }
                    if (dialog2.isShowing()) {
                        e.x_2 bottomSheetDialog2 = activity.bottomSheetDialog;
                        if (bottomSheetDialog2 == null) {
                            i_2.k("bottomSheetDialog");
                            throw null;
                        }
                    bottomSheetDialog2.dismiss();
                }
                return;
            }
        }
    }
}
