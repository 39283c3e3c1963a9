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

import app.model.ItemIncident;
import app.model.SubmitWorker;
import app.network.error.ApiError;
import app.security.IncidentViewModel;
import app.security.ListResponseCallback;
import app.security.TrackCallback;
import app.user.Profile;
import app.security.SummaryViewModel;
import network.JsonRequestListener;
import tour.model.DataStartTour;
import tour.model.Member;
import tour.model.Tour;
import tour.model.Worker;

/**
 * App callback merged under this name; kind picks the role. Kind 19: answer of the check-in
 * request (POST start/tour) for CheckinActivity. A started tour is posted to the summary view
 * model's dataLiveData as DataStartTour; a failure posts the message to show to errorLiveData.
 * Kind 18: answer of the SOS alarm (POST tour/{id}/sos) for SOSActivity: the response text goes to
 * the attendance view model's dataLiveData, a failure message to errorLiveData.
 * Kind 17: answer of the incident detail request (GET event/{id}) for DetailIncidentActivity: the
 * event in "data" (same keys as the event list rows, plus submit_worker), read as the list reads a
 * row, is posted to the incident view model's incidentDetail; a failure posts isLoading true so the
 * screen leaves its spinner.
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
                JSONObject event = response.getJSONObject("data");
                // Read by the event list's parser (ListResponseCallback) as a page of one row, for a model of its own
                JSONObject page = new JSONObject().put("current_page", 1).put("last_page", 1).put("total", 1)
                        .put("data", new JSONArray().put(event));
                ArrayList<ItemIncident> rows = new ArrayList<>();
                new ListResponseCallback(new IncidentViewModel(), rows, null, 0).onResponse(new JSONObject().put("data", page));
                incidentViewModel.incidentDetail.postValue(withSubmitWorker(rows.get(0), event.optJSONObject("submit_worker")));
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
            JSONObject memberJson = data.optJSONObject("member");
            Member member = memberJson != null ? TrackCallback.member(memberJson, new ArrayList<Worker>()) : null;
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

    /** The event as the list's parser read it, with the worker who submitted it (its id and profile), which the list does not read. */
    private static ItemIncident withSubmitWorker(ItemIncident e, JSONObject worker) {
        JSONObject p = worker == null ? null : worker.optJSONObject("profile");
        Profile profile = p == null ? null : new Profile(p.optString("nama", null), p.optString("phone", null), p.optString("jabatan", null), p.isNull("nik") ? null : p.optString("nik"));
        SubmitWorker submitWorker = worker == null ? null : new SubmitWorker(optInteger(worker, "id"), profile);
        return new ItemIncident(e.id, e.notes, e.buildingNameEvent, e.sectorNameEvent, e.witelNameEvent, e.incidentId, e.incidentName,
                e.regularReportName, e.timeIncident, e.longitude, e.latitude, e.createdAt, e.updateAt, e.isIndoor, e.respondName, e.respondNote,
                e.evidentImage, e.evidentVoice, e.typeDisasters, e.humanResourceArrangements, e.requiredLogistics, e.budgetEstimates,
                e.insuranceClaim, e.stoPlaza, e.locationDetails, e.typeAlpro, e.capacity, e.unit, e.loss, e.complainantDetails, e.statusDetails,
                e.tour, e.eventType, e.checkpoint, submitWorker, e.building, e.sector);
    }

    private static Integer optInteger(JSONObject json, String key) {
        return json.isNull(key) ? null : Integer.valueOf(json.optInt(key));
    }
}
