/*
 * Holds a list stream and a detail stream. The getters return the very same instances as the
 * public fields, so both access paths see the same values.
 */
package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DashboardViewModel extends ViewModel {
    public final String tag = DashboardViewModel.class.getSimpleName();
    public final MutableLiveData listLiveData = new MutableLiveData<>();
    public final MutableLiveData detailLiveData = new MutableLiveData<>();

    public DashboardViewModel() {


    }

    public MutableLiveData getDetailLiveData() {
        return this.detailLiveData;
    }

    public MutableLiveData getListLiveData() {
        return this.listLiveData;
    }
}
