package app.checkin.flow;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;

import app.incident.ListFunctionAdapter;
import app.security.IncidentViewModel;
import app.security.ListViewModel;
import app.security.DraftViewModel;
import app.security.IncidentResponseListener;
import app.databinding.ActivityAddBencanaBinding;
import app.data.ListRepository;
import app.photo.PhotoItem;
import app.session.SessionUser;
import app.upload.UploadProgressHandler;
import j7.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Click handler for the natural-disaster report. Mode 0 sends the report as a multipart upload;
 * any other mode only closes the bottom sheet.
 */
public final class SubmitIncidentClickListener implements View.OnClickListener {
    public final int mode;
    public final AddBencanaAlamActivity activity;

    public SubmitIncidentClickListener(AddBencanaAlamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        AddBencanaAlamActivity addBencanaAlamActivity = this.activity;
        switch (mode) {
            case 0:
                Dialog dialog = addBencanaAlamActivity.bottomSheetDialog;
                if (dialog == null) {
                    i_2.k("bottomSheetDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    e.x_2 bottomSheetDialog = addBencanaAlamActivity.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        i_2.k("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                }
                addBencanaAlamActivity.isIdle = false;
                ActivityAddBencanaBinding activityAddBencanaBinding = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding == null) {
                    i_2.k("binding");
                    throw null;
                }
                ((FrameLayout) activityAddBencanaBinding.progressOverlay.rootView).setVisibility(0);
                ActivityAddBencanaBinding activityAddBencanaBinding2 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding2 == null) {
                    i_2.k("binding");
                    throw null;
                }
                // Disabling submit keeps a second tap from sending a duplicate report. Nothing
                // here turns it back on.
                activityAddBencanaBinding2.submitButton.setEnabled(false);
                SessionUser sessionUser = addBencanaAlamActivity.sessionUserDSO;
                if (sessionUser == null) {
                    i_2.k("sessionUserDSO");
                    throw null;
                }
                String token = String.valueOf(sessionUser.token);
                SessionUser sessionUser2 = addBencanaAlamActivity.sessionUserDSO;
                if (sessionUser2 == null) {
                    i_2.k("sessionUserDSO");
                    throw null;
                }
                // The tour id comes from the session here, not from an active-tour list as it does
                // at checkout.
                int tourId = sessionUser2.tourId;
                IncidentViewModel incidentViewModel = addBencanaAlamActivity.viewmodelIncident;
                if (incidentViewModel == null) {
                    i_2.k("viewmodelIncident");
                    throw null;
                }
                String longitude = String.valueOf(addBencanaAlamActivity.longitude);
                String latitude = String.valueOf(addBencanaAlamActivity.latitude);
                Integer buildingId = addBencanaAlamActivity.buildingId;
                Integer sectorId = addBencanaAlamActivity.sectorId;
                Integer incidentId = addBencanaAlamActivity.incidentId;
                i_2.c(incidentId);
                int incidentIdValue = incidentId.intValue();
                ActivityAddBencanaBinding activityAddBencanaBinding3 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding3 == null) {
                    i_2.k("binding");
                    throw null;
                }
                // Text fields are read as typed. An empty field is sent as an empty string, not
                // left out.
                String notes = activityAddBencanaBinding3.notesInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding4 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding4 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String timeIncident = activityAddBencanaBinding4.timeIncidentInput.getText().toString();
                ArrayList<PhotoItem> images = addBencanaAlamActivity.images;
                File voiceFile = addBencanaAlamActivity.voiceFile;
                ActivityAddBencanaBinding activityAddBencanaBinding5 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding5 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String typeDisasters = activityAddBencanaBinding5.typeDisastersInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding6 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding6 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String humanResource = activityAddBencanaBinding6.humanResourceInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding7 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding7 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String requiredLogistics = activityAddBencanaBinding7.requiredLogisticsInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding8 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding8 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String budgetEstimates = activityAddBencanaBinding8.budgetEstimatesInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding9 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding9 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String insuranceClaim = activityAddBencanaBinding9.insuranceClaimInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding10 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding10 == null) {
                    i_2.k("binding");
                    throw null;
                }
                String stoPlaza = activityAddBencanaBinding10.stoPlazaInput.getText().toString();
                i_2.f("notes", notes);
                i_2.f("time_incident", timeIncident);
                i_2.f("image", images);
                i_2.f("type_disasters", typeDisasters);
                i_2.f("human_resource_arrangements", humanResource);
                i_2.f("required_logistics", requiredLogistics);
                i_2.f("budget_estimates", budgetEstimates);
                i_2.f("insurance_claim", insuranceClaim);
                i_2.f("sto_plaza", stoPlaza);
                HashMap params = new HashMap();
                // Every report from this screen is sent with event type "8".
                params.put("event_type_id", "8");
                params.put("long", longitude);
                params.put("lat", latitude);
                // Building and sector are optional. When null, their keys are left out entirely.
                if (buildingId != null) {
                    params.put("building_id", buildingId.toString());
                }
                if (sectorId != null) {
                    params.put("sector_id", sectorId.toString());
                }
                params.put("incident_id", String.valueOf(incidentIdValue));
                params.put("notes", notes);
                params.put("time_incident", timeIncident);
                HashMap files = new HashMap();
                // Every photo with a file goes under the one "image[]" key as a list. Photos
                // without a file are skipped. With no usable photos the key is not sent at all.
                for (PhotoItem photoItem : images) {
                    i_2.e("next(...)", photoItem);
                    File imageFile = photoItem.file;
                    if (imageFile != null) {
                        ListViewModel listViewModel = new ListViewModel(0);
                        ((List) files.computeIfAbsent("image[]", new ListFunctionAdapter(listViewModel, 8))).add(imageFile);
                    }
                }
                // The voice note is attached only when a recording exists.
                if (voiceFile != null) {
                    ListRepository listRepository = new ListRepository(25);
                    ((List) files.computeIfAbsent("voice", new ListFunctionAdapter(listRepository, 9))).add(voiceFile);
                }
                params.put("type_disasters", typeDisasters);
                params.put("human_resource_arrangements", humanResource);
                params.put("required_logistics", requiredLogistics);
                params.put("budget_estimates", budgetEstimates);
                params.put("insurance_claim", insuranceClaim);
                params.put("sto_plaza", stoPlaza);
                Log.d(incidentViewModel.tag, "multiPartParameterMap " + params);
                Log.d(incidentViewModel.tag, "multiPartFileMapWithList " + files);
                String url = "https://api.example/new/api/v2/security/tour/" + tourId + "/incident";
                e1.c requestBuilder = D3.a_2.I(url);
                requestBuilder.a("Accept", "application/json");
                requestBuilder.a("Authorization", "Bearer ".concat(token));
                requestBuilder.c(files);
                requestBuilder.d(params);
                requestBuilder.a = 2;
                requestBuilder.c = "addBencanaAlam";
                requestBuilder.j = Executors.newSingleThreadExecutor();
                requestBuilder.f();
                e1.f apiCall = requestBuilder.e();
                apiCall.u = new UploadProgressHandler(14, incidentViewModel);
                // The response goes to the incident view model, which also receives this activity.
                apiCall.h(new IncidentResponseListener(incidentViewModel, addBencanaAlamActivity, 0));
                // This uses the same file filter as the upload, so the ids passed on below belong
                // only to photos that were actually attached.
                ArrayList ids = new ArrayList();
                for (Object obj : images) {
                    i_2.e("next(...)", obj);
                    PhotoItem photoItem2 = (PhotoItem) obj;
                    if (photoItem2.file != null) {
                        ids.add(photoItem2.id);
                    }
                }
                DraftViewModel draftViewModel = addBencanaAlamActivity.viewmodelDraft;
                if (draftViewModel != null) {
                    // This runs right after the upload is started, without waiting for its
                    // response.
                    q7.r_2.g(androidx.lifecycle.M_2.f(draftViewModel), null, new BencanaAlamSubmitCoroutine(addBencanaAlamActivity, ids, null), 3);
                    return;
                } else {
                    i_2.k("viewmodelDraft");
                    throw null;
                }
            // Any mode other than 0 only dismisses the sheet if it is showing.
            default:
                Dialog dialog2 = addBencanaAlamActivity.bottomSheetDialog;
                if (dialog2 == null) {
                    i_2.k("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    e.x_2 bottomSheetDialog2 = addBencanaAlamActivity.bottomSheetDialog;
                    if (bottomSheetDialog2 != null) {
                        bottomSheetDialog2.dismiss();
                        return;
                    } else {
                        i_2.k("bottomSheetDialog");
                        throw null;
                    }
                }
                return;
        }
    }
}
