/*
 * Receives the JSON answer or the error of a list request started by IncidentViewModel and turns
 * it into model objects posted to that view model's LiveData. The caller's mode picks one of three
 * parsers: a paged incident list, a building list or an incident-type list. Each parser appends to
 * the caller's list and posts it, or posts "data kosong" when the response or its data is null.
 * JSON failures leave onResponse rethrown unchanged. onError posts "data error" to the mode's
 * error stream, logs the error and may show a toast.
 */
package app.security;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Incident;
import app.model.IncidentPlace;
import app.model.IncidentType;
import app.model.ItemIncident;
import app.model.Region;
import app.model.SectorInfo;
import app.model.BuildingEvent;
import app.model.Checkpoint;
import app.model.EventType;
import app.model2.Building;
import app.model2.LabelInfo;
import app.model2.Sector;
import network.JsonRequestListener;
import app.network.error.ApiError;
import app.overlay.BaseActivity;
import app.util.LogUtil;
import toast.ToastHelper;

public final class ListResponseCallback implements JsonRequestListener {
    // 0: incident list, 1: building list, otherwise: incident types
    public final int mode;
    public final IncidentViewModel viewModel;
    /**
     * The list comes from the caller and is filled here. The same instance is then posted, so
     * observers receive the caller's list object itself.
     */
    public final ArrayList results;
    /**
     * Used only as the context for the failure toast.
     */
    public final BaseActivity listener;

