package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Live tracking of the active tour: tourLiveData carries the tracking answer, tourErrorLiveData a
 * failure message.
 */
public final class TrackViewModel extends ViewModel {
    public final String tag = TrackViewModel.class.getSimpleName();
    public final MutableLiveData tourLiveData = new MutableLiveData<>();
    public final MutableLiveData tourErrorLiveData = new MutableLiveData<>();
}
