package app.security;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.error.ApiError;
import app.user.Profile;
import network.JsonRequestListener;
import toast.ToastHelper;
import tour.model.Member;
import tour.model.Pivot;
import tour.model.Worker;

/**
 * Answer of GET security/tour/{id} for the home tab: the tour (id, is_active, created_at and its
 * workers) goes to TrackViewModel.tourLiveData; a failure posts "data error" to tourErrorLiveData
 * and shows the connection toast unless no answer came at all (code 0).
 */
public final class TrackCallback implements JsonRequestListener {
    public final TrackViewModel viewModel;
    public final ArrayList workers;
    public final Activity activity;
    public final int kind;

    public TrackCallback(TrackViewModel viewModel, ArrayList workers, Activity activity, int kind) {
        this.viewModel = viewModel;
        this.workers = workers;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(viewModel.tag, "responseTour : " + response);
        if (response == null || response.isNull("data")) {
            viewModel.tourErrorLiveData.postValue("data kosong");
            return;
        }
        try {
            viewModel.tourLiveData.postValue(member(response.getJSONObject("data"), workers));
        } catch (Exception e) {
            Log.e(viewModel.tag, "errorParsing : " + e);
            viewModel.tourErrorLiveData.postValue("data kosong");
        }
    }

    /**
     * A tour member as the API sends it (this tour, or the member of a started tour): id, is_active,
     * created_at and its workers (id, pivot tour_id / worker_id, profile), which are added to workers.
     */
    public static Member member(JSONObject data, ArrayList workers) throws JSONException {
        if (!data.isNull("workers")) {
            JSONArray items = data.getJSONArray("workers");
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.getJSONObject(index);
                Pivot pivot = null;
                if (!item.isNull("pivot")) {
                    JSONObject pivotJson = item.getJSONObject("pivot");
                    pivot = new Pivot(pivotJson.getInt("tour_id"), pivotJson.getInt("worker_id"));
                }
                Profile profile = null;
                if (!item.isNull("profile")) {
                    JSONObject profileJson = item.getJSONObject("profile");
                    profile = new Profile(profileJson.optString("nama"), profileJson.optString("phone"),
                            profileJson.optString("jabatan"), profileJson.optString("nik"));
                }
                workers.add(new Worker(item.getInt("id"), pivot, profile));
            }
        }
        return new Member(data.getInt("id"), data.optBoolean("is_active"), data.getString("created_at"), workers);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.tourErrorLiveData.postValue("data error");
        Log.e(viewModel.tag, "error responseTour : " + error);
        if (error == null || error.code != 0) {
            ToastHelper.make(activity, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
        }
    }
}
