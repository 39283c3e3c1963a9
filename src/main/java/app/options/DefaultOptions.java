package app.options;

import android.util.Log;


import app.network.error.ApiError;
import app.security.CheckpointViewModel2;
import network.StringRequestListener;

/**
 * Answer of the regular-report upload (kind 14): the response body is posted to the report view
 * model's dataLiveData, a failure's message to its errorLiveData when the server answered (with no
 * answer the form's draft stays stored for the incident tab to send again).
 */
public final class DefaultOptions implements StringRequestListener {
    public final Object viewModel;
    public final int kind;
    public final Object activity;

    public DefaultOptions(Object viewModel, int kind, Object activity) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        CheckpointViewModel2 model = (CheckpointViewModel2) this.viewModel;
        Log.d(model.tag, "responsePostAddLaporan : " + response);
        model.dataLiveData.postValue(response);
    }

    @Override
    public void onError(ApiError error) {
        CheckpointViewModel2 model = (CheckpointViewModel2) this.viewModel;
        String message = ApiError.userMessage(error);
        if (ApiError.answered(error)) {
            model.errorLiveData.postValue(message);
        }
        CheckpointViewModel2.logError(model, error, model.tag);
    }
}
