/*
 * Issues authenticated GET requests for sector, building and incident-type lists and holds the
 * LiveData their responses reach. Each load method builds the URL from its arguments, adds JSON
 * and bearer-token headers, and hands a fresh empty list plus a mode number to a response handler.
 * Sectors go to MultiTaskHandler. Buildings and types go to ListResponseCallback, which fills the
 * list and posts it to buildingsLiveData or typesLiveData, or posts a text to their error streams.
 * Many fields are aliases of others, so one stream can be observed under several names.
 */
package app.security;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import C6.GetRequest;
import app.messaging.MultiTaskHandler;
import app.model.ItemIncident;
import network.Http;
import app.network.error.ApiError;
import app.overlay.BaseActivity;
import checks.Checks;
import util.StringUtils;
import app.util.LogUtil;

public final class IncidentViewModel extends ViewModel {
    public final String tag = IncidentViewModel.class.getSimpleName();
    public final MutableLiveData sectorsLiveData = new MutableLiveData<>();
    public final MutableLiveData sectorsErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData witelLiveData = new MutableLiveData<>();
    public final MutableLiveData witelErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData areaLiveData = new MutableLiveData<>();
    public final MutableLiveData areaErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData unitLiveData = new MutableLiveData<>();
    public final MutableLiveData unitErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData shiftLiveData = new MutableLiveData<>();
    public final MutableLiveData shiftErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData eventTypesLiveData = new MutableLiveData<>();
    public final MutableLiveData eventTypesErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData incidentsLiveData = new MutableLiveData<>();
    public final MutableLiveData incidentsErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData checkpointLiveData = new MutableLiveData<>();
    public final MutableLiveData checkpointErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData buildingsLiveData = new MutableLiveData<>();
    public final MutableLiveData buildingsErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData typesLiveData = new MutableLiveData<>();
    public final MutableLiveData typesErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData detailLiveData = new MutableLiveData<>();
    public final MutableLiveData detailErrorLiveData = new MutableLiveData<>();
    // Upload answer, error message and progress (%) of incident, vandalism, natural-disaster and update
    // posts; AddVandalismeActivity observes them as witelErrorLiveData, areaErrorLiveData and areaLiveData.
    public final MutableLiveData<String> submitLiveData = witelErrorLiveData;
    public final MutableLiveData<String> submitErrorLiveData = areaErrorLiveData;
    public final MutableLiveData<Float> submitProgressLiveData = areaLiveData;
    // The same streams under the field names AddBencanaAlamActivity observes (its own naming).
    public final MutableLiveData siteData = sectorsLiveData;
    /**
     * siteError is the building data stream itself, not buildingsErrorLiveData, so observers of
     * siteError receive the building list.
     */
    public final MutableLiveData siteError = buildingsLiveData;
    public final MutableLiveData submitData = typesLiveData;
    public final MutableLiveData submitError = typesErrorLiveData;
    /**
     * Field initializers run top to bottom, so each alias must stay below the field it copies;
     * placed above it, the alias would copy null. regionalData and areaData copy aliases, so they
     * end up as witelErrorLiveData and areaLiveData.
     */
    public final MutableLiveData regionalData = submitLiveData;
    public final MutableLiveData areaData = submitProgressLiveData;
    public final MutableLiveData witelData = submitErrorLiveData;
    // Detail screen: the fetched incident, load finished after a failure, update accepted, map state.
    public final MutableLiveData<ItemIncident> incidentDetail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updateSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMapLoading = new MutableLiveData<>();
    public final MutableLiveData<String> mapError = new MutableLiveData<>();

    public IncidentViewModel() {


    }

