package app.widget;

import android.util.Log;


import app.network.error.ApiError;
import app.security.CheckpointViewModel;
import network.ProgressCallback;
import network.StringRequestListener;
import tracking.DriverRepository;

/**
 * App callback merged under this name. Built with a user id it is the tour screen's live-tracking
 * helper (driverStore). Built with (kind, view model) it serves the checkpoint submit: kind 14 takes
 * the answer (success body to checkpointResult, error message to checkpointProgress) and kind 20 the
 * upload progress in percent (checkpointStatus).
 */
public final class CheckpointErrorHandler implements StringRequestListener, ProgressCallback {
    public final int kind;
    public final Object target;
    public final DriverRepository driverStore;

    public CheckpointErrorHandler(String userId) {
        this.kind = -1;
        this.target = null;
        this.driverStore = new DriverRepository(userId);
    }

    public CheckpointErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.driverStore = null;
    }

    @Override
    public void onResponse(String response) {
        CheckpointViewModel viewModel = (CheckpointViewModel) this.target;
        Log.d(viewModel.logTag, "responsePostAddCheckpoint : " + response);
        viewModel.checkpointResult.postValue(response);
    }

    @Override
    public void onError(ApiError error) {
        CheckpointViewModel viewModel = (CheckpointViewModel) this.target;
        String message = ApiError.userMessage(error);
        Log.e(viewModel.logTag, "error postAddCheckpoint : " + error);
        viewModel.checkpointProgress.postValue(message);
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        float percent = totalBytes > 0 ? (float) bytesUploaded / totalBytes * 100 : 0f;
        CheckpointViewModel viewModel = (CheckpointViewModel) this.target;
        viewModel.checkpointStatus.postValue(percent);
        Log.d("UploadProgress", "Progress: " + percent + "%");
    }
}
