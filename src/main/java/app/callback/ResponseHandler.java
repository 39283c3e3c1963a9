package app.callback;

import android.util.Log;

import org.json.JSONObject;

import app.network.error.ApiError;
import app.security.SummaryViewModel;
import network.JsonRequestListener;

/**
 * Answer of the stop-tour request (kind 16). A success posts the server's message to the summary
 * view model's primary LiveData; a failure posts the message to show to its secondary LiveData.
 */
public final class ResponseHandler implements JsonRequestListener {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        SummaryViewModel viewModel = (SummaryViewModel) this.target;
        Log.d(viewModel.tag, "responsePostStopTour : " + response);
        viewModel.primaryLiveData.postValue(response != null ? response.optString("message", response.toString()) : "");
    }

    @Override
    public void onError(ApiError error) {
        SummaryViewModel viewModel = (SummaryViewModel) this.target;
        String message = ApiError.userMessage(error);
        viewModel.secondaryLiveData.postValue(message);
        SummaryViewModel.logError(viewModel, error, viewModel.tag);
    }
}
