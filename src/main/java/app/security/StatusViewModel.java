/*
 * Keeps a plain state field and LiveData for state, loading and message; state starts as an empty
 * Kotlin list and loading as false.
 */
package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;

public final class StatusViewModel extends ViewModel {
    public final String tag = StatusViewModel.class.getSimpleName();
    public Object state;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData messageLiveData;

    public StatusViewModel() {
        EmptyList list = EmptyList.INSTANCE;
        this.state = list;
        // state and stateLiveData start as the same EmptyList instance, so observers get the empty
        // list at once. Later changes to one do not update the other.
        this.stateLiveData = new MutableLiveData(list);
        this.loadingLiveData = new MutableLiveData(Boolean.FALSE);
        this.messageLiveData = new MutableLiveData();
    }
}
