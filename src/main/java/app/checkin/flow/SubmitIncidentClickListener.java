/*
 * Handles taps on the bottom-sheet buttons of AddBencanaAlamActivity, with mode 0 submitting the
 * report and any other mode only closing the sheet. Submitting gathers the session token and tour
 * id, the location, the chosen building, sector and type, and the form's text fields, builds a
 * multipart request with the photos and optional voice file, and uploads it to the tour's incident
 * endpoint with progress and reply handled through the IncidentViewModel. Right after the upload
 * is handed off it launches a coroutine on the DraftViewModel's scope with the paths of the
 * uploaded photos.
 */
package app.checkin.flow;

import androidx.appcompat.app.AppCompatDialog;

import checks.Checks;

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
import databinding.ActivityAddBencanaBinding;
import app.repository.ListRepository;
import photo.PhotoItem;
import session.SessionUser;
import support.DispatchCallback;
import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import network.Http;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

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
                // If the sheet was never created, the helper reports bottomSheetDialog and the
                // following throw null keeps the branch from falling through; the same pattern
                // guards every lateinit-style field below.
                Dialog dialog = addBencanaAlamActivity.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    AppCompatDialog bottomSheetDialog = addBencanaAlamActivity.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                }
                // isSubmitted is reset, the overlay shown and the submit button disabled before
                // any input is read, so an exception later in this method leaves the overlay up
                // and the button disabled.
                addBencanaAlamActivity.isSubmitted = false;
                ActivityAddBencanaBinding activityAddBencanaBinding = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) activityAddBencanaBinding.progressOverlay.rootView).setVisibility(0);
                ActivityAddBencanaBinding activityAddBencanaBinding2 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityAddBencanaBinding2.submitButton.setEnabled(false);
                SessionUser sessionUser = addBencanaAlamActivity.sessionUserDSO;
                if (sessionUser == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                // A null token becomes the text "null" through String.valueOf; the tour id comes
                // from the session, not from the form.
                String token = String.valueOf(sessionUser.token);
                SessionUser sessionUser2 = addBencanaAlamActivity.sessionUserDSO;
                if (sessionUser2 == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                int tourId = sessionUser2.tourId;
                IncidentViewModel incidentViewModel = addBencanaAlamActivity.viewmodelIncident;
                if (incidentViewModel == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                    throw null;
                }
                String longitude = String.valueOf(addBencanaAlamActivity.latitude);
                String latitude = String.valueOf(addBencanaAlamActivity.longitude);
                // Building and sector may be null and are then left out of the request; the type
                // id must be set and is checked before it is unboxed.
                Integer buildingId = addBencanaAlamActivity.selectedBuildingId;
                Integer sectorId = addBencanaAlamActivity.selectedSectorId;
                Integer incidentId = addBencanaAlamActivity.selectedTypeId;
                Checks.checkNotNull(incidentId);
                int incidentIdValue = incidentId.intValue();
                ActivityAddBencanaBinding activityAddBencanaBinding3 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding3 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All free-text fields are read as plain strings and later put into the map
                // unconditionally, so empty inputs are sent as empty values rather than skipped.
                String notes = activityAddBencanaBinding3.notesInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding4 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding4 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String timeIncident = activityAddBencanaBinding4.timeIncidentInput.getText().toString();
                ArrayList<PhotoItem> images = addBencanaAlamActivity.images;
                File voiceFile = addBencanaAlamActivity.voiceFile;
                ActivityAddBencanaBinding activityAddBencanaBinding5 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding5 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String typeDisasters = activityAddBencanaBinding5.typeDisastersInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding6 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding6 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String humanResource = activityAddBencanaBinding6.humanResourceInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding7 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding7 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String requiredLogistics = activityAddBencanaBinding7.requiredLogisticsInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding8 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding8 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String budgetEstimates = activityAddBencanaBinding8.budgetEstimatesInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding9 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding9 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String insuranceClaim = activityAddBencanaBinding9.insuranceClaimInput.getText().toString();
                ActivityAddBencanaBinding activityAddBencanaBinding10 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding10 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String stoPlaza = activityAddBencanaBinding10.stoPlazaInput.getText().toString();
                // These checks run before either map is built, so a null here stops the submit
                // before any request exists.
                Checks.checkNotNullParameter("notes", notes);
                Checks.checkNotNullParameter("time_incident", timeIncident);
                Checks.checkNotNullParameter("image", images);
                Checks.checkNotNullParameter("type_disasters", typeDisasters);
                Checks.checkNotNullParameter("human_resource_arrangements", humanResource);
                Checks.checkNotNullParameter("required_logistics", requiredLogistics);
                Checks.checkNotNullParameter("budget_estimates", budgetEstimates);
                Checks.checkNotNullParameter("insurance_claim", insuranceClaim);
                Checks.checkNotNullParameter("sto_plaza", stoPlaza);
                HashMap params = new HashMap();
                // event_type_id is always "8" for this form, whatever the user picks; the selected
                // type travels separately as incident_id.
                params.put("event_type_id", "8");
                params.put("long", longitude);
                params.put("lat", latitude);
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
                // Photos without a file are skipped. computeIfAbsent stores the mapping function's
                // result as the "image[]" list on the first photo with a file and appends to that
                // same list afterwards, so the key is absent when no photo has a file.
                for (PhotoItem photoItem : images) {
                    Checks.checkNotNullExpressionValue("next(...)", photoItem);
                    File imageFile = photoItem.file;
                    if (imageFile != null) {
                        ListViewModel listViewModel = new ListViewModel(0);
                        ((List) files.computeIfAbsent("image[]", new ListFunctionAdapter(listViewModel, 8))).add(imageFile);
                    }
                }
                // The voice recording goes under its own "voice" list, added only when a file
                // exists.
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
                // Both maps are logged in full under the view model's tag, including every text
                // field and file path.
                Log.d(incidentViewModel.tag, "multiPartParameterMap " + params);
                Log.d(incidentViewModel.tag, "multiPartFileMapWithList " + files);
                // The upload targets the session's tour id; files are attached before the text
                // parameters, and the tag "addBencanaAlam" labels the request.
                String url = "https://api.example/new/api/v2/security/tour/" + tourId + "/incident";
                RequestBuilder requestBuilder = Http.upload(url);
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.addHeader("Authorization", "Bearer ".concat(token));
                requestBuilder.addMultipartFileList(files);
                requestBuilder.addMultipartParameter(params);
                requestBuilder.priority = 2;
                requestBuilder.tag = "addBencanaAlam";
                // Every submit creates a new single-thread executor.
                requestBuilder.executor = Executors.newSingleThreadExecutor();
                // configure runs before build, and the progress listener is set on the built call
                // before getAsJsonObject is called; the reply goes to an IncidentResponseListener
                // bound to the view model and this activity.
                requestBuilder.configure();
                ApiCall apiCall = requestBuilder.build();
                // DispatchCallback is built with 14 and the view model, so upload progress is
                // delivered there.
                apiCall.uploadProgressListener = new DispatchCallback(14, incidentViewModel);
                apiCall.getAsJsonObject(new IncidentResponseListener(incidentViewModel, addBencanaAlamActivity, 0));
                // Collects the path of each photo using the same non-null file test as the upload,
                // so with photos A (file), B (no file) and C (file), image[] holds A's and C's
                // files and ids holds A's and C's paths in that order.
                ArrayList ids = new ArrayList();
                for (Object obj : images) {
                    Checks.checkNotNullExpressionValue("next(...)", obj);
                    PhotoItem photoItem2 = (PhotoItem) obj;
                    if (photoItem2.file != null) {
                        ids.add(photoItem2.path);
                    }
                }
                // The coroutine is launched right after the request is handed off, with nothing in
                // this method waiting for the reply; if viewmodelDraft is unset, the exception
                // comes only after the upload has already been handed off.
                DraftViewModel draftViewModel = addBencanaAlamActivity.viewmodelDraft;
                if (draftViewModel != null) {
                    // The coroutine receives the activity and the ids list, which is built fresh
                    // for this tap and not touched again here after launch.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> BencanaAlamSubmitCoroutine.submitBencanaAlam(addBencanaAlamActivity, ids, continuation));
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
            // Every mode other than 0 only dismisses the sheet when it is showing and submits
            // nothing.
            default:
                Dialog dialog2 = addBencanaAlamActivity.bottomSheetDialog;
                if (dialog2 == null) {
                    Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    AppCompatDialog bottomSheetDialog2 = addBencanaAlamActivity.bottomSheetDialog;
                    if (bottomSheetDialog2 != null) {
                        bottomSheetDialog2.dismiss();
                        return;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                }
                return;
        }
    }
}
