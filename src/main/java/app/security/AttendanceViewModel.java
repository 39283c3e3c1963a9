/*
 * Holds four untyped LiveData streams for data, error, loading and success, exposes two of them
 * again with element types for observers, and offers a static helper that writes an ApiError to
 * the log. Nothing in this class posts values: other code writes the public fields and observers
 * read them.
 */
package app.security;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.error.ApiError;
import app.util.LogUtil;

public final class AttendanceViewModel extends ViewModel {
    /**
     * Log tag. logError reads it from the view model it is given, so that argument must not be
     * null.
     */
    public final String tag = AttendanceViewModel.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData successLiveData = new MutableLiveData<>();

    /** Loading state, typed for Kotlin observers (DetailIncidentActivity reads it as isLoading). */
    @SuppressWarnings("unchecked")
    public MutableLiveData<Boolean> getIsLoading() {
        // The raw field is returned as a typed one with no runtime check, so only Boolean values
        // belong in loadingLiveData, and likewise only Strings in errorLiveData.
        return loadingLiveData;
    }

    /** Error message, typed for Kotlin observers (DetailIncidentActivity reads it as message). */
    @SuppressWarnings("unchecked")
    public MutableLiveData<String> getMessage() {
        return errorLiveData;
    }

    public AttendanceViewModel() {


    }

    /**
     * Writes four error lines under the tag: the whole error, its code, its message, and then its
     * body through LogUtil. A null error prints "null" in each slot instead of throwing.
     */
    public static void logError(AttendanceViewModel viewModel, ApiError error, String from) {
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
