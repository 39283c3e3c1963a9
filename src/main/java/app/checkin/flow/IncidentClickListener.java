/*
 * Reacts to taps in the incident screen's bottom sheet. For kind 0 it closes the sheet, shows the
 * loading overlay and disables the submit button. It then reads the session token and tour id, the
 * picked building, sector and incident type, the notes, time, photos and voice recording from the
 * activity, and sends them as one multipart upload whose JSON reply goes to an
 * IncidentResponseListener. Finally it starts a coroutine in the draft view model's scope that
 * passes the activity and the uploaded photos' URIs to IncidentDraftSubmitter. Kind 0 needs the
 * activity's dialog, binding, session user, both view models and a picked incident type, and fails
 * at the first one missing.
 */
package app.checkin.flow;

import androidx.appcompat.app.AppCompatDialog;

import checks.Checks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.incident.ListFunctionAdapter;
import app.repository.ListRepository;
import databinding.AddIncidentBinding;
import support.DispatchCallback;
import photo.PhotoItem;
import app.security.DraftViewModel;
import app.security.IncidentResponseListener;
import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import network.Http;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.security.IncidentViewModel;
import session.SessionUser;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Click handler of the bottom sheet: kind 0 submits the incident, any other kind only closes the sheet.
 */
public final class IncidentClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor and never checked against a range, so 1, 2 or -5 all take the
     * dismiss-only branch.
     */
    public final int kind;
    /**
     * Owning screen; every value onClick reads or writes lives in its fields, so this listener
     * keeps no state besides kind.
     */
    public final AddIncidentActivity activity;

    public IncidentClickListener(AddIncidentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final AddIncidentActivity addIncidentActivity = this.activity;
                Dialog dialog = addIncidentActivity.bottomSheetDialog;
                // Checks.throwUninitializedPropertyAccessException reports the missing property by
                // name; the throw null after it ends the branch for the compiler and would raise a
                // NullPointerException if the helper ever returned.
                if (dialog == null) {
                    Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                // Only a showing sheet is dismissed; if it is already hidden, the submit still
                // goes ahead.
                if (dialog.isShowing()) {
                    AppCompatDialog bottomSheetDialog = addIncidentActivity.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                }
                // IncidentResultCallback kinds 6 and 8 set this back to true, hide the overlay and
                // re-enable the button.
                addIncidentActivity.isActive = false;
                AddIncidentBinding addIncidentBinding = addIncidentActivity.binding;
                if (addIncidentBinding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) addIncidentBinding.layoutLoading.container).setVisibility(0);
                AddIncidentBinding addIncidentBinding3 = addIncidentActivity.binding;
                if (addIncidentBinding3 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 0 above is View.VISIBLE; with the button disabled, a second tap can't
                // build another upload while this one runs.
                addIncidentBinding3.btnSubmit.setEnabled(false);
                SessionUser sessionUser = addIncidentActivity.sessionUser;
                if (sessionUser == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                // The token goes into the Authorization header and the tour id into the upload
                // path.
                final String str = String.valueOf(sessionUser.token);
                SessionUser sessionUser2 = addIncidentActivity.sessionUser;
                if (sessionUser2 == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                final int i = sessionUser2.tourId;
                final IncidentViewModel incidentViewModel = addIncidentActivity.incidentViewModel;
                if (incidentViewModel == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                    throw null;
                }
                // Every input is copied into a local now, so edits made on the screen after this
                // tap don't change the request.
                final String strValueOf = String.valueOf(addIncidentActivity.latitude);
                final String strValueOf2 = String.valueOf(addIncidentActivity.longitude);
                // Building and sector may be null and are then left out of the form; the incident
                // type is required.
                final Integer num = addIncidentActivity.lastIntegerValue;
                final Integer num2 = addIncidentActivity.secondaryInteger;
                final Integer num3 = addIncidentActivity.tertiaryInteger;
                // Fails here, before any request is built, when no incident type was picked.
                Checks.checkNotNull(num3);
                final int iIntValue = num3.intValue();
                AddIncidentBinding addIncidentBinding4 = addIncidentActivity.binding;
                if (addIncidentBinding4 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Notes and incident time are sent exactly as their text views show them, without
                // parsing.
                final String string = addIncidentBinding4.etNotes.getText().toString();
                AddIncidentBinding addIncidentBinding5 = addIncidentActivity.binding;
                if (addIncidentBinding5 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String string2 = addIncidentBinding5.tvTimeIncident.getText().toString();
                final ArrayList arrayList = addIncidentActivity.photoList;
                final File file = addIncidentActivity.voiceFile;
                // Plain form fields, all strings. Example: building 7, no sector, incident type 3
                // gives building_id=7 and incident_id=3, with no sector_id key at all.
                final HashMap map = new HashMap();
                map.put("event_type_id", "4");
                map.put("long", strValueOf);
                map.put("lat", strValueOf2);
                if (num != null) {
                    map.put("building_id", num.toString());
                }
                if (num2 != null) {
                    map.put("sector_id", num2.toString());
                }
                map.put("incident_id", String.valueOf(iIntValue));
                map.put("notes", string);
                map.put("time_incident", string2);
                // Files per multipart field: every photo that has a file under "image[]", the recording under "voice".
                final HashMap map2 = new HashMap();
                // Example: three photos of which two have files, plus a recording, give image[]
                // with the two files and voice with the recording; the third photo is skipped.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    PhotoItem photoItem = (PhotoItem) it.next();
                    File file2 = photoItem.file;
                    if (file2 != null) {
                        // computeIfAbsent returns the list already stored under the key, or stores
                        // and returns the one the adapter builds, so later photos append to the
                        // same list; the cast assumes the adapter yields a List.
                        final ListRepository listRepository = new ListRepository(28);
                        ((List) map2.computeIfAbsent("image[]", new ListFunctionAdapter(listRepository, 13))).add(file2);
                    }
                }
                // The recording is optional; without a file the voice key is absent from the file
                // map.
                if (file != null) {
                    ListRepository listRepository2 = new ListRepository(29);
                    ((List) map2.computeIfAbsent("voice", new ListFunctionAdapter(listRepository2, 14))).add(file);
                }
                // Both maps are logged under the incident view model's tag before the request is
                // built.
                String parameterLog = "multiPartParameterMap " + map;
                final String str2 = incidentViewModel.tag;
                Log.d(str2, parameterLog);
                Log.d(str2, "multiPartFileMapWithList " + map2);
                // The path takes the session's tour id, so the incident is posted under the
                // current tour.
                RequestBuilder requestBuilder = Http.upload("https://api.backend.example/new/api/v2/security/tour/" + i + "/incident");
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.addHeader("Authorization", "Bearer ".concat(str));
                requestBuilder.addMultipartFileList(map2);
                requestBuilder.addMultipartParameter(map);
                requestBuilder.priority = 2;
                requestBuilder.tag = "addIncident";
                // Each submit gets its own single-thread executor.
                requestBuilder.executor = Executors.newSingleThreadExecutor();
                requestBuilder.configure();
                ApiCall apiCall = requestBuilder.build();
                apiCall.uploadProgressListener = new DispatchCallback(24, incidentViewModel);
                apiCall.getAsJsonObject(new IncidentResponseListener(incidentViewModel, addIncidentActivity, 0));
                // Uses the same file-not-null filter as the image[] loop, so the URIs line up
                // one-to-one and in order with the uploaded photo files.
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    PhotoItem photoItem2 = (PhotoItem) it2.next();
                    if (photoItem2.file != null) {
                        arrayList3.add(photoItem2.uri);
                    }
                }
                DraftViewModel draftViewModel = addIncidentActivity.sharedViewModel;
                // The draft work runs as a separate coroutine in the draft view model's scope;
                // this null check comes after the upload call has already been made.
                if (draftViewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new IncidentDraftSubmitter(addIncidentActivity, arrayList3).submit(continuation));
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
            // Any kind other than 0 closes the sheet if it is showing and does nothing else.
            default:
                AddIncidentActivity addIncidentActivity2 = this.activity;
                Dialog dialog2 = addIncidentActivity2.bottomSheetDialog;
                if (dialog2 == null) {
                    Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    AppCompatDialog bottomSheetDialog2 = addIncidentActivity2.bottomSheetDialog;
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
