package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Uniform checklist: state carries the loaded item list, stateLiveData the error text.
 */
public final class UniformViewModel extends ViewModel {
    public final String tag = UniformViewModel.class.getSimpleName();
    public final MutableLiveData state = new MutableLiveData<>();
    public final MutableLiveData stateLiveData = new MutableLiveData<>();
}
