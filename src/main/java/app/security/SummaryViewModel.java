/*
 * Holds untyped data, error and loading streams plus primary and secondary streams, and offers a
 * static helper that logs an ApiError. Values are written by other code and read by observers.
 */
package app.security;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.error.ApiError;
import app.util.LogUtil;

public final class SummaryViewModel extends ViewModel {
    public final String tag = SummaryViewModel.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData primaryLiveData = new MutableLiveData<>();
    public final MutableLiveData secondaryLiveData = new MutableLiveData<>();

    public SummaryViewModel() {


    }

    /**
     * The getters return the very same instances as the public fields, so both access paths see
     * the same values.
     */
    public MutableLiveData getPrimaryLiveData() {
        return this.primaryLiveData;
    }

    public MutableLiveData getSecondaryLiveData() {
        return this.secondaryLiveData;
    }

    /**
     * Writes four lines under the tag: the whole error, its code, its message and its body through
     * LogUtil. A null error prints "null" in each part, while a null viewModel throws when its tag
     * is read.
     */
    public static void logError(SummaryViewModel viewModel, ApiError error, String from) {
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
