package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Adjustment-checklist requests (GET security/adjustment-checklist) for the Adjustment tab: a page
 * of requests, or an error text. The request is built by AdjustmentFragment.
 */
public final class AdjustmentViewModel extends ViewModel {
    public final String tag = AdjustmentViewModel.class.getSimpleName();
    public final String logTag = tag;
    public final MutableLiveData adjustmentsLiveData = new MutableLiveData<>();
    public final MutableLiveData statusLiveData = new MutableLiveData<>();
}
