/*
 * Holds one untyped data LiveData and one error LiveData. This class posts nothing itself; callers
 * write the fields and observers read them.
 */
package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ReportViewModel extends ViewModel {
    public final String tag = ReportViewModel.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();

    public ReportViewModel() {


    }
}
