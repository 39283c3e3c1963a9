/*
 * Holds one data LiveData and one error LiveData. Nothing in this class posts to them.
 */
package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HistoryViewModel extends ViewModel {
    public final String tag = HistoryViewModel.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();

    public HistoryViewModel() {


    }
}
