/*
 * Holds data and error LiveData plus a public AppDataHelper field that stays null until other code
 * assigns it.
 */
package app.security;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.overlay.AppDataHelper;

public final class SessionViewModel extends ViewModel {
    public final String tag = SessionViewModel.class.getSimpleName();
    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    public AppDataHelper repository;

    public SessionViewModel() {


    }
}