    public ListResponseCallback(IncidentViewModel incidentViewModel, ArrayList arrayList, BaseActivity baseActivity, int i) {
        this.mode = i;
        this.viewModel = incidentViewModel;
        this.results = arrayList;
        this.listener = baseActivity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Any Throwable from JSON access, such as a missing key, ends in rethrow, so a parse
        // failure leaves without posting anything to the error LiveData.
        try {
            switch (this.mode) {
                case 0:
                    // The raw response is logged before any parsing, so the payload is visible
                    // even when parsing then fails.
                    LogUtil.logLabeled("responseListIncident : ", jsonObject, this.viewModel.tag);
                    // A null response, a missing "data" key or a JSON null value skips this
                    // branch.
                    if (jsonObject != null && !jsonObject.isNull("data")) {
                        // getJSONObject requires data to be an object; an array or a string there
                        // throws.
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The outer data object must hold integer current_page, last_page and
                        // total; if any is missing it throws and nothing is posted.
                        int currentPage = data.getInt("current_page");
                        int lastPage = data.getInt("last_page");
                        int total = data.getInt("total");
                        // A null inner data array is not an error: the loop is skipped and an
                        // Incident with an empty list is posted.
                        if (!data.isNull("data")) {
                            JSONArray data_list = data.getJSONArray("data");
                            int length = data_list.length();
                            if (length > 0) {
                                for (int index = 0; index < length; index++) {
                                    // A new image list per row, so each ItemIncident keeps only
                                    // its own images.
                                    ArrayList imageList = new ArrayList();
                                    JSONObject detail = data_list.getJSONObject(index);
                                    // These keys are read with getInt, getString and getBoolean
                                    // without null checks, so every row must contain them all; one
                                    // missing key aborts the whole response.
                                    int id = detail.getInt("id");
                                    String notes = detail.getString("notes");
                                    String longitude = detail.getString("longitude");
                                    String latitude = detail.getString("latitude");
                                    String createdAt = detail.getString("created_at");
                                    String updatedAt = detail.getString("updated_at");
                                    boolean isIndoor = detail.getBoolean("is_indoor");
                                    String respondName = detail.getString("respond_name");
                                    String respondNote = detail.getString("respond_note");
                                    // A null or absent evident_image leaves the row with an empty
                                    // image list rather than null.
                                    if (!detail.isNull("evident_image")) {
                                        JSONArray images = detail.getJSONArray("evident_image");
                                        int images_len = images.length();
                                        if (images_len > 0) {
                                            for (int j = 0; j < images_len; j++) {
                                                String image = images.getString(j);
                                                imageList.add(image);
                                            }
                                        }
                                    }
                                    String evidentVoice = detail.getString("evident_voice");
                                    String typeDisasters = detail.getString("type_disasters");
                                    String humanResourceArrangements = detail.getString("human_resource_arrangements");
                                    String requiredLogistics = detail.getString("required_logistics");
                                    String budgetEstimates = detail.getString("budget_estimates");
                                    String insuranceClaim = detail.getString("insurance_claim");
                                    String stoPlaza = detail.getString("sto_plaza");
                                    String locationDetails = detail.getString("location_details");
                                    String typeAlpro = detail.getString("type_alpro");
                                    String capacity = detail.getString("capacity");
                                    String unit = detail.getString("unit");
                                    String loss = detail.getString("loss");
                                    String complainantDetails = detail.getString("complainant_details");
                                    String statusDetails = detail.getString("status_details");
                                    SectorInfo sectorInfo = null;
                                    // The optional blocks below share one rule: the name key
                                    // decides whether the object is built, and a null id next to a
                                    // present name becomes 0. For example, sector_name "A" with
                                    // sector_id null, plus witel_name "W" with witel_id 7, gives
                                    // SectorInfo(0, "A", Region(7, "W")).
                                    if (!detail.isNull("sector_name")) {
                                        int sector_id = detail.isNull("sector_id") ? 0 : detail.getInt("sector_id");
                                        String sector_name = detail.getString("sector_name");
                                        Region region = null;
                                        if (!detail.isNull("witel_name")) {
                                            int witel_id = detail.isNull("witel_id") ? 0 : detail.getInt("witel_id");
                                            String witel_name = detail.getString("witel_name");
                                            region = new Region(witel_id, witel_name);
                                        }
                                        sectorInfo = new SectorInfo(sector_id, sector_name, region);
                                    }
                                    BuildingEvent buildingEvent = null;
                                    if (!detail.isNull("building_name")) {
                                        // Unlike most ids here, tour_building_id has no null
                                        // fallback, so a row with building_name must carry it.
                                        int tour_building_id = detail.getInt("tour_building_id");
                                        String building_name = detail.getString("building_name");
                                        Region region = null;
                                        if (!detail.isNull("witel_name")) {
                                            int witel_id = detail.isNull("witel_id") ? 0 : detail.getInt("witel_id");
                                            String witel_name = detail.getString("witel_name");
                                            region = new Region(witel_id, witel_name);
                                        }
                                        // The second Region slot stays null here; only the later
                                        // building object fills it, from tro_name.
                                        buildingEvent = new BuildingEvent(tour_building_id, building_name, region, (Region) null);
                                    }
                                    IncidentPlace incidentPlace = new IncidentPlace(sectorInfo, buildingEvent);
                                    EventType eventType = null;
                                    if (!detail.isNull("event_type_name")) {
                                        // event_type_id is also read without a null fallback
                                        // whenever event_type_name is present.
                                        int event_type_id = detail.getInt("event_type_id");
                                        String event_type_name = detail.getString("event_type_name");
                                        eventType = new EventType(event_type_id, event_type_name);
                                    }
                                    Checkpoint checkpoint = null;
                                    if (!detail.isNull("checkpoint_name")) {
                                        int checkpoint_id = detail.isNull("checkpoint_id") ? 0 : detail.getInt("checkpoint_id");
                                        String checkpoint_name = detail.getString("checkpoint_name");
                                        // The checkpoint's building uses building_id, not
                                        // tour_building_id, and carries no regions.
                                        BuildingEvent checkpointBuilding = null;
                                        if (!detail.isNull("building_name")) {
                                            int building_id = detail.isNull("building_id") ? 0 : detail.getInt("building_id");
                                            String building_name = detail.getString("building_name");
                                            checkpointBuilding = new BuildingEvent(building_id, building_name, (Region) null, (Region) null);
                                        }
                                        checkpoint = new Checkpoint(checkpoint_id, checkpoint_name, checkpointBuilding);
                                    }
                                    // building_name feeds three separate objects. The place
                                    // building is keyed by tour_building_id, then comes the
                                    // checkpoint building, and this one is keyed by building_id
                                    // with witel and tro regions. Each gets its own Region
                                    // instances.
                                    BuildingEvent building = null;
                                    if (!detail.isNull("building_name")) {
                                        int building_id = detail.isNull("building_id") ? 0 : detail.getInt("building_id");
                                        String building_name = detail.getString("building_name");
                                        Region witelRegion = null;
                                        if (!detail.isNull("witel_name")) {
                                            int witel_id = detail.isNull("witel_id") ? 0 : detail.getInt("witel_id");
                                            String witel_name = detail.getString("witel_name");
                                            witelRegion = new Region(witel_id, witel_name);
                                        }
                                        Region troRegion = null;
                                        if (!detail.isNull("tro_name")) {
                                            int tro_id = detail.isNull("tro_id") ? 0 : detail.getInt("tro_id");
                                            String tro_name = detail.getString("tro_name");
                                            troRegion = new Region(tro_id, tro_name);
                                        }
                                        building = new BuildingEvent(building_id, building_name, witelRegion, troRegion);
                                    }
                                    // The sector is built a second time as another model type
                                    // carrying only the witel name; for the row above that is
                                    // Sector(0, "A", LabelInfo(null, "W", null)).
                                    Sector sector = null;
                                    if (!detail.isNull("sector_name")) {
                                        int sector_id = detail.isNull("sector_id") ? 0 : detail.getInt("sector_id");
                                        String sector_name = detail.getString("sector_name");
                                        LabelInfo labelInfo = null;
                                        if (!detail.isNull("witel_name")) {
                                            String witel_name = detail.getString("witel_name");
                                            labelInfo = new LabelInfo(null, witel_name, null);
                                        }
                                        sector = new Sector(sector_id, sector_name, labelInfo);
                                    }
                                    // From here each optional field stays null when its key is
                                    // null or absent, since getString would throw on an absent
                                    // key.
                                    String nameEvent = null;
                                    if (!detail.isNull("building_name_event")) {
                                        nameEvent = detail.getString("building_name_event");
                                    }
                                    String sectorEvent = null;
                                    if (!detail.isNull("sector_name_event")) {
                                        sectorEvent = detail.getString("sector_name_event");
                                    }
                                    String witelEvent = null;
                                    if (!detail.isNull("witel_name_event")) {
                                        witelEvent = detail.getString("witel_name_event");
                                    }
                                    // A boxed Integer lets an absent incident_id be passed as null
                                    // rather than 0.
                                    Integer incidentId = null;
                                    if (!detail.isNull("incident_id")) {
                                        incidentId = detail.getInt("incident_id");
                                    }
                                    String incidentName = null;
                                    if (!detail.isNull("incident_name")) {
                                        incidentName = detail.getString("incident_name");
                                    }
                                    String regularReportName = null;
                                    if (!detail.isNull("regular_report_name")) {
                                        regularReportName = detail.getString("regular_report_name");
                                    }
                                    String timeIncident = null;
                                    if (!detail.isNull("time_incident")) {
                                        timeIncident = detail.getString("time_incident");
                                    }
                                    ItemIncident item = new ItemIncident(Integer.valueOf(id),
                                            notes, nameEvent, sectorEvent,
                                            witelEvent, incidentId,
                                            incidentName,
                                            regularReportName,
                                            timeIncident,
                                            longitude,
                                            latitude,
                                            createdAt,
                                            updatedAt,
                                            isIndoor,
                                            respondName,
                                            respondNote,
                                            imageList,
                                            evidentVoice,
                                            typeDisasters,
                                            humanResourceArrangements,
                                            requiredLogistics,
                                            budgetEstimates,
                                            insuranceClaim,
                                            stoPlaza,
                                            locationDetails,
                                            typeAlpro,
                                            capacity,
                                            unit,
                                            loss,
                                            complainantDetails,
                                            statusDetails,
                                            incidentPlace,
                                            eventType,
                                            checkpoint, null,
                                            building,
                                            sector);

                                    // Rows are appended to the caller's list, so a list reused
                                    // across responses would mix pages.
                                    this.results.add(item);
                                }
                            }
                        }
                        // The argument order is current page, rows, last page, total. For example,
                        // page 2 of 5 with 47 records and 10 rows posts Incident(2, rows, 5, 47).
                        Incident incident = new Incident(currentPage, this.results, lastPage, total);
                        // postValue hands the value to the main thread; if several values are
                        // posted before it runs, observers see only the last.
                        this.viewModel.incidentsLiveData.postValue(incident);
                        return;
                    }
                    if (jsonObject != null) {
                        // The result is discarded. The call only requires success to exist as a
                        // boolean; otherwise it throws, and the error text below is not posted.
                        jsonObject.getBoolean("success");
                    }
                    // Reached when the response or its data is null and the success check has
                    // passed.
                    this.viewModel.incidentsErrorLiveData.postValue("data kosong");
                    return;
                case 1:
                    LogUtil.logLabeled("responseListBuilding : ", jsonObject, this.viewModel.tag);
                    if (jsonObject != null && !jsonObject.isNull("data")) {
                        // Here the inner data array is read without a null check, so a null inner
                        // data throws instead of posting an empty list.
                        JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        int length = dataArray.length();
                        if (length > 0) {
                            for (int index = 0; index < length; index++) {
                                JSONObject row = dataArray.getJSONObject(index);
                                int id = row.getInt("id");
                                String name = row.getString("name");
                                boolean isActive = row.getBoolean("is_active");
                                // Every row is parsed and must have id, name and is_active, but
                                // only active rows are kept. For example, three rows with one
                                // inactive post a list of two.
                                Building building = new Building(id, null, name, null, null, null, null);
                                if (isActive) {
                                    this.results.add(building);
                                }
                            }
                        }
                        // An empty array still posts an empty list to buildingsLiveData, not an
                        // error.
                        this.viewModel.buildingsLiveData.postValue(this.results);
                        return;
                    }
                    if (jsonObject != null) {
                        jsonObject.getBoolean("success");
                    }
                    this.viewModel.buildingsErrorLiveData.postValue("data kosong");
                    return;
                default:
                    LogUtil.logLabeled("responseTypeIncident : ", jsonObject, this.viewModel.tag);
                    if (jsonObject != null && !jsonObject.isNull("data")) {
                        JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        int length = dataArray.length();
                        if (length > 0) {
                            for (int index = 0; index < length; index++) {
                                JSONObject row = dataArray.getJSONObject(index);
                                int id = row.getInt("id");
                                String name = row.getString("name");
                                boolean isActive = row.getBoolean("is_active");
                                // Same active-only filtering as the building branch, keeping only
                                // id and name.
                                IncidentType incidentType = new IncidentType(id, name);
                                if (isActive) {
                                    this.results.add(incidentType);
                                }
                            }
                        }
                        this.viewModel.typesLiveData.postValue(this.results);
                        return;
                    }
                    if (jsonObject != null) {
                        jsonObject.getBoolean("success");
                    }
                    this.viewModel.typesErrorLiveData.postValue("data kosong");
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only satisfies flow analysis, so the method
            // need not declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original exception, checked
        // or not, propagates with its type and stack trace intact. At the call site T is inferred
        // as RuntimeException.
        throw (T) thrown;
    }

    @Override
    public void onError(ApiError error) {
        // Each branch first posts "data error" so observers learn of the failure, then logs with
        // the tag as from.
        switch (this.mode) {
            case 0:
                this.viewModel.incidentsErrorLiveData.postValue("data error");
                IncidentViewModel.logError(this.viewModel, error, this.viewModel.tag);
                // The toast shows for a null error or any non-zero code; an error whose code is 0
                // is only posted and logged.
                if (error == null || error.code != 0) {
                    ToastHelper.create(this.listener, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                    return;
                }
                return;
            case 1:
                this.viewModel.buildingsErrorLiveData.postValue("data error");
                IncidentViewModel.logError(this.viewModel, error, this.viewModel.tag);
                if (error == null || error.code != 0) {
                    ToastHelper.create(this.listener, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                    return;
                }
                return;
            // Any mode other than 0 and 1, such as the 2 used by loadIncidents, lands here.
            default:
                this.viewModel.typesErrorLiveData.postValue("data error");
                IncidentViewModel.logError(this.viewModel, error, this.viewModel.tag);
                if (error == null || error.code != 0) {
                    ToastHelper.create(this.listener, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                    return;
                }
                return;
        }
    }
}
