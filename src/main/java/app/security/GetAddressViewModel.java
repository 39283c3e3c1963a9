package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Address of the current location for the report screens: the found address, the failure message
 * and the loading flag. Screens read the same LiveData under several names.
 */
public final class GetAddressViewModel extends ViewModel {
    public final String tag = GetAddressViewModel.class.getSimpleName();
    public final MutableLiveData<String> addressLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> addressErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> address = addressLiveData;
    public final MutableLiveData<String> addressResult = addressLiveData;
    public final MutableLiveData<String> errorMessage = addressErrorLiveData;
    public final MutableLiveData<String> addressError = addressErrorLiveData;
    public final MutableLiveData<String> addressData = addressLiveData;
}
