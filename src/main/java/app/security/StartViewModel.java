/*
 * Starts authenticated GET requests for the user's start data and for the shift list, and holds
 * the LiveData their handlers fill. Each load logs the URL, adds JSON and bearer-token headers,
 * and passes this view model, fresh lists and a mode number to a handler class that receives the
 * response. startMeData and startMeError are the same objects as startLiveData and
 * startErrorLiveData. logError writes an ApiError to the log in four lines.
 */
package app.security;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import C6.GetRequest;
import app.messaging.MultiTaskHandler;
import network.Http;
import app.network.error.ApiError;
import app.core.AppHelper;
import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import checks.Checks;
import app.util.LogUtil;

/**
 * Start and shift data, each with its own error LiveData. userDSOPreference is public and stays null
 * until assigned from outside.
 */
public final class StartViewModel extends ViewModel {
    public final String tag = StartViewModel.class.getSimpleName();
    public final MutableLiveData startLiveData = new MutableLiveData<>();
    public final MutableLiveData startErrorLiveData = new MutableLiveData<>();
    // The same start data and error under the names the disaster form observes.
    public final MutableLiveData startMeData = startLiveData;
    /**
     * Initializers run in order, so these aliases must stay below the fields they copy, or they
     * would hold null.
     */
    public final MutableLiveData startMeError = startErrorLiveData;
    public final MutableLiveData shiftLiveData = new MutableLiveData<>();
    public final MutableLiveData shiftErrorLiveData = new MutableLiveData<>();
    public AppDataHelper userDSOPreference;

    public StartViewModel() {


    }

    /** The same request under the name the disaster form calls. */
    public void loadStartMe(BaseActivity baseActivity, String accessToken, String gmt) {
        loadStartInfo(baseActivity, accessToken, gmt);
    }

    public void loadStartInfo(BaseActivity baseActivity, String accessToken, String gmt) {
        // gmt must be non-null and goes into the query as is; for example, gmt "7" requests
        // start/me?gmt=7. accessToken is unchecked, and a null one makes concat throw.
        Checks.checkNotNull("gmt", gmt);
        String path = "https://api.example/new/api/v2/security/start/me?gmt=".concat(gmt);
        Log.d(this.tag, path);
        // Three fresh lists go to AppHelper with mode 12; what it fills and posts is decided
        // there.
        ArrayList posts = new ArrayList<>();
        ArrayList rankPosts = new ArrayList<>();
        ArrayList achievementPosts = new ArrayList<>();
        // The logged path and the requested URL are built separately from the same text, so
        // changing one requires changing the other.
        GetRequest getRequest = Http.get("https://api.example/new/api/v2/security/start/me?gmt=".concat(gmt));
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer ".concat(accessToken));
        getRequest.priority = 2;
        getRequest.build().execute(new AppHelper(this, posts, rankPosts, achievementPosts, baseActivity, 12));

    }

    public void loadShifts(BaseActivity baseActivity, String accessToken, int areaId) {
        // areaId is an int, so no null check is needed. For areaId 3 the requested URL ends in
        // shift?area_id=3.
        String path = LogUtil.join("https://api.example/new/api/v1/security/shift?area_id=", areaId);
        Log.d(this.tag, path);
        ArrayList posts = new ArrayList<>();
        GetRequest getRequest = Http.get("https://api.example/new/api/v1/security/shift?area_id=" + areaId);
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer ".concat(accessToken));
        getRequest.priority = 2;
        // MultiTaskHandler gets mode 29 here and 24 in IncidentViewModel.loadSectors, so the one
        // handler class serves both view models.
        getRequest.build().execute(new MultiTaskHandler(this, posts, baseActivity, 29));
    }

    /**
     * Follows the same steps as the other view models' logError; a null error prints null in each
     * part, while a null startViewModel throws on its tag.
     */
    public static void logError(StartViewModel startViewModel, ApiError error, String from) {
        StringBuilder sb = new StringBuilder("error ");
        sb.append(from);
        sb.append(" : ");
        sb.append(error);
        Log.e(startViewModel.tag, sb.toString());
        StringBuilder codeBuilder = new StringBuilder("error ");
        codeBuilder.append(from);
        codeBuilder.append(" : ");
        codeBuilder.append(error == null ? null : Integer.valueOf(error.code));
        Log.e(startViewModel.tag, codeBuilder.toString());
        StringBuilder messageBuilder = new StringBuilder("error ");
        messageBuilder.append(from);
        messageBuilder.append(" : ");
        messageBuilder.append(error == null ? null : error.message);
        Log.e(startViewModel.tag, messageBuilder.toString());
        LogUtil.logJoined("error ", from, " : ", error == null ? null : error.body, startViewModel.tag);
    }

}
