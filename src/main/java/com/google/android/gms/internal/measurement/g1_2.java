package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.cardview.widget.CardView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.model.BuildingEvent;
import app.model.Checkpoint;
import app.model.EventType;
import app.model.IncidentPlace;
import app.model.ItemIncident;
import app.model.Region;
import app.model.SectorInfo;
import app.model.SubmitWorker;
import app.model2.LabelInfo;
import app.model2.Sector;
import app.network.error.ApiError;
import app.security.IncidentViewModel;
import app.user.Profile;
import app.security.SummaryViewModel;
import network.JsonRequestListener;
import tour.model.DataStartTour;
import tour.model.Member;
import tour.model.Pivot;
import tour.model.Tour;
import tour.model.Worker;

/**
 * App callback merged under this name; kind picks the role. Kind 19: answer of the check-in
 * request (POST start/tour) for CheckinActivity. A started tour is posted to the summary view
 * model's dataLiveData as DataStartTour; a failure posts the message to show to errorLiveData.
 * Kind 18: answer of the SOS alarm (POST tour/{id}/sos) for SOSActivity: the response text goes to
 * the attendance view model's dataLiveData, a failure message to errorLiveData.
 * Kind 17: answer of the incident detail request (GET event/{id}) for DetailIncidentActivity: the
 * event in "data" (same keys as the event list rows, plus submit_worker) is posted to the incident
 * view model's incidentDetail; a failure posts isLoading true so the screen leaves its spinner.
 */
public final class g1_2 implements JsonRequestListener {
    public final Object viewModel;
    public final int kind;
    public final Object activity;
    /** Card-view delegate role: the card's rounded background and the card itself. */
    public Object n;
    public CardView o_3;

