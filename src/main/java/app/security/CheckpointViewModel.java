package app.security;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.error.ApiError;
import app.util.LogUtil;

/**
 * Checkpoints of the active tour (data / error: GET start/me/checkpoint, read by StartActivity),
 * a scanned checkpoint (checkpoint / errorMessage) and the checkpoint submit of CheckpointActivity
 * (checkpointResult: answer body, checkpointStatus: upload percent, checkpointProgress: error
 * message). All start with no value.
 */
public final class CheckpointViewModel extends ViewModel {
    public final String tag = CheckpointViewModel.class.getSimpleName();
    public final String logTag = tag;
    public final MutableLiveData data = new MutableLiveData<>();
    public final MutableLiveData error = new MutableLiveData<>();
    public final MutableLiveData checkpoint = new MutableLiveData<>();
    public final MutableLiveData errorMessage = new MutableLiveData<>();
    public final MutableLiveData checkpointResult = new MutableLiveData<>();
    public final MutableLiveData checkpointStatus = new MutableLiveData<>();
    public final MutableLiveData checkpointProgress = new MutableLiveData<>();

    public CheckpointViewModel() {
    }

    public final LiveData getCheckpointLiveData() {
        return data;
    }

    /**
     * Writes four lines under this model's tag: the error, its code, its message and its body.
     */
    public static void logError(CheckpointViewModel viewModel, ApiError error, String from) {
        Log.e(viewModel.tag, "error " + from + " : " + error);
        Log.e(viewModel.tag, "error " + from + " : " + (error == null ? null : Integer.valueOf(error.code)));
        Log.e(viewModel.tag, "error " + from + " : " + (error == null ? null : error.message));
        LogUtil.logJoined("error ", from, " : ", error == null ? null : error.body, viewModel.tag);
    }

    /** The same, under the name AppDataHelper calls. */
    public static void reportError(CheckpointViewModel viewModel, ApiError error, String from) {
        logError(viewModel, error, from);
    }
}
