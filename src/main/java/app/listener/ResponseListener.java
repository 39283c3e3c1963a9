package app.listener;

import android.util.Log;


import app.network.error.ApiError;
import app.security.AttendanceViewModel;
import network.StringRequestListener;

/**
 * Answer of the guard-leader response to an SOS incident (POST respond_kapok, kind 15): loading
 * ends, the answer body goes to the view model's successLiveData and a failure's message to its
 * errorLiveData.
 */
public final class ResponseListener implements StringRequestListener {
    public final int kind;
    public final Object target;

    public ResponseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(String response) {
        AttendanceViewModel viewModel = (AttendanceViewModel) this.target;
        Log.d(viewModel.tag, "responsePostResponSOS : " + response);
        viewModel.loadingLiveData.postValue(false);
        viewModel.successLiveData.postValue(response);
    }

    @Override
    public void onError(ApiError error) {
        AttendanceViewModel viewModel = (AttendanceViewModel) this.target;
        String message = ApiError.userMessage(error);
        Log.e(viewModel.tag, "error postResponSOS : " + error);
        viewModel.loadingLiveData.postValue(false);
        viewModel.errorLiveData.postValue(message);
    }
}
