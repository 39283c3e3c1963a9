package listeners;

import android.view.View;

import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import app.security.IncidentResponseListener;
import app.security.IncidentViewModel;
import network.Http;
import photo.PhotoItem;

import databinding.AddVandalismeBinding;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Buttons of the vandalism confirmation sheet. Kind 0 (Ya): sends the report as multipart
 * POST tour/{tourId}/incident with event_type_id 7 (tag "addVandalisme"); the answer goes to the
 * incident view model. Kind 1 (Batal): closes the sheet.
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
        if (act.bottomSheetDialog != null && act.bottomSheetDialog.isShowing()) {
            act.bottomSheetDialog.dismiss();
        }
        if (kind != 0) {
            return;
        }
        AddVandalismeBinding b = act.binding;
        b.submitButton.setEnabled(false);
        act.setOverlayVisible(true);
        IncidentViewModel viewModel = act.viewmodelIncident;
        HashMap<String, String> params = new HashMap<>();
        params.put("event_type_id", "7");
        params.put("long", String.valueOf(act.longitude));
        params.put("lat", String.valueOf(act.latitude));
        if (act.selectedBuildingId != null) {
            params.put("building_id", act.selectedBuildingId.toString());
        }
        if (act.selectedSectorId != null) {
            params.put("sector_id", act.selectedSectorId.toString());
        }
        params.put("incident_id", String.valueOf(act.selectedIncidentTypeId));
        params.put("time_incident", b.dateTimeText.getText().toString());
        params.put("complainant_details", b.editText.getText().toString());
        params.put("location_details", b.editText2.getText().toString());
        params.put("type_alpro", b.editText3.getText().toString());
        params.put("capacity", b.editText4.getText().toString());
        params.put("loss", b.editText5.getText().toString());
        params.put("unit", b.editText6.getText().toString());
        params.put("status_details", b.editText7.getText().toString());
        params.put("notes", b.editText8.getText().toString());
        params.put("sto_plaza", b.editText9.getText().toString());
        HashMap files = new HashMap();
        for (PhotoItem photo : act.photoList) {
            if (photo.file != null) {
                ((List) files.computeIfAbsent("image[]", key -> new ArrayList<File>())).add(photo.file);
            }
        }
        if (act.voiceFile != null) {
            ((List) files.computeIfAbsent("voice", key -> new ArrayList<File>())).add(act.voiceFile);
        }
        String url = "https://api.example/new/api/v2/security/tour/" + act.sessionUserDSO.tourId + "/incident";
        RequestBuilder request = Http.upload(url);
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", "Bearer ".concat(String.valueOf(act.sessionUserDSO.token)));
        request.addMultipartFileList(files);
        request.addMultipartParameter(params);
        request.priority = 2;
        request.tag = "addVandalisme";
        ApiCall call = request.build();
        call.getAsJsonObject(new IncidentResponseListener(viewModel, act, 0));
    }
}