    public g1_2(Object viewModel, int kind, Object activity) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (this.kind == 17) {
            IncidentViewModel incidentViewModel = (IncidentViewModel) this.viewModel;
            Log.d(incidentViewModel.tag, "responseDetailIncident : " + response);
            try {
                incidentViewModel.incidentDetail.postValue(parseIncident(response.getJSONObject("data")));
            } catch (Exception e) {
                e.printStackTrace();
                incidentViewModel.isLoading.postValue(true);
            }
            return;
        }
        if (this.kind == 18) {
            ((app.security.AttendanceViewModel) this.viewModel).dataLiveData.postValue(String.valueOf(response));
            return;
        }
        if (this.kind != 19) {
            Log.d("g1_2", "kind " + this.kind + " response : " + response);
            return;
        }
        SummaryViewModel summaryViewModel = (SummaryViewModel) this.viewModel;
        Log.d(summaryViewModel.tag, "responsePostStartTour : " + response);
        try {
            JSONObject data = response != null ? response.optJSONObject("data") : null;
            if (data == null) {
                summaryViewModel.errorLiveData.postValue("data kosong");
                return;
            }
            JSONObject tourJson = data.optJSONObject("tour");
            Tour tour = tourJson != null ? new Tour(optInteger(tourJson, "id")) : null;
            Member member = null;
            JSONObject memberJson = data.optJSONObject("member");
            if (memberJson != null) {
                ArrayList<Worker> workers = new ArrayList<>();
                JSONArray workersJson = memberJson.optJSONArray("workers");
                if (workersJson != null) {
                    for (int i = 0; i < workersJson.length(); i++) {
                        JSONObject workerJson = workersJson.getJSONObject(i);
                        JSONObject pivotJson = workerJson.optJSONObject("pivot");
                        Pivot pivot = pivotJson != null ? new Pivot(optInteger(pivotJson, "tour_id"), optInteger(pivotJson, "worker_id")) : null;
                        workers.add(new Worker(optInteger(workerJson, "id"), pivot, null));
                    }
                }
                member = new Member(optInteger(memberJson, "id"), memberJson.optBoolean("is_active"),
                        memberJson.optString("created_at", null), workers);
            }
            summaryViewModel.dataLiveData.postValue(new DataStartTour(tour, member));
        } catch (Exception e) {
            e.printStackTrace();
            summaryViewModel.errorLiveData.postValue("Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi");
        }
    }

    @Override
    public void onError(ApiError error) {
        if (this.kind == 17) {
            IncidentViewModel incidentViewModel = (IncidentViewModel) this.viewModel;
            incidentViewModel.isLoading.postValue(true);
            IncidentViewModel.logError(incidentViewModel, error, "getDetailIncident");
            return;
        }
        if (this.kind == 18) {
            app.security.AttendanceViewModel sos = (app.security.AttendanceViewModel) this.viewModel;
            sos.errorLiveData.postValue(error != null ? String.valueOf(error.body) : null);
            app.security.AttendanceViewModel.logError(sos, error, sos.tag);
            return;
        }
        if (this.kind != 19) {
            Log.d("g1_2", "kind " + this.kind + " error : " + error);
            return;
        }
        SummaryViewModel summaryViewModel = (SummaryViewModel) this.viewModel;
        String message = ApiError.userMessage(error);
        summaryViewModel.errorLiveData.postValue(message);
        SummaryViewModel.logError(summaryViewModel, error, summaryViewModel.tag);
    }

    /**
     * Permission "forward to settings" role: opens this app's settings page so the user can grant
     * the listed permissions there.
     */
    public void A(List list) {
        if (this.activity instanceof Activity) {
            Activity host = (Activity) this.activity;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.getPackageName(), null));
            host.startActivity(intent);
        }
    }

    /** Card-view delegate role: pads the card so its shadow fits (setShadowPadding). */
    public void z(int left, int top, int right, int bottom) {
        if (this.o_3 != null) {
            this.o_3.setPadding(left, top, right, bottom);
        }
    }

    /** One event object as ListResponseCallback reads a list row, plus the submitting worker. */
    private static ItemIncident parseIncident(JSONObject d) throws Exception {
        ArrayList<String> images = new ArrayList<>();
        JSONArray imagesJson = d.optJSONArray("evident_image");
        if (imagesJson != null) {
            for (int i = 0; i < imagesJson.length(); i++) {
                images.add(imagesJson.getString(i));
            }
        }
        Region witel = d.isNull("witel_name") ? null : new Region(optInteger(d, "witel_id"), d.getString("witel_name"));
        Region tro = d.isNull("tro_name") ? null : new Region(optInteger(d, "tro_id"), d.getString("tro_name"));
        boolean hasSector = !d.isNull("sector_name");
        boolean hasBuilding = !d.isNull("building_name");
        SectorInfo sectorInfo = hasSector ? new SectorInfo(optInteger(d, "sector_id"), d.getString("sector_name"), witel) : null;
        BuildingEvent tourBuilding = hasBuilding ? new BuildingEvent(optInteger(d, "tour_building_id"), d.getString("building_name"), witel, null) : null;
        EventType eventType = d.isNull("event_type_name") ? null : new EventType(optInteger(d, "event_type_id"), d.getString("event_type_name"));
        Checkpoint checkpoint = d.isNull("checkpoint_name") ? null : new Checkpoint(optInteger(d, "checkpoint_id"), d.getString("checkpoint_name"),
                hasBuilding ? new BuildingEvent(optInteger(d, "building_id"), d.getString("building_name"), null, null) : null);
        SubmitWorker submitWorker = null;
        JSONObject workerJson = d.optJSONObject("submit_worker");
        if (workerJson != null) {
            JSONObject p = workerJson.optJSONObject("profile");
            Profile profile = p == null ? null : new Profile(p.optString("nama", null), p.optString("phone", null), p.optString("jabatan", null), p.isNull("nik") ? null : p.getString("nik"));
            submitWorker = new SubmitWorker(optInteger(workerJson, "id"), profile);
        }
        BuildingEvent building = hasBuilding ? new BuildingEvent(optInteger(d, "building_id"), d.getString("building_name"), witel, tro) : null;
        Sector sector = hasSector ? new Sector(optInteger(d, "sector_id"), d.getString("sector_name"),
                d.isNull("witel_name") ? null : new LabelInfo(null, d.getString("witel_name"), null)) : null;
        return new ItemIncident(optInteger(d, "id"), text(d, "notes"), orNull(d, "building_name_event"), orNull(d, "sector_name_event"),
                orNull(d, "witel_name_event"), optInteger(d, "incident_id"), orNull(d, "incident_name"), orNull(d, "regular_report_name"),
                orNull(d, "time_incident"), text(d, "longitude"), text(d, "latitude"), text(d, "created_at"), text(d, "updated_at"),
                d.optBoolean("is_indoor"), text(d, "respond_name"), text(d, "respond_note"), images, text(d, "evident_voice"),
                text(d, "type_disasters"), text(d, "human_resource_arrangements"), text(d, "required_logistics"),
                text(d, "budget_estimates"), text(d, "insurance_claim"), text(d, "sto_plaza"), text(d, "location_details"),
                text(d, "type_alpro"), text(d, "capacity"), text(d, "unit"), text(d, "loss"), text(d, "complainant_details"),
                text(d, "status_details"), new IncidentPlace(sectorInfo, tourBuilding), eventType, checkpoint, submitWorker,
                building, sector);
    }

    /** Like getString: JSON null reads as the text "null" (the screen tests for it); a missing key is null. */
    private static String text(JSONObject json, String key) {
        return json.optString(key, null);
    }

    private static String orNull(JSONObject json, String key) throws Exception {
        return json.isNull(key) ? null : json.getString(key);
    }

    private static Integer optInteger(JSONObject json, String key) {
        return json.isNull(key) ? null : Integer.valueOf(json.optInt(key));
    }
}
