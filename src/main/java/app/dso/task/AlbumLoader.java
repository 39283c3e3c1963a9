/*
 * Bundles several unrelated callbacks in one class. Which callback runs depends on the interface
 * method called and, for methods with several branches, on caseId. Each instance holds two
 * references, source and target, which the called method casts to the types it needs, so callers
 * must pair the right objects with the right method or a ClassCastException results. The paths
 * cover building library-version components, loading persisted events with their metadata from
 * SQLite, deleting events or recording drop counts, grouping device media into picker albums,
 * filling a building field on several forms, and forwarding task results and failures.
 */
package app.dso.task;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import callbacks.MapCallback;

import checks.Checks;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;

import databinding.ActivityAddBencanaBinding;
import databinding.AddIncidentBinding;
import databinding.AddLaporanBinding;
import databinding.AddVandalismeBinding;
import databinding.CheckinBinding;

import io.reactivex.SingleEmitter;

import errors.ErrorMessages;

import executors.SimpleExecutor;

import errors.RuntimeRemoteFailure;

import app.form.OnSelectListener;

import kotlin.jvm.functions.Function1;

import com.gun0912.tedimagepicker.TedImagePickerActivity;

import handlers.EventRowHandler;

import app.core.AppHelper;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;

import inject.AvailabilityHandler;
import inject.DeferredSource;

import media.Album;
import media.Media;

import mediastore.CallbackComparator;
import mediastore.MediaComparator;
import mediastore.MediaKind;

import messaging.PendingIntentWork;
import messaging.ServiceConnector;

import metrics.DropReason;

import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.Me;


import app.onboarding.ComponentFactory;

import persistence.DbFunction;
import persistence.EventStore;
import persistence.MetadataEntry;
import persistence.PersistedEvent;

import pickerconfig.PickerBuilder.PickerMediaType;

import app.bridge.LibraryVersion;

import records.EventDataBuilder;


import app.checkin.flow.StartActivityHandler;

import androidx.collection.ArrayMap;

import sync.GuardedAction;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import transport.EventContext;

