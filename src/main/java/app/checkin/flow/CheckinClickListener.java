/*
 * Handles taps on the check-in screen, with kind choosing the action: kind 0 submits a check-in
 * and any other kind only closes the bottom sheet. A submit closes the sheet if it is showing,
 * switches the screen into a loading state and sends a multipart upload. The upload carries the
 * session token, coordinates, notes, optional sector and building ids and an optional image file.
 * The listener holds no state of its own and reads and writes the fields of the CheckinActivity it
 * was built with. The binding, bottomSheetDialog, sessionUserDSO and summaryViewModel fields must
 * therefore be set before a tap arrives. The JSON response goes to a callback built from the view
 * model and the activity.
 */
package app.checkin.flow;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.g1_2;

import network.Http;

import app.messaging.ApiCall;
import app.messaging.RequestBuilder;

import app.security.SummaryViewModel;

import support.DispatchCallback;

import databinding.CheckinBinding;

import session.SessionUser;

import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public final class CheckinClickListener implements View.OnClickListener {
    public final CheckinActivity activity;
    /**
     * Set once at construction; 0 selects the check-in upload, and every other value selects the
     * dismiss-only path.
     */
    public final int kind;

    public CheckinClickListener(CheckinActivity checkinActivity, int i) {
        this.kind = i;
        this.activity = checkinActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CheckinActivity activity = this.activity;
                Dialog dialog = activity.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                // The sheet is dismissed only while it is showing, so a tap with the sheet already
                // closed goes straight on to the upload.
                if (dialog.isShowing()) {
                    Dialog shownDialog = activity.bottomSheetDialog;
                    if (shownDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                File file = activity.imageFile;
                // isIdle is cleared and the check-in button disabled before the request is built,
                // so the same button cannot start a second upload while this one runs.
                activity.isIdle = false;
                CheckinBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((FrameLayout) binding.loading.root).setVisibility(0);
                CheckinBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                binding1.checkinButton.setEnabled(false);
                SessionUser sessionUser = activity.sessionUserDSO;
                if (sessionUser == null) {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
                // String.valueOf turns a null token into the text "null", so the Authorization
                // header is always built, as "Bearer null" in that case.
                String token = String.valueOf(sessionUser.token);
                SummaryViewModel viewModel = activity.summaryViewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewmodelTour");
                    throw null;
                }
                String longitude = String.valueOf(activity.latitude);
                String latitude = String.valueOf(activity.longitude);
                CheckinBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The notes are sent exactly as typed, and an empty field still adds a "notes"
                // part with an empty value.
                String notes = binding2.notesInput.getText().toString();
                String sectorId = String.valueOf(activity.sectorId);
                String buildingId = String.valueOf(activity.buildingId);
                Checks.checkNotNull("notes", notes);
                HashMap map = new HashMap<>();
                map.put("long", longitude);
                map.put("lat", latitude);
                map.put("notes", notes);
                // String.valueOf of an unset id gives "null"; such ids are not sent
                if (!sectorId.equals("null")) {
                    map.put("sector_id", sectorId);
                }
                if (!buildingId.equals("null")) {
                    map.put("building_id", buildingId);
                }
                // The image part is added only when the activity holds a file; without one the
                // request carries only the text parameters.
                HashMap fileMap = new HashMap<>();
                if (file != null) {
                    fileMap.put("image", file);
                }
                // Both maps are logged under the view model's tag before sending, which shows
                // exactly which optional fields were included.
                String parameterLog = "multiPartParameterMap " + map;
                String tag = viewModel.tag;
                Log.d(tag, parameterLog);
                Log.d(tag, "multiPartFileMap " + fileMap);
                new ArrayList<>();
                RequestBuilder builder = Http.upload("https://api.example/new/api/v2/security/start/tour");
                builder.addHeader("Accept", "application/json");
                builder.addHeader("Authorization", "Bearer ".concat(token));
                builder.addMultipartFile(fileMap);
                builder.addMultipartParameter(map);
                builder.priority = 2;
                builder.tag = "checkinSec";
                // Each tap creates a new single-thread executor just for this request.
                builder.executor = Executors.newSingleThreadExecutor();
                builder.skipCache();
                ApiCall call = builder.build();
                // Upload progress is reported to an object holding the view model, and the parsed
                // JSON result goes to a separate callback that holds both the view model and the
                // activity.
                call.uploadProgressListener = new DispatchCallback(22, viewModel);
                call.getAsJsonObject(new g1_2(viewModel, 19, activity));
                return;
            }
            default: {
                // Any kind other than 0 only closes the bottom sheet, and only when it is showing.
                CheckinActivity activity = this.activity;
                Dialog dialog = activity.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    Dialog shownDialog = activity.bottomSheetDialog;
                    if (shownDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                return;
            }
        }
    }
}
