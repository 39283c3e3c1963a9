package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * App versions (GET security/version) for the update check of the feature hub: a page of
 * versions, or an error text. No loader in this class.
 */
public final class CheckVersionViewModel extends ViewModel {
    public final String tag = CheckVersionViewModel.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
}
