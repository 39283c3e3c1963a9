/*
 * Holds untyped LiveData streams for data, error, loading, success, result and upload progress,
 * and offers a static helper that logs an ApiError. Other code writes the fields and observers
 * read them.
 */
package app.security;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.error.ApiError;
import app.util.LogUtil;

public final class CheckpointViewModel2 extends ViewModel {
    public final String tag = CheckpointViewModel2.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData successLiveData = new MutableLiveData<>();
    public final MutableLiveData resultLiveData = new MutableLiveData<>();
    /** Upload progress of the report submit, in percent (AppDataHelper kind 20). */
    public final MutableLiveData progress = new MutableLiveData<>();

    public CheckpointViewModel2() {


    }

    /**
     * Writes the same four log lines as the other view models: the whole error, its code, its
     * message and its body, with "null" in each part when error is null. viewModel must not be
     * null because its tag is read first.
     */
    public static void logError(CheckpointViewModel2 viewModel, ApiError error, String from) {
        Log.e(viewModel.tag, "error " + from + " : " + error);
        String tag = viewModel.tag;
        StringBuilder codeBuilder = new StringBuilder("error ");
        codeBuilder.append(from);
        codeBuilder.append(" : ");
        codeBuilder.append(error == null ? null : Integer.valueOf(error.code));
        Log.e(tag, codeBuilder.toString());
        StringBuilder messageBuilder = new StringBuilder("error ");
        messageBuilder.append(from);
        messageBuilder.append(" : ");
        messageBuilder.append(error == null ? null : error.message);
        Log.e(tag, messageBuilder.toString());
        LogUtil.logJoined("error ", from, " : ", error == null ? null : error.body, tag);
    }
}