    /**
     * All three ids must be non-null whatever the flag. Flag 0 queries by area and unit, and any
     * other flag queries by witel. For example, flag 1 with witelId "5" requests
     * sector?witel_id=5&limit=10000.
     */
    public void loadSectors(Activity activityContext, String accessToken, int flag, String areaId, String unitId, String witelId) {
        String path;
        Checks.checkNotNull("activity", activityContext);
        Checks.checkNotNull("area_id", areaId);
        Checks.checkNotNull("unit_id", unitId);
        Checks.checkNotNull("witel_id", witelId);
        ArrayList posts = new ArrayList<>();
        if (flag == 0) {
            // by area and unit
            path = "https://api.example/new/api/v1/security/sector?area_id=" + areaId + "&unit_id=" + unitId + "&limit=10000";
        } else {
            // by witel
            path = StringUtils.concat("https://api.example/new/api/v1/security/sector?witel_id=", witelId, "&limit=10000");
        }
        Log.d(this.tag, path);

        GetRequest getRequest = Http.get(path);
        getRequest.addHeader("Accept", "application/json");
        // accessToken is not checked here, and String.concat throws NullPointerException when it
        // is null.
        getRequest.addHeader("Authorization", "Bearer ".concat(accessToken));
        getRequest.priority = 2;
        // The response goes to MultiTaskHandler with this view model, the empty list, the activity
        // and 24. That handler, not this class, decides what is posted.
        getRequest.build().execute(new MultiTaskHandler(this, posts, activityContext, 24));
    }

    /**
     * Both ids must be non-null. Mode 1 routes the answer to ListResponseCallback's building
     * branch, which posts the active buildings to buildingsLiveData (also seen as siteError) or an
     * error text to buildingsErrorLiveData.
     */
    public void loadBuildings(BaseActivity baseActivity, String accessToken, String areaId, String unitId) {
        String path;
        Checks.checkNotNull("area_id", areaId);
        Checks.checkNotNull("unit_id", unitId);
        // A new list per call matters: the callback appends to it, so a list shared across calls
        // would repeat earlier results.
        ArrayList posts = new ArrayList<>();
        path = "https://api.example/new/api/v1/security/building?area_id=" + areaId + "&unit_id=" + unitId + "&limit=10000";
        Log.d(this.tag, path);

        GetRequest getRequest = Http.get(path);
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer ".concat(accessToken));
        getRequest.priority = 2;
        getRequest.build().execute(new ListResponseCallback(this, posts, baseActivity, 1));
    }

    /** loadBuildings under the name AddBencanaAlamActivity calls. */
    public void loadSites(BaseActivity baseActivity, String accessToken, String areaId, String unitId) {
        loadBuildings(baseActivity, accessToken, areaId, unitId);
    }

    /** loadIncidents under the name AddBencanaAlamActivity calls. */
    public void loadCategories(BaseActivity baseActivity, String accessToken, String year) {
        loadIncidents(baseActivity, accessToken, year);
    }

    public void loadIncidents(BaseActivity baseActivity, String accessToken, String year) {
        ArrayList posts = new ArrayList<>();
        // year goes into the type parameter unchecked; a null year yields the text type=null.
        String path = "https://api.example/new/api/v1/security/incident?type=" + year + "&limit=1000";
        GetRequest getRequest = Http.get(path);
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer ".concat(accessToken));
        getRequest.priority = 2;
        // Mode 2 is neither 0 nor 1, so the callback takes its default branch. There, active rows
        // become IncidentType objects posted to typesLiveData (also observed as submitData), or an
        // error text goes to typesErrorLiveData.
        getRequest.build().execute(new ListResponseCallback(this, posts, baseActivity, 2));
    }

    /**
     * Logs the error in four lines under the view model's tag. ListResponseCallback passes the tag
     * itself as from, so the lines read like "error IncidentViewModel : ...".
     */
    public static void logError(IncidentViewModel viewModel, ApiError error, String from) {
        StringBuilder sb = new StringBuilder("error ");
        sb.append(from);
        sb.append(" : ");
        sb.append(error);
        Log.e(viewModel.tag, sb.toString());
        StringBuilder codeBuilder = new StringBuilder("error ");
        codeBuilder.append(from);
        codeBuilder.append(" : ");
        codeBuilder.append(error == null ? null : Integer.valueOf(error.code));
        Log.e(viewModel.tag, codeBuilder.toString());
        StringBuilder messageBuilder = new StringBuilder("error ");
        messageBuilder.append(from);
        messageBuilder.append(" : ");
        messageBuilder.append(error == null ? null : error.message);
        Log.e(viewModel.tag, messageBuilder.toString());
        LogUtil.logJoined("error ", from, " : ", error == null ? null : error.body, viewModel.tag);
    }
}
