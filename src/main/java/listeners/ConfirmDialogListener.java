/*
 * Handles both buttons of the confirmation sheet. Any click first closes the sheet if it is open,
 * and then only kind 0 goes on. That branch reads the form, sends it as a multipart upload whose
 * progress and answer reach the incident view model, and saves a matching draft whose id the
 * activity keeps.
 */
package listeners;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.draft.Draft;
import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import app.security.IncidentResponseListener;
import app.security.IncidentViewModel;
import app.util.DateFormats;
import network.Http;
import photo.PhotoItem;
import support.DispatchCallback;

import databinding.AddVandalismeBinding;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Buttons of the vandalism confirmation sheet. Kind 0 (Ya): sends the report as multipart
 * POST tour/{tourId}/incident with event_type_id 7 (tag "addVandalisme") and keeps it as a
 * VANDALISME draft (its id in pendingTimestamp) until an answer comes; the answer, the upload
 * progress and the error go to the incident view model's submit streams, as for the other incident
 * forms (the vandalism form observes them under its own names). Kind 1 (Batal): closes the sheet.
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public final AddVandalismeActivity activity;
    public final int kind;

    public ConfirmDialogListener(AddVandalismeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddVandalismeActivity act = this.activity;
        // Closing runs for every kind, so Batal (kind 1) does nothing beyond this; the null and
        // isShowing checks let a click on a sheet that is already closed pass through.
        if (act.bottomSheetDialog != null && act.bottomSheetDialog.isShowing()) {
            act.bottomSheetDialog.dismiss();
        }
        if (kind != 0) {
            return;
        }
        // From here the loading overlay is shown and the submit button is disabled, so submit
        // cannot be pressed again from the form while the request is being sent.
        act.isFirstRun = false;
        AddVandalismeBinding b = act.binding;
        ((FrameLayout) b.loadingLayout.overlay).setVisibility(View.VISIBLE);
        b.submitButton.setEnabled(false);
        IncidentViewModel viewModel = act.viewmodelIncident;
        // The location callback keeps the longitude in latitude and the latitude in longitude.
        String longitude = String.valueOf(act.latitude);
        String latitude = String.valueOf(act.longitude);
        String timeIncident = b.dateTimeText.getText().toString();
        String complainantDetails = b.editText.getText().toString();
        String locationDetails = b.editText2.getText().toString();
        String typeAlpro = b.editText3.getText().toString();
        String capacity = b.editText4.getText().toString();
        String loss = b.editText5.getText().toString();
        String unit = b.editText6.getText().toString();
        String statusDetails = b.editText7.getText().toString();
        String notes = b.editText8.getText().toString();
        String stoPlaza = b.editText9.getText().toString();
        // Every form field is sent as text; an empty EditText gives an empty string, not a missing
        // key.
        HashMap<String, String> params = new HashMap<>();
        params.put("event_type_id", "7");
        params.put("long", longitude);
        params.put("lat", latitude);
        // Building and sector are optional: with nothing selected the key is left out of the
        // request instead of being sent as the text null.
        if (act.selectedBuildingId != null) {
            params.put("building_id", act.selectedBuildingId.toString());
        }
        if (act.selectedSectorId != null) {
            params.put("sector_id", act.selectedSectorId.toString());
        }
        // Unlike building and sector, incident_id is always put.
        params.put("incident_id", String.valueOf(act.selectedIncidentTypeId));
        params.put("notes", notes);
        params.put("time_incident", timeIncident);
        params.put("sto_plaza", stoPlaza);
        params.put("location_details", locationDetails);
        params.put("type_alpro", typeAlpro);
        params.put("capacity", capacity);
        params.put("unit", unit);
        params.put("loss", loss);
        params.put("complainant_details", complainantDetails);
        params.put("status_details", statusDetails);
        // All photos share the key image[], so three photos with files give one list of three
        // Files; a photo without a file is skipped, and its path stays out of the draft too.
        HashMap files = new HashMap();
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoItem photo : act.photoList) {
            if (photo.file != null) {
                ((List) files.computeIfAbsent("image[]", key -> new ArrayList<File>())).add(photo.file);
                paths.add(photo.path);
            }
        }
        // A voice recording, if there is one, gets its own key as a one-element list.
        if (act.voiceFile != null) {
            ((List) files.computeIfAbsent("voice", key -> new ArrayList<File>())).add(act.voiceFile);
        }
        Log.d(viewModel.tag, "multiPartParameterMap " + params);
        Log.d(viewModel.tag, "multiPartFileMapWithList " + files);
        String url = "https://api.example/new/api/v2/security/tour/" + act.sessionUserDSO.tourId + "/incident";
        RequestBuilder request = Http.upload(url);
        request.addHeader("Accept", "application/json");
        // String.valueOf turns a missing token into the text null in the header instead of
        // throwing.
        request.addHeader("Authorization", "Bearer ".concat(String.valueOf(act.sessionUserDSO.token)));
        request.addMultipartFileList(files);
        request.addMultipartParameter(params);
        request.priority = 2;
        request.tag = "addVandalisme";
        ApiCall call = request.build();
        // Upload progress reaches the view model through DispatchCallback kind 24, and the answer
        // goes to IncidentResponseListener kind 0, which is also given the activity.
        call.uploadProgressListener = new DispatchCallback(24, viewModel);
        call.getAsJsonObject(new IncidentResponseListener(viewModel, act, 0));
        // The draft is saved right after the call starts, not when it ends, so the report is kept
        // even if the upload fails. It holds the same coordinates, field texts and photo paths as
        // the request, plus the current time as its creation time.
        Draft draft = new Draft("VANDALISME", act.sessionUserDSO.tourId, longitude, latitude, b.locationText.getText().toString(),
                0, "", 7, notes, act.selectedBuildingId, b.buildingText.getText().toString(), act.selectedSectorId,
                b.sectorInput.getText().toString(), act.selectedIncidentTypeId, b.incidentTypeInput.getText().toString(), 0, "",
                LocalDateTime.now().format(DateFormats.dateTimeFormatter()), timeIncident, stoPlaza, locationDetails, typeAlpro,
                capacity, unit, loss, complainantDetails, statusDetails, "", "", "", "", "", paths);
        // The returned id is kept on the activity so the draft can be found again when this
        // request's answer arrives.
        act.pendingTimestamp = act.viewmodelDraft.saveDraft(draft);
    }
}