import upload.EventUploader;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class AlbumLoader implements DeferredSource, OnSelectListener, GuardedAction, DbFunction, OnCompleteListener, Continuation, InstanceFactory, OnFailureListener {
    // Selects which of the callbacks this instance performs.
    public final int caseId;
    /**
     * The object a callback reads its input from; its type depends on the path, such as a
     * MapCallback in create, an EventContext in apply or the media type in loadAlbums.
     */
    public final Object source;
    /**
     * The object a callback acts on or reports to, such as the EventStore in apply, the picker
     * activity in loadAlbums or the DataStartMe holder in onSelected.
     */
    public final Object target;

    /**
     * Builds the instance used by loadAlbums; caseId is fixed at 2, but loadAlbums does not read
     * it.
     */
    public AlbumLoader(PickerMediaType mediaType, TedImagePickerActivity activity) {
        this.caseId = 2;
        this.source = mediaType;
        this.target = activity;
    }

    /**
     * Builds a LibraryVersion that pairs the String held in target with a value chosen by the
     * MapCallback kind in source. Kind 0 gives the target SDK version, 1 the minimum SDK version,
     * 2 a device-type label, and any other kind the installer package passed through
     * FirebaseCommonRegistrar.a. Each branch falls back to an empty value when its data is
     * missing; for example, kind 0 with a null ApplicationInfo gives "".
     */
    @Override
    public Object create(ComponentLookup lookup) {
        String str;
        Context context = (Context) lookup.get(Context.class);
        MapCallback mapCallback = (MapCallback) this.source;
        switch (mapCallback.kind) {
            case 0:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo == null) {
                    str = "";
                } else {
                    str = String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
            case 1:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 == null) {
                    str = "";
                } else {
                    str = String.valueOf(applicationInfo2.minSdkVersion);
                }
                break;
            case 2:
                int sdkInt = Build.VERSION.SDK_INT;
                // The feature checks run in order and the first match wins, so a device reporting
                // both the television and watch features is labelled tv.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                } else {
                    str = "";
                }
                break;
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A null installer name gives the empty value.
                if (installerPackageName != null) {
                    str = FirebaseCommonRegistrar.a(installerPackageName);
                } else {
                    str = "";
                }
                break;
        }
        return new LibraryVersion((String) this.target, str);
    }

    /**
     * Loads the events stored for the EventContext in source, reading at most config.loadBatchSize
     * rows, then attaches their rows from event_metadata. When no context id is found, the events
     * query is skipped. The result is an ArrayList of PersistedEvent in query order; any event
     * with metadata is replaced by a rebuilt copy.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.target;
        // Calling getClass() makes a null target fail here with a NullPointerException before any
        // query runs.
        eventStore.getClass();
        ArrayList arrayList = new ArrayList();
        EventContext eventContext = (EventContext) this.source;
        Long contextId = EventStore.findContextId(database, eventContext);
        if (contextId != null) {
            // The limit argument is the batch size as a string, which caps the number of rows
            // read; arrayList, the store and the context are passed to the row handler.
            EventStore.withCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.config.loadBatchSize)), new EventRowHandler(eventStore, arrayList, eventContext, 1));
        }
        HashMap hashMap = new HashMap();
        // Builds the IN clause from the loaded ids with a comma after every id except the last;
        // for example, ids 3 and 7 give "event_id IN (3,7)".
        StringBuilder sb = new StringBuilder("event_id");
        sb.append(" IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(((PersistedEvent) arrayList.get(i)).id);
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Fetches the metadata for all loaded events in one query; the numeric ids are joined into
        // the clause, so no selection arguments are passed.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Each event id maps to a set that is created when its first metadata row is read.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close();
        }
        // Events are replaced in place through the ListIterator, so the result keeps its original
        // order; events without metadata rows stay as loaded.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(persistedEvent.id)) {
                EventDataBuilder builder = persistedEvent.event.toBuilder();
                long eventId = persistedEvent.id;
                Iterator it = ((Set) hashMap.get(eventId)).iterator();
                while (it.hasNext()) {
                    MetadataEntry entry = (MetadataEntry) it.next();
                    builder.addMetadata(entry.name, entry.value);
                }
                // The rebuilt event goes into a new PersistedEvent with the same id and context,
                // because the metadata is added through the builder, not onto the stored event.
                listIterator.set(new PersistedEvent(eventId, persistedEvent.context, builder.build()));
            }
        }
        return arrayList;
    }

    /**
     * Marks the pending-intent work for the Intent in source as complete once the task ends,
     * whatever its outcome, since the task is not inspected.
     */
    @Override
    public void onComplete(Task task) {
        ((PendingIntentWork) this.target).complete((Intent) this.source);
    }

    /**
     * Fills a form's building field after the user picks entry i. The building at index i of the
     * first Me's accessBuilding list supplies the name shown in buildingText and the id stored on
     * the activity. caseId 5 to 8 select AddBencanaAlamActivity, AddIncidentActivity,
     * AddLaporanActivity and AddVandalismeActivity; any other value treats source as
     * CheckinActivity. A null building leaves both the name and the id null.
     */
    @Override
    public void onSelected(int i) {
        Object owner = this.source;
        Object data = this.target;
        switch (this.caseId) {
            case 5: {
                DataStartMe dataStartMe = (DataStartMe) data;
                ArrayList meList = dataStartMe.me;
                // The me list must be non-null with at least one element, and i must be a valid
                // index into the first element's accessBuilding list, or the lookup throws.
                Checks.checkNotNull(meList);
                Building building = ((AccessBuilding) ((Me) meList.get(0)).accessBuilding.get(i)).building;
                String name = building != null ? building.name : null;
                ArrayList meList2 = dataStartMe.me;
                Checks.checkNotNull(meList2);
                Building building2 = ((AccessBuilding) ((Me) meList2.get(0)).accessBuilding.get(i)).building;
                Integer buildingId = building2 != null ? building2.id : null;
                AddBencanaAlamActivity addBencanaAlamActivity = (AddBencanaAlamActivity) owner;
                ActivityAddBencanaBinding activityAddBencanaBinding = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding != null) {
                    activityAddBencanaBinding.buildingText.setText(name);
                    addBencanaAlamActivity.selectedBuildingId = buildingId;
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 6: {
                int zero = AddIncidentActivity.ZERO;
                DataStartMe dataStartMe = (DataStartMe) data;
                ArrayList meList = dataStartMe.me;
                Checks.checkNotNull(meList);
                Building building = ((AccessBuilding) ((Me) meList.get(0)).accessBuilding.get(i)).building;
                String name = building != null ? building.name : null;
                ArrayList meList2 = dataStartMe.me;
                Checks.checkNotNull(meList2);
                Building building2 = ((AccessBuilding) ((Me) meList2.get(0)).accessBuilding.get(i)).building;
                Integer buildingId = building2 != null ? building2.id : null;
                AddIncidentActivity addIncidentActivity = (AddIncidentActivity) owner;
                AddIncidentBinding addIncidentBinding = addIncidentActivity.binding;
                if (addIncidentBinding != null) {
                    addIncidentBinding.buildingText.setText(name);
                    // This form keeps the chosen id in lastIntegerValue rather than a field named
                    // for buildings.
                    addIncidentActivity.lastIntegerValue = buildingId;
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 7: {
                DataStartMe dataStartMe = (DataStartMe) data;
                ArrayList meList = dataStartMe.me;
                Checks.checkNotNull(meList);
                Building building = ((AccessBuilding) ((Me) meList.get(0)).accessBuilding.get(i)).building;
                String name = building != null ? building.name : null;
                ArrayList meList2 = dataStartMe.me;
                Checks.checkNotNull(meList2);
                Building building2 = ((AccessBuilding) ((Me) meList2.get(0)).accessBuilding.get(i)).building;
                Integer buildingId = building2 != null ? building2.id : null;
                AddLaporanActivity addLaporanActivity = (AddLaporanActivity) owner;
                AddLaporanBinding addLaporanBinding = addLaporanActivity.binding;
                if (addLaporanBinding != null) {
                    ((TextView) addLaporanBinding.buildingText).setText(name);
                    addLaporanActivity.buildingId = buildingId;
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 8: {
                DataStartMe dataStartMe = (DataStartMe) data;
                ArrayList meList = dataStartMe.me;
                Checks.checkNotNull(meList);
                Building building = ((AccessBuilding) ((Me) meList.get(0)).accessBuilding.get(i)).building;
                String name = building != null ? building.name : null;
                ArrayList meList2 = dataStartMe.me;
                Checks.checkNotNull(meList2);
                Building building2 = ((AccessBuilding) ((Me) meList2.get(0)).accessBuilding.get(i)).building;
                Integer buildingId = building2 != null ? building2.id : null;
                AddVandalismeActivity addVandalismeActivity = (AddVandalismeActivity) owner;
                AddVandalismeBinding addVandalismeBinding = addVandalismeActivity.binding;
                if (addVandalismeBinding != null) {
                    addVandalismeBinding.buildingText.setText(name);
                    addVandalismeActivity.selectedBuildingId = buildingId;
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            // Every caseId other than 5 to 8 lands here, so source must be a CheckinActivity.
            default: {
                int zero = CheckinActivity.ZERO;
                DataStartMe dataStartMe = (DataStartMe) data;
                ArrayList meList = dataStartMe.me;
                Checks.checkNotNull(meList);
                Building building = ((AccessBuilding) ((Me) meList.get(0)).accessBuilding.get(i)).building;
                String name = building != null ? building.name : null;
                ArrayList meList2 = dataStartMe.me;
                Checks.checkNotNull(meList2);
                Building building2 = ((AccessBuilding) ((Me) meList2.get(0)).accessBuilding.get(i)).building;
                Integer buildingId = building2 != null ? building2.id : null;
                CheckinActivity checkinActivity = (CheckinActivity) owner;
                CheckinBinding checkinBinding = checkinActivity.binding;
                if (checkinBinding != null) {
                    checkinBinding.buildingText.setText(name);
                    checkinActivity.buildingId = buildingId;
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Runs one of two store actions for the EventUploader in target. caseId 10 deletes the events
     * whose ids are in source; any other value records dropped-event counts from the map in
     * source.
     */
    @Override
    public Object execute() {
        switch (this.caseId) {
            case 10:
                EventStore eventStore = (EventStore) ((EventUploader) this.target).eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.source;
                // An empty id collection skips the DELETE entirely, so no statement is compiled.
                if (iterable.iterator().hasNext()) {
                    // The id list text from EventStore.joinIds is concatenated directly after IN.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                EventUploader uploader = (EventUploader) this.target;
                uploader.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.source).entrySet()) {
                    // Each entry pairs a String key with an Integer count, widened to long, and
                    // every count is recorded with the same INVALID_PAYLOD reason; for example,
                    // {"a": 3} records 3 drops for key a.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventStore) uploader.metricsStore).recordDroppedEvent(count, reason, key);
                }
                return null;
        }
    }

    /**
     * Queries device media for the picker and emits the album list through the emitter. On success
     * the list starts with an all-media album, titled by a string resource and holding every item,
     * followed by one album per album name in the order set by a TreeMap using CallbackComparator.
     * Any exception, including an unsupported media type, goes to emitter.onError instead of
     * escaping.
     */
    public void loadAlbums(SingleEmitter emitter) {
        PickerMediaType mediaType = (PickerMediaType) this.source;
        TedImagePickerActivity activity = (TedImagePickerActivity) this.target;
        try {
            int ordinal = mediaType.ordinal();
            List list;
            // Ordinal 0 queries images, 1 videos and 2 both; any other ordinal throws
            // RuntimeRemoteFailure(5), which the catch passes to onError.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Collection images = MediaKind.IMAGE.query(activity);
                        Collection videos = MediaKind.VIDEO.query(activity);
                        // Images and videos are appended one after the other, and then
                        // MediaComparator(0) decides the final order of the merged list.
                        ArrayList combined = new ArrayList(videos.size() + images.size());
                        combined.addAll(images);
                        combined.addAll(videos);
                        MediaComparator comparator = new MediaComparator(0);
                        // Lists of zero or one element skip the array sort and are copied as they
                        // are.
                        if (combined.size() <= 1) {
                            list = CollectionsKt.toList(combined);
                        } else {
                            Object[] items = combined.toArray(new Object[0]);
                            Checks.checkNotNullParameter("<this>", items);
                            if (items.length > 1) {
                                Arrays.sort(items, comparator);
                            }
                            list = ArraysKt.asList(items);
                        }
                    } else {
                        throw new RuntimeRemoteFailure(5);
                    }
                } else {
                    list = MediaKind.VIDEO.query(activity);
                }
            } else {
                list = MediaKind.IMAGE.query(activity);
            }
            // The LinkedHashMap groups media by album name and keeps each group's items in list
            // order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object item : list) {
                String albumName = ((Media) item).getAlbumName();
                Object group = linkedHashMap.get(albumName);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(albumName, group);
                }
                ((List) group).add(item);
            }
            MapCallback mapCallback = new MapCallback(6);
            TreeMap treeMap = new TreeMap(new CallbackComparator(mapCallback));
            // Copying into the TreeMap reorders the groups by the comparator before the albums are
            // built.
            treeMap.putAll(linkedHashMap);
            ArrayList albums = new ArrayList(treeMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                String str = (String) entry.getKey();
                // Each album's cover is the URI of its first item; a group is never empty, because
                // a group is created only when an item is added to it.
                albums.add(new Album(str, ((Media) ((List) entry.getValue()).get(0)).getUri(), (List) entry.getValue()));
            }
            List albumList = CollectionsKt.toList(albums);
            String string = activity.getString(2131820776);
            Checks.checkNotNullValue("getString(...)", string);
            // The all-media album takes the first item's URI as its cover, or Uri.EMPTY when
            // nothing was found, so a device with no media still gets one album with an empty
            // list.
            Media firstMedia = (Media) (list.isEmpty() ? null : list.get(0));
            Uri uri = firstMedia != null ? firstMedia.getUri() : null;
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            Checks.checkNotNull(uri);
            // The all-media album goes first in a mutable list so the grouped albums can be
            // appended after it.
            List result = CollectionsKt.mutableListOf(new Album[]{new Album(string, uri, list)});
            result.addAll(albumList);
            emitter.onSuccess(result);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Registers the handler with target first and then with source; both must be DeferredSource
     * instances.
     */
    @Override
    public void register(AvailabilityHandler handler) {
        ((DeferredSource) this.target).register(handler);
        ((DeferredSource) this.source).register(handler);
    }

    /**
     * With caseId 14 on Android O or later, an Integer task result of 402 makes it resend the
     * Intent in source through ServiceConnector, using the Context in target, and return that
     * follow-up task. Otherwise the original task passes through. Any other caseId removes the
     * String key in source from the connector's pending map and returns the task unchanged.
     */
    @Override
    public Object then(Task task) {
        switch (this.caseId) {
            case 14:
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    Context context = (Context) this.target;
                    Intent intent = (Intent) this.source;
                    return ServiceConnector.sendIntent(context, intent).continueWith(new SimpleExecutor(0), new ComponentFactory(16));
                }
                return task;
            default:
                ServiceConnector connector = (ServiceConnector) this.target;
                String str = (String) this.source;
                // Removing the key while holding the connector's monitor serializes it with any
                // other code that synchronizes on the same connector.
                synchronized (connector) {
                    ((ArrayMap) connector.pending).remove(str);
                }
                return task;
        }
    }

    /**
     * The first argument is stored as target and the third as source, with caseId between them.
     */
    public AlbumLoader(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.source = obj2;
    }

    /**
     * Turns the exception into a message with ErrorMessages.describe, passing the AppHelper's
     * first field cast to ContextWrapper. caseId 17 hands the message to the Function1 in target;
     * any other value hands it to the StartActivityHandler in target.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.caseId) {
            case 17:
                String message = ErrorMessages.describe((ContextWrapper) ((AppHelper) this.source).first, exc);
                ((Function1) this.target).invoke(message);
                return;
            default:
                String failureMessage = ErrorMessages.describe((ContextWrapper) ((AppHelper) this.source).first, exc);
                ((StartActivityHandler) this.target).invoke(failureMessage);
                return;
        }
    }
}
