/*
 * One callback type serves several asynchronous results for an incident fragment; the caseId fixed
 * at construction chooses which branch runs on each invoke. Case 0 merges a loaded incident page
 * into the list and case 2 handles a failed load; both end by showing either the list or the empty
 * layout, based on the adapter's item count. Case 3 shows the draft table when stored drafts
 * exist, and case 4 tries to upload each stored draft as a multipart request built for its type.
 * The remaining cases handle errors: each resets the draft view model, and most also relaunch a
 * load on the fragment's lifecycle scope while the fragment is added. Branches read the fragment's
 * late-initialised fields, so adapterIncident, scrollListenerMore, viewmodelDraft and
 * sessionUserDSO must be assigned, and viewHolder set, before a branch that uses them runs.
 */
package app.incident;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ReportAdapter;
import app.repository.ListRepository;
import databinding.AddLaporanBinding;
import app.draft.Draft;
import app.listener.ResponseHandler;
import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import app.util.LogUtil;
import app.model.Incident;
import app.model.ItemIncident;
import photo.PhotoItem;
import app.security.DraftViewModel;
import app.security.ResetDraftCoroutine;
import session.SessionUser;
import app.watermark.LoadMoreScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class IncidentSyncLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke: values 0 to 10 have their own case, and any other value falls
     * to the default reload handler.
     */
    public final int caseId;
    /**
     * Fragment whose fields each branch reads or writes; it is held for as long as this callback
     * is kept.
     */
    public final IncidentFragment fragment;

    public IncidentSyncLambda(IncidentFragment incidentFragment, int i) {
        this.caseId = i;
        this.fragment = incidentFragment;
    }

    /**
     * obj is cast to the type its branch expects: an Incident for case 0, a String for 2, a List
     * for 3 and 4, and a Throwable otherwise. A mismatched type for the caseId throws
     * ClassCastException, and every branch that completes returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Incident incident = (Incident) obj;
                IncidentFragment incidentFragment = this.fragment;
                Log.d(incidentFragment.tag, "dataListIncident : " + incident);
                ReportAdapter reportAdapter = incidentFragment.adapterIncident;
                // Kotlin late-init check: an unassigned adapterIncident throws
                // UninitializedPropertyAccessException here rather than a NullPointerException
                // later.
                if (reportAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                    throw null;
                }
                ArrayList adapterItems = reportAdapter.items;
                // Drops the adapter's last row, if there is one, before anything is merged. With 5
                // rows, the row at index 4 is removed and notifyItemRemoved gets 4, the size after
                // removal, which equals the removed index.
                if (adapterItems.size() != 0) {
                    adapterItems.remove(adapterItems.size() - 1);
                    reportAdapter.notifyItemRemoved(adapterItems.size());
                }
                LoadMoreScrollListener loadMoreScrollListener = incidentFragment.scrollListenerMore;
                // Everything below runs only with scrollListenerMore assigned; otherwise control
                // goes to the late-init error after this if. Its loading flag is cleared whether
                // or not the page brought data.
                if (loadMoreScrollListener != null) {
                    loadMoreScrollListener.loading = false;
                    Collection collection = incident.data;
                    boolean isEmpty = true;
                    // A null or empty data list counts as no page: the page counter is stepped
                    // back by one and isEmpty stays true.
                    if (collection == null || collection.isEmpty()) {
                        Log.e(incidentFragment.tag, "no data from ViewmodelIncident incident fragment");
                        incidentFragment.page--;
                    } else {
                        // With data, every element of the page is appended to the fragment's
                        // incidents list, and isEmpty is cleared afterwards.
                        ArrayList incidentData = incident.data;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(incidentData);
                        Iterator iterator = incidentData.iterator();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            // Each element is cast to ItemIncident, so an element of another type
                            // throws ClassCastException midway through the loop.
                            ItemIncident itemIncident = (ItemIncident) next;
                            incidentFragment.incidents.add(itemIncident);
                        }
                        isEmpty = false;
                    }
                    // isLoading mirrors isEmpty: it is true after an empty or missing page and
                    // false after a page with items.
                    incidentFragment.isLoading = isEmpty;
                    ReportAdapter reportAdapter2 = incidentFragment.adapterIncident;
                    if (reportAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                        throw null;
                    }
                    ArrayList incidentList = incidentFragment.incidents;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(incidentList, "items");
                    ArrayList currentItems = reportAdapter2.items;
                    currentItems.addAll(incidentList);
                    reportAdapter2.notifyDataSetChanged();
                    // A further notifyDataSetChanged is posted to the RecyclerView's message queue
                    // through ListRefreshRunnable case 0, so it runs after the current pass
                    // instead of inside it. A null viewHolder makes checkNotNull throw a
                    // NullPointerException.
                    AddLaporanBinding addLaporanBinding = incidentFragment.viewHolder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding);
                    ((RecyclerView) addLaporanBinding.recyclerView).post(new ListRefreshRunnable(incidentFragment, 0));
                    ReportAdapter reportAdapter3 = incidentFragment.adapterIncident;
                    if (reportAdapter3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                        throw null;
                    }
                    // Visibility follows the adapter's item count after the merge. Any rows show
                    // the RecyclerView (0 is View.VISIBLE) and hide the empty layout (8 is
                    // View.GONE); no rows do the reverse.
                    if (reportAdapter3.items.size() > 0) {
                        AddLaporanBinding addLaporanBinding2 = incidentFragment.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding2);
                        ((RecyclerView) addLaporanBinding2.recyclerView).setVisibility(0);
                        AddLaporanBinding addLaporanBinding3 = incidentFragment.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding3);
                        ((LinearLayout) addLaporanBinding3.emptyLayout).setVisibility(8);
                    } else {
                        AddLaporanBinding addLaporanBinding4 = incidentFragment.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding4);
                        ((RecyclerView) addLaporanBinding4.recyclerView).setVisibility(8);
                        AddLaporanBinding addLaporanBinding5 = incidentFragment.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding5);
                        ((LinearLayout) addLaporanBinding5.emptyLayout).setVisibility(0);
                    }
                    // draftFilter is launched on the draft view model's scope, so it is tied to
                    // that view model rather than to the fragment. This branch does not wait for
                    // it and returns at once.
                    DraftViewModel draftViewModel = incidentFragment.viewmodelDraft;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DraftFilterKt.draftFilter(incidentFragment, continuation));
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollListenerMore");
                throw null;
            // Error branch: the draft view model is reset synchronously first, and then
            // ResetDraftCoroutine is launched on that view model's scope.
            case 1:
                Throwable e = (Throwable) obj;
                IncidentFragment incidentFragment2 = this.fragment;
                DraftViewModel draftViewModel2 = incidentFragment2.viewmodelDraft;
                if (draftViewModel2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel2.reset();
                DraftViewModel draftViewModel3 = incidentFragment2.viewmodelDraft;
                if (draftViewModel3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetDraftCoroutine(draftViewModel3, null));
                return kotlin.Unit.INSTANCE;
            // Load failure reported as a message. It is logged, the adapter's last row is dropped
            // as in case 0 and the loading flag is cleared, but page and isLoading are left as
            // they were and no rows are added.
            case 2:
                String message = (String) obj;
                IncidentFragment incidentFragment3 = this.fragment;
                LogUtil.logDebug("dataListIncident : ", message, incidentFragment3.tag);
                ReportAdapter reportAdapter4 = incidentFragment3.adapterIncident;
                if (reportAdapter4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                    throw null;
                }
                ArrayList remainingItems = reportAdapter4.items;
                if (remainingItems.size() != 0) {
                    remainingItems.remove(remainingItems.size() - 1);
                    reportAdapter4.notifyItemRemoved(remainingItems.size());
                }
                LoadMoreScrollListener loadMoreScrollListener2 = incidentFragment3.scrollListenerMore;
                if (loadMoreScrollListener2 != null) {
                    loadMoreScrollListener2.loading = false;
                    ReportAdapter reportAdapter5 = incidentFragment3.adapterIncident;
                    if (reportAdapter5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                        throw null;
                    }
                    // With no new rows, visibility depends only on what the adapter already held.
                    // With 1 row before, the removal leaves 0 and the empty layout appears; with 3
                    // rows, 2 remain and the list stays visible.
                    if (reportAdapter5.items.size() > 0) {
                        AddLaporanBinding addLaporanBinding6 = incidentFragment3.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding6);
                        ((RecyclerView) addLaporanBinding6.recyclerView).setVisibility(0);
                        AddLaporanBinding addLaporanBinding7 = incidentFragment3.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding7);
                        ((LinearLayout) addLaporanBinding7.emptyLayout).setVisibility(8);
                    } else {
                        AddLaporanBinding addLaporanBinding8 = incidentFragment3.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding8);
                        ((RecyclerView) addLaporanBinding8.recyclerView).setVisibility(8);
                        AddLaporanBinding addLaporanBinding9 = incidentFragment3.viewHolder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding9);
                        ((LinearLayout) addLaporanBinding9.emptyLayout).setVisibility(0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollListenerMore");
                throw null;
            // Receives the stored drafts and logs their count under the tag plus " DATABASE". The
            // table layout is made VISIBLE when at least one draft exists and GONE when the list
            // is empty.
            case 3:
                List incidentDraftList = (List) obj;
                IncidentFragment incidentFragment4 = this.fragment;
                Log.d(util.StringUtils.concat(incidentFragment4.tag, " DATABASE"), String.valueOf(incidentDraftList.size()));
                if (!incidentDraftList.isEmpty()) {
                    AddLaporanBinding addLaporanBinding10 = incidentFragment4.viewHolder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding10);
                    ((RelativeLayout) addLaporanBinding10.tableLayout).setVisibility(0);
                    return kotlin.Unit.INSTANCE;
                }
                AddLaporanBinding addLaporanBinding11 = incidentFragment4.viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNull(addLaporanBinding11);
                ((RelativeLayout) addLaporanBinding11.tableLayout).setVisibility(8);
                return kotlin.Unit.INSTANCE;
            // Upload pass over the stored drafts; an empty list sends nothing. Each draft is
            // handled on its own, so a skipped or unknown-type draft does not stop the others.
            // Results come back only through the callback objects handed to getAsJsonObject.
            case 4:
                List<Draft> laporanDraftList = (List) obj;
                IncidentFragment incidentFragment5 = this.fragment;
                Log.d(incidentFragment5.tag, "size draft " + laporanDraftList.size());
                if (!laporanDraftList.isEmpty()) {
                    // Sends each stored draft to the endpoint matching its type.
                    for (Draft draft : laporanDraftList) {
                        // The token and tour id are read again for each draft. If sessionUserDSO
                        // is unassigned, the late-init check throws on the first draft, before any
                        // request is built.
                        SessionUser sessionUser = incidentFragment5.sessionUserDSO;
                        if (sessionUser == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        String token = String.valueOf(sessionUser.token);
                        SessionUser sessionUser2 = incidentFragment5.sessionUserDSO;
                        if (sessionUser2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        int tourId = sessionUser2.tourId;
                        // Each stored image path becomes a PhotoItem that holds both the path and
                        // a File for it, always with false as the third argument.
                        ArrayList photos = new ArrayList();
                        Iterator pathIterator = draft.imageIncident.iterator();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pathIterator, "iterator(...)");
                        while (pathIterator.hasNext()) {
                            Object next = pathIterator.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            String path = (String) next;
                            photos.add(new PhotoItem(path, new File(path), false));
                        }
                        // Whole hours offset from UTC, sent as "gmt".
                        int offset = TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000;
                        // This string is only logged; the checkpoint request, the only type that
                        // sends "gmt", converts offset again on its own.
                        String gmtOffset = String.valueOf(offset);
                        Log.d(incidentFragment5.tag, util.StringUtils.concat("waktu zone = ", gmtOffset));
                        String type = draft.type;
                        String tag = incidentFragment5.tag;
                        String voicePath = draft.voicePath;
                        // Dispatch is on the type string: the hash only picks a case, and each
                        // case still confirms with equals, so a colliding string reaches break. A
                        // type other than the five handled strings sends nothing for that draft.
                        int hashCode = type.hashCode();
                        String stoPlaza = draft.stoPlaza;
                        String dateIncident = draft.dateIncident;
                        Integer idIncident = draft.idIncident;
                        Integer idSector = draft.idSector;
                        Integer idBuilding = draft.idBuilding;
                        String notes = draft.notes;
                        String latitude = draft.latitude;
                        String longitude = draft.longitude;
                        String dateSubmit = draft.dateSubmit;
                        // The draft id is appended to the request tag, so an INCIDENT draft with
                        // id 12 gets the tag "addIncident12".
                        long draftId = draft.id;
                        switch (hashCode) {
                            case -763076008:
                                if (type.equals("REGULAR REPORT")) {
                                    // If a request with this draft's tag is still running, the
                                    // draft is skipped on this pass, so repeated passes never
                                    // start a second upload of the same draft while the first is
                                    // running.
                                    if (network.Http.isRequestRunning("addLaporan" + draftId)) {
                                        break;
                                    } else {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("event_type_id", "4");
                                        params.put("created_at", String.valueOf(dateSubmit));
                                        params.put("long", longitude);
                                        params.put("lat", latitude);
                                        // building_id is omitted when the draft has none, whereas
                                        // String.valueOf turns a null regular_report_id or
                                        // created_at into the text "null".
                                        if (idBuilding != null) {
                                            params.put("building_id", idBuilding.toString());
                                        }
                                        params.put("regular_report_id", String.valueOf(draft.idLaporan));
                                        params.put("notes", notes);
                                        // Files are grouped by part name: photos with a File go
                                        // under "image[]" and the voice recording goes under
                                        // "voice". computeIfAbsent creates each list the first
                                        // time it is needed, so a part with no files is absent
                                        // from the map.
                                        HashMap<String, List<File>> files = new HashMap<>();
                                        Iterator photoIterator = photos.iterator();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoIterator, "iterator(...)");
                                        while (photoIterator.hasNext()) {
                                            Object next = photoIterator.next();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                            File file = ((PhotoItem) next).file;
                                            if (file != null) {
                                                ((List) files.computeIfAbsent("image[]", new ListFunctionAdapter(new ListRepository(16), 1))).add(file);
                                            }
                                        }
                                        if (voicePath != null) {
                                            ((List) files.computeIfAbsent("voice", new ListFunctionAdapter(new ListRepository(17), 2))).add(new File(voicePath));
                                        }
                                        Log.d(tag, "multiPartParameterMap " + params);
                                        Log.d(tag, "multiPartFileMapWithList " + files);
                                        // Regular reports go to the tour's regular endpoint, which
                                        // is built from the session's tour id.
                                        RequestBuilder builder = network.Http.upload("https://api.patrol.example/new/api/v2/security/tour/" + tourId + "/regular");
                                        builder.addHeader("Accept", "application/json");
                                        builder.addHeader("Authorization", "Bearer ".concat(token));
                                        builder.addMultipartFileList(files);
                                        builder.addMultipartParameter(params);
                                        // The upload runs with priority 2, under the
                                        // draft-specific tag checked above and on its own
                                        // single-thread executor; configure is called before
                                        // build.
                                        builder.priority = 2;
                                        builder.tag = util.StringUtils.concat("addLaporan", draftId);
                                        builder.executor = Executors.newSingleThreadExecutor();
                                        builder.configure();
                                        ApiCall request = builder.build();
                                        // Upload progress goes to a ResponseHandler, and the JSON
                                        // result goes to ReportAddCallback variant 0, which is
                                        // given the fragment and this draft.
                                        request.uploadProgressListener = new ResponseHandler(18);
                                        request.getAsJsonObject(new ReportAddCallback(incidentFragment5, draft, 0));
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            // These drafts send the incident fields, sector_id when it is set and
                            // time_incident, and then the detail fields below, all to the tour's
                            // incident endpoint.
                            case -586415154:
                                if (type.equals("VANDALISME")) {
                                    if (network.Http.isRequestRunning("addVandalisme" + draftId)) {
                                        break;
                                    } else {
                                        HashMap<String, String> params = new HashMap<>();
                                        // event_type_id differs per type: 7 here, 4 for INCIDENT
                                        // and REGULAR REPORT, and 8 for BENCANA ALAM.
                                        params.put("event_type_id", "7");
                                        params.put("created_at", String.valueOf(dateSubmit));
                                        params.put("long", longitude);
                                        params.put("lat", latitude);
                                        if (idBuilding != null) {
                                            params.put("building_id", idBuilding.toString());
                                        }
                                        if (idSector != null) {
                                            params.put("sector_id", idSector.toString());
                                        }
                                        params.put("incident_id", String.valueOf(idIncident));
                                        params.put("notes", notes);
                                        params.put("time_incident", String.valueOf(dateIncident));
                                        HashMap<String, List<File>> files = new HashMap<>();
                                        Iterator photoIterator = photos.iterator();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoIterator, "iterator(...)");
                                        while (photoIterator.hasNext()) {
                                            Object next = photoIterator.next();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                            File file = ((PhotoItem) next).file;
                                            if (file != null) {
                                                ((List) files.computeIfAbsent("image[]", new ListFunctionAdapter(new ListRepository(19), 5))).add(file);
                                            }
                                        }
                                        if (voicePath != null) {
                                            ((List) files.computeIfAbsent("voice", new ListFunctionAdapter(new ListRepository(20), 6))).add(new File(voicePath));
                                        }
                                        // The detail fields are put even when they are null,
                                        // because HashMap keeps null values; the map passed to the
                                        // builder can therefore contain them.
                                        params.put("sto_plaza", stoPlaza);
                                        params.put("location_details", draft.locationDetails);
                                        params.put("type_alpro", draft.typeAlpro);
                                        params.put("capacity", draft.capacity);
                                        params.put("unit", draft.unit);
                                        params.put("loss", draft.loss);
                                        params.put("complainant_details", draft.complainantDetails);
                                        params.put("status_details", draft.statusDetails);
                                        Log.d(tag, "multiPartParameterMap " + params);
                                        Log.d(tag, "multiPartFileMapWithList " + files);
                                        // VANDALISME, INCIDENT and BENCANA ALAM all upload to the
                                        // same incident endpoint and differ only in parameters,
                                        // tag and callback.
                                        RequestBuilder builder = network.Http.upload("https://api.patrol.example/new/api/v2/security/tour/" + tourId + "/incident");
                                        builder.addHeader("Accept", "application/json");
                                        builder.addHeader("Authorization", "Bearer ".concat(token));
                                        builder.addMultipartFileList(files);
                                        builder.addMultipartParameter(params);
                                        builder.priority = 2;
                                        builder.tag = util.StringUtils.concat("addVandalisme", draftId);
                                        builder.executor = Executors.newSingleThreadExecutor();
                                        builder.configure();
                                        ApiCall request = builder.build();
                                        request.uploadProgressListener = new ResponseHandler(20);
                                        // IncidentAddCallback variant 2 receives this result;
                                        // INCIDENT uses variant 0 and CHECKPOINT SCAN uses variant
                                        // 1 of the same class.
                                        request.getAsJsonObject(new IncidentAddCallback(incidentFragment5, draft, 2));
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            // INCIDENT drafts send the same core parameters as VANDALISME, with
                            // event_type_id 4 and none of the extra detail fields.
                            case 869610706:
                                if (type.equals("INCIDENT")) {
                                    if (network.Http.isRequestRunning("addIncident" + draftId)) {
                                        break;
                                    } else {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("event_type_id", "4");
                                        params.put("created_at", String.valueOf(dateSubmit));
                                        params.put("long", longitude);
                                        params.put("lat", latitude);
                                        if (idBuilding != null) {
                                            params.put("building_id", idBuilding.toString());
                                        }
                                        if (idSector != null) {
                                            params.put("sector_id", idSector.toString());
                                        }
                                        params.put("incident_id", String.valueOf(idIncident));
                                        params.put("notes", notes);
                                        params.put("time_incident", String.valueOf(dateIncident));
                                        HashMap<String, List<File>> files = new HashMap<>();
                                        Iterator photoIterator = photos.iterator();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoIterator, "iterator(...)");
                                        while (photoIterator.hasNext()) {
                                            Object next = photoIterator.next();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                            File file = ((PhotoItem) next).file;
                                            if (file != null) {
                                                ((List) files.computeIfAbsent("image[]", new ListFunctionAdapter(new ListRepository(21), 7))).add(file);
                                            }
                                        }
                                        if (voicePath != null) {
                                            ((List) files.computeIfAbsent("voice", new ListFunctionAdapter(new ListRepository(23), 0))).add(new File(voicePath));
                                        }
                                        Log.d(tag, "multiPartParameterMap " + params);
                                        Log.d(tag, "multiPartFileMapWithList " + files);
                                        RequestBuilder builder = network.Http.upload("https://api.patrol.example/new/api/v2/security/tour/" + tourId + "/incident");
                                        builder.addHeader("Accept", "application/json");
                                        builder.addHeader("Authorization", "Bearer ".concat(token));
                                        builder.addMultipartFileList(files);
                                        builder.addMultipartParameter(params);
                                        builder.priority = 2;
                                        builder.tag = util.StringUtils.concat("addIncident", draftId);
                                        builder.executor = Executors.newSingleThreadExecutor();
                                        builder.configure();
                                        ApiCall request = builder.build();
                                        request.uploadProgressListener = new ResponseHandler(18);
                                        request.getAsJsonObject(new IncidentAddCallback(incidentFragment5, draft, 0));
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            // BENCANA ALAM drafts add the disaster, human-resource, logistics,
                            // budget and insurance fields plus sto_plaza once the files are
                            // gathered, and receive their result through ReportAddCallback variant
                            // 1.
                            case 1222207931:
                                if (type.equals("BENCANA ALAM")) {
                                    if (network.Http.isRequestRunning("addBencanaAlam" + draftId)) {
                                        break;
                                    } else {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("event_type_id", "8");
                                        params.put("created_at", String.valueOf(dateSubmit));
                                        params.put("long", longitude);
                                        params.put("lat", latitude);
                                        if (idBuilding != null) {
                                            params.put("building_id", idBuilding.toString());
                                        }
                                        if (idSector != null) {
                                            params.put("sector_id", idSector.toString());
                                        }
                                        params.put("incident_id", String.valueOf(idIncident));
                                        params.put("notes", notes);
                                        params.put("time_incident", String.valueOf(dateIncident));
                                        HashMap<String, List<File>> files = new HashMap<>();
                                        Iterator photoIterator = photos.iterator();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoIterator, "iterator(...)");
                                        while (photoIterator.hasNext()) {
                                            Object next = photoIterator.next();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                            File file = ((PhotoItem) next).file;
                                            if (file != null) {
                                                ((List) files.computeIfAbsent("image[]", new ListFunctionAdapter(new ListRepository(22), 3))).add(file);
                                            }
                                        }
                                        if (voicePath != null) {
                                            ((List) files.computeIfAbsent("voice", new ListFunctionAdapter(new ListRepository(18), 4))).add(new File(voicePath));
                                        }
                                        params.put("type_disasters", draft.typeDisasters);
                                        params.put("human_resource_arrangements", draft.humanResourceArrangements);
                                        params.put("required_logistics", draft.requiredLogistics);
                                        params.put("budget_estimates", draft.budgetEstimates);
                                        params.put("insurance_claim", draft.insuranceClaim);
                                        params.put("sto_plaza", stoPlaza);
                                        Log.d(tag, "multiPartParameterMap " + params);
                                        Log.d(tag, "multiPartFileMapWithList " + files);
                                        RequestBuilder builder = network.Http.upload("https://api.patrol.example/new/api/v2/security/tour/" + tourId + "/incident");
                                        builder.addHeader("Accept", "application/json");
                                        builder.addHeader("Authorization", "Bearer ".concat(token));
                                        builder.addMultipartFileList(files);
                                        builder.addMultipartParameter(params);
                                        builder.priority = 2;
                                        builder.tag = util.StringUtils.concat("addBencanaAlam", draftId);
                                        builder.executor = Executors.newSingleThreadExecutor();
                                        builder.configure();
                                        ApiCall request = builder.build();
                                        request.uploadProgressListener = new ResponseHandler(19);
                                        request.getAsJsonObject(new ReportAddCallback(incidentFragment5, draft, 1));
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            // Checkpoint scans send one file per part, through a single-file map
                            // rather than lists.
                            case 1565205013:
                                if (type.equals("CHECKPOINT SCAN")) {
                                    if (network.Http.isRequestRunning("addCheckpoint" + draftId)) {
                                        break;
                                    } else {
                                        File image;
                                        // Only the first photo is used, and only when one exists,
                                        // so a draft with no images sends no image part and any
                                        // further photos are not sent.
                                        if (photos.size() > 0) {
                                            image = ((PhotoItem) photos.get(0)).file;
                                        } else {
                                            image = null;
                                        }
                                        // No event_type_id, building_id or sector_id is sent here;
                                        // the request carries the checkpoint id and the whole-hour
                                        // gmt offset instead.
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("created_at", String.valueOf(dateSubmit));
                                        params.put("gmt", String.valueOf(offset));
                                        params.put("long", longitude);
                                        params.put("lat", latitude);
                                        params.put("checkpoint_id", String.valueOf(draft.idCheckpoint));
                                        params.put("notes", notes);
                                        HashMap<String, File> files = new HashMap<>();
                                        if (image != null) {
                                            files.put("image", image);
                                        }
                                        if (voicePath != null) {
                                            files.put("voice", new File(voicePath));
                                        }
                                        Log.d(tag, "multiPartParameterMap " + params);
                                        Log.d(tag, "multiPartFileMap " + files);
                                        RequestBuilder builder = network.Http.upload("https://api.patrol.example/new/api/v2/security/tour/" + tourId + "/checkpoint");
                                        builder.addHeader("Accept", "application/json");
                                        builder.addHeader("Authorization", "Bearer ".concat(token));
                                        builder.addMultipartFile(files);
                                        builder.addMultipartParameter(params);
                                        // Unlike the other types, this request sets no executor,
                                        // and configure is not called before build.
                                        builder.priority = 2;
                                        builder.tag = util.StringUtils.concat("addCheckpoint", draftId);
                                        ApiCall request = builder.build();
                                        request.uploadProgressListener = new ResponseHandler(19);
                                        // IncidentAddCallback variant 1 receives the checkpoint
                                        // result, together with the fragment and this draft.
                                        request.getAsJsonObject(new IncidentAddCallback(incidentFragment5, draft, 1));
                                        break;
                                    }
                                } else {
                                    break;
                                }
                        }
                    }
                }
                // Reached once each draft has been sent, skipped or left unmatched; upload
                // outcomes arrive only through the callbacks.
                return kotlin.Unit.INSTANCE;
            // Error branch: the draft view model is reset, and IncidentLoadCoroutine is then
            // launched on the main dispatcher to restart the list from page 1.
            case 5:
                Throwable loadError = (Throwable) obj;
                IncidentFragment incidentFragment6 = this.fragment;
                DraftViewModel draftViewModel4 = incidentFragment6.viewmodelDraft;
                if (draftViewModel4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel4.reset();
                // The isAdded check stops the relaunch once the fragment has left its activity,
                // since the launched work runs on the fragment's lifecycle scope and uses its list
                // state.
                if (incidentFragment6.isAdded()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(incidentFragment6), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IncidentLoadCoroutine(incidentFragment6, null));
                }
                return kotlin.Unit.INSTANCE;
            // Same reset-then-relaunch pattern as case 5, but the relaunched work is
            // IncidentListLoader.
            case 6:
                Throwable listError = (Throwable) obj;
                IncidentFragment incidentFragment7 = this.fragment;
                DraftViewModel draftViewModel5 = incidentFragment7.viewmodelDraft;
                if (draftViewModel5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel5.reset();
                if (incidentFragment7.isAdded()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(incidentFragment7), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IncidentListLoader(incidentFragment7, null));
                }
                return kotlin.Unit.INSTANCE;
            // Same reset-then-relaunch pattern, here starting IncidentReloadLambda while the
            // fragment is added.
            case 7:
                Throwable error = (Throwable) obj;
                IncidentFragment incidentFragment8 = this.fragment;
                DraftViewModel draftViewModel6 = incidentFragment8.viewmodelDraft;
                if (draftViewModel6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel6.reset();
                if (incidentFragment8.isAdded()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(incidentFragment8), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IncidentReloadLambda(incidentFragment8, null));
                }
                return kotlin.Unit.INSTANCE;
            // Reset only, with no relaunch; case 9 behaves identically.
            case 8:
                Throwable resetError = (Throwable) obj;
                DraftViewModel draftViewModel7 = this.fragment.viewmodelDraft;
                if (draftViewModel7 != null) {
                    draftViewModel7.reset();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                throw null;
            case 9:
                Throwable syncError = (Throwable) obj;
                DraftViewModel draftViewModel8 = this.fragment.viewmodelDraft;
                if (draftViewModel8 != null) {
                    draftViewModel8.reset();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                throw null;
            // Same reset-then-relaunch pattern, here starting IncidentReloadLambdaB while the
            // fragment is added.
            case 10:
                Throwable error2 = (Throwable) obj;
                IncidentFragment incidentFragment9 = this.fragment;
                DraftViewModel draftViewModel9 = incidentFragment9.viewmodelDraft;
                if (draftViewModel9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel9.reset();
                if (incidentFragment9.isAdded()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(incidentFragment9), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IncidentReloadLambdaB(incidentFragment9, null));
                }
                return kotlin.Unit.INSTANCE;
            // Any caseId below 0 or above 10 lands here: the draft view model is reset, and
            // IncidentReloadLambdaC is then launched while the fragment is added.
            default:
                Throwable reloadError = (Throwable) obj;
                IncidentFragment incidentFragment10 = this.fragment;
                DraftViewModel draftViewModel10 = incidentFragment10.viewmodelDraft;
                if (draftViewModel10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel10.reset();
                if (incidentFragment10.isAdded()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(incidentFragment10), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IncidentReloadLambdaC(incidentFragment10, null));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
