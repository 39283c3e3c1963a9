package app.security;

import android.util.Log;

import org.json.JSONObject;

import app.network.error.ApiError;
import network.JsonRequestListener;
import network.StringRequestListener;

/**
 * Answer of an incident-type upload (kind 0: new incident or natural-disaster report; kind 1:
 * update from the detail screen). A new report's answer body goes to the incident view model's
 * submitLiveData, an update sets updateSuccess, and a failure's message goes to submitErrorLiveData:
 * for a new report only when the server answered, so that with no answer its draft stays stored
 * for the incident tab to send again.
 */
public final class IncidentResponseListener implements JsonRequestListener, StringRequestListener {
    public final IncidentViewModel viewModel;
    public final Object activity;
    public final int kind;

    public IncidentResponseListener(IncidentViewModel viewModel, Object activity, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        onResponse(response != null ? response.toString() : null);
    }

    @Override
    public void onResponse(String response) {
        Log.d(this.viewModel.tag, "responsePostIncident : " + response);
        if (this.kind == 1) {
            // Incident update from the detail screen, which waits for updateSuccess.
            this.viewModel.updateSuccess.postValue(true);
            return;
        }
        this.viewModel.submitLiveData.postValue(response);
    }

    @Override
    public void onError(ApiError error) {
        String message = ApiError.userMessage(error);
        if (this.kind == 1 || ApiError.answered(error)) {
            this.viewModel.submitErrorLiveData.postValue(message);
        }
        IncidentViewModel.logError(this.viewModel, error, this.viewModel.tag);
    }
}
