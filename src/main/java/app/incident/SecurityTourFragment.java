/*
 * Shows the home screen for security staff. It loads the user's start data, fills the name,
 * schedule, group and location views according to the user's role, and routes taps to the SOS,
 * draft, checklist, check-in and tour screens. onViewCreated loads the stored session user,
 * attaches LiveData observers from three ViewModels to HomeDataHandler instances, and then calls
 * loadTourData, which requests the start data. applyProfileData turns start data into view text
 * and session ids, saves the session and calls fetchTourData for the active tour. The binding, the
 * session user and one shared bottom-sheet dialog are fields that most steps read, so getBinding
 * only works between onCreateView and onDestroyView.
 */
package app.incident;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ReportListAdapter;
import app.databinding.BottomSheetBinding;
import app.binding.HomeLayoutBinding;
import app.dso.task.RefreshListener;
import app.dso.task.TaskRunner;
import C6.GetRequest;
import app.util.LogUtil;
import app.model2.AccessBuilding;
import app.model2.ActiveTour;
import app.model2.Building;
import app.model2.BuildingRef;
import app.model2.DataStartMe;
import app.model2.DetailRef;
import app.model2.Group;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.Post;
import app.overlay.AppDataHelper;
import androidx.core.app.ActivityOptionsCompat;
import app.overlay.BaseActivity;
import app.checkin.flow.ObserverForwarder;
import app.security.DraftViewModel;
import app.security.StartViewModel;
import app.security.TrackCallback;
import app.security.TrackViewModel;
import util.StringUtils;
import toast.ToastHelper;
import session.SessionUser;
import app.user.Profile;
import network.Http;
import androidx.core.util.Pair;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The fragment is its own click listener: onViewCreated registers it on the start image, and
 * onClick tells taps apart by view id.
 */
public final class SecurityTourFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run outside that span should
     * go through getBinding, which throws a NullPointerException instead of handing back null.
     */
    public HomeLayoutBinding binding;
    /**
     * Replaced by a fresh inflation on each showCheckoutDialog call, so it refers to the content
     * currently set into bottomSheetDialog.
     */
    public BottomSheetBinding bottomSheetBinding;
    /**
     * True between a first and a second tap on the SOS view in onClick; the second tap clears it
     * before opening SOSActivity.
     */
    public boolean sosPending;
    /**
     * Created in onViewCreated from the host activity; it supplies the session user there and
     * saves that user again at the end of applyProfileData.
     */
    public AppDataHelper userDSOPreference;
    // The same store under the name the home data handler reads (set with it).
    public AppDataHelper userPreference;
    /**
     * Loaded in onViewCreated; applyProfileData writes profile, building, location, sector, post
     * and tour values into it before saving, and both request methods read its token.
     */
    public SessionUser sessionUserDSO;
    // The same user under the name the home data handler reads (set with it).
    public SessionUser sessionUser;
    /**
     * Null until setupRecyclerView runs; applyProfileData creates it for the kapok-indoor, kapok
     * and security-indoor roles, which are also the only roles that call setItems on it.
     */
    public ReportListAdapter buildingAdapter;
    /**
     * Scoped to this fragment; it provides the start, shift and error LiveData observed in
     * onViewCreated and runs the start request for loadTourData.
     */
    public StartViewModel startMeViewModel;
    /**
     * Last start data given to applyProfileData; onClick reads it for the access check and passes
     * it to StartActivity, and it stays null until the first start data arrives.
     */
    public DataStartMe profileData;
    /**
     * Added to the StartActivity intent only when it is not null.
     */
    public String tourDate;
    /**
     * Handed to TrackCallback in fetchTourData; its tour LiveData and its error LiveData are
     * observed in onViewCreated.
     */
    public TrackViewModel trackViewModel;
    /**
     * Asked for loadDrafts when DraftActivity returns with refresh set to true.
     */
    public DraftViewModel draftViewModel;
    /**
     * Created in onViewCreated and reused: showCheckoutDialog swaps its content, and
     * onActivityResult dismisses it for request codes 206 and 207.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Id of the first active tour in the start data; fetchTourData appends it to the tour path. As
     * an int field it starts at 0.
     */
    public int tourId;
    /**
     * Decides in onClick whether the start image opens StartActivity with the profile data or
     * opens CheckinActivity.
     */
    public boolean isTourStarted;
    /**
     * Copy of the submitCheckinBool extra from the last RESULT_OK result with request code 206.
     */
    public boolean checkinSubmitted;
    /**
     * Copy of the submitChecklistBool extra from the last RESULT_OK result with request code 207.
     */
    public boolean checklistSubmitted;
    /**
     * Simple class name used as the log tag by applyProfileData and loadTourData.
     */
    public final String TAG = SecurityTourFragment.class.getSimpleName();

    /**
     * Captured once when the fragment object is built, so every loadTourData call formats this
     * same instant, not the time of the refresh.
     */
    public final Date currentDate = new Date();

    /**
     * Locale for the date text written in loadTourData, which makes weekday and month names come
     * out in Indonesian.
     */
    public final Locale indonesianLocale = new Locale("id", "ID");
    public final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    // Fills the header, the schedule card and the session ids from the start data, depending on the user's role
    public static final void applyProfileData(SecurityTourFragment fragment, DataStartMe dataStartMe) {
        // Logs the whole start object before any view is touched, so the received data shows in
        // the log even if a later step throws.
        Log.d(fragment.TAG, "dataStartMe : " + dataStartMe);
        ((SwipeRefreshLayout) fragment.getBinding().swipeRefresh).setRefreshing(false);
        // Stored before the role branches, so onClick and the active-tour step below see this
        // object even when a branch later throws.
        fragment.profileData = dataStartMe;
        // Local alias used only for the role lookup; every later write goes through
        // fragment.sessionUserDSO, which is the same object.
        SessionUser sessionUser = fragment.sessionUserDSO;

        // A null role skips the switch and lands in the group layout after it, just as an
        // unmatched role does.
        String role = sessionUser.getRole();
        // Roles without their own case fall through to the group layout below
        roleBlock:
        {
            if (role != null) {
                // Each named case ends with break roleBlock, which jumps past the shared group
                // layout; only the default case and a null role reach that layout.
                switch (role) {
                    // Shows the schedule card and the building list. The session ids come from the
                    // first access entry, while the location text comes from whichever entry
                    // carries a name.
                    case "kapok-indoor": {
                        // The adapter has to exist before setItems at the end of each pass;
                        // creating it here also drops the list shown by an earlier load.
                        fragment.setupRecyclerView();
                        ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.VISIBLE);
                        // requireNonNull makes start data without an items list fail with a
                        // NullPointerException, leaving the views as they were.
                        ArrayList arrayList = dataStartMe.getItems();
                        Objects.requireNonNull(arrayList);
                        int size = arrayList.size();
                        // Each pass writes the same views and session fields, so with several
                        // items the last item's values remain. An empty list changes nothing but
                        // the schedule card.
                        for (int i = 0; i < size; i++) {
                            Profile profile = ((Me) LogUtil.itemAt(dataStartMe, i)).getProfile();
                            fragment.getBinding().nameText.setText(profile != null ? profile.getName() : null);
                            // The group row is hidden for this role; only the security case and
                            // the fallback path make it visible.
                            fragment.getBinding().groupLayout.setVisibility(View.GONE);
                            Profile profile2 = ((Me) LogUtil.itemAt(dataStartMe, i)).getProfile();
                            // profileId becomes null when the item has no profile.
                            fragment.sessionUserDSO.setProfileId(profile2 != null ? profile2.getId() : null);
                            ArrayList currentItems = dataStartMe.getItems();
                            Objects.requireNonNull(currentItems);
                            // The schedule counts as absent only when its name is the text "null".
                            // In that case the card, shown before the loop, is hidden again.
                            if (!Objects.equals(((Me) currentItems.get(i)).getScheduleName(), "null")) {
                                ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.VISIBLE);
                                fragment.getBinding().scheduleNameText.setText(((Me) LogUtil.itemAt(dataStartMe, i)).getScheduleName());
                                fragment.getBinding().scheduleTimeText.setText(StringUtils.join(((Me) LogUtil.itemAt(dataStartMe, i)).getScheduleStart(), " - ", ((Me) LogUtil.itemAt(dataStartMe, i)).getScheduleEnd()));
                                fragment.getBinding().shiftTimeText.setText(StringUtils.join(((Me) LogUtil.itemAt(dataStartMe, i)).getShiftStart(), " - ", ((Me) LogUtil.itemAt(dataStartMe, i)).getShiftEnd()));
                            } else {
                                ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.GONE);
                            }
                            // An item without access entries leaves the stored ids, the location
                            // text and the list as an earlier item or load left them.
                            if (((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().size() > 0) {
                                // The area id wins over the building id. A first entry with area 4
                                // and building 9 stores 4 as the building id; the building is used
                                // only when the area is missing.
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getArea() != null) {
                                    LabelInfo area = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getArea();
                                    Integer areaId = area != null ? area.getId() : null;
                                    // requireNonNull throws when the area exists but carries no
                                    // id; the same holds for the building, location and sector ids
                                    // below.
                                    Objects.requireNonNull(areaId);
                                    fragment.sessionUserDSO.setBuildingId(areaId);
                                } else if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getBuilding() != null) {
                                    Building building = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getBuilding();
                                    Integer buildingId = building != null ? building.getId() : null;
                                    Objects.requireNonNull(buildingId);
                                    fragment.sessionUserDSO.setBuildingId(buildingId);
                                }
                                // Location and sector ids are written only when present, so a
                                // missing one keeps the value saved by an earlier load.
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getLocation() != null) {
                                    LabelInfo location = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getLocation();
                                    Integer locationId = location != null ? location.getId() : null;
                                    Objects.requireNonNull(locationId);
                                    fragment.sessionUserDSO.setLocationId(locationId);
                                }
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getSector() != null) {
                                    LabelInfo sector = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings().get(0)).getSector();
                                    Integer sectorId = sector != null ? sector.getId() : null;
                                    Objects.requireNonNull(sectorId);
                                    // The sector id is written to the field directly, unlike the
                                    // building, location and profile ids, which go through
                                    // setters.
                                    fragment.sessionUserDSO.sectorId = sectorId;
                                }
                                // Location name first, then zone name, then sector name
                                locationBlock:
                                {
                                    // Scans the whole access list, not just the first entry, for
                                    // the first entry that carries a location.
                                    AccessBuilding withLocation = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings()) {
                                        if (((AccessBuilding) item).getLocation() != null) {
                                            withLocation = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    LabelInfo foundLocation;
                                    String locationName = withLocation != null && (foundLocation = withLocation.getLocation()) != null ? foundLocation.getName() : null;
                                    if (!Objects.equals(locationName, "null")) {
                                        AccessBuilding checkedBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getLocation() != null) {
                                                checkedBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo checkedLocation;
                                        String checkedName = checkedBuilding != null && (checkedLocation = checkedBuilding.getLocation()) != null ? checkedLocation.getName() : null;
                                        // A location named "-" is passed over as well. With
                                        // entries [A with only a location named "-", B with a zone
                                        // named "Lobby"], the text becomes "Lobby".
                                        if (!Objects.equals(checkedName, "-")) {
                                            AccessBuilding shownBuilding = null;
                                            for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings()) {
                                                if (((AccessBuilding) item).getLocation() != null) {
                                                    shownBuilding = (AccessBuilding) item;
                                                    break;
                                                }
                                            }
                                            LabelInfo shownLocation;
                                            String shownName = shownBuilding != null && (shownLocation = shownBuilding.getLocation()) != null ? shownLocation.getName() : null;
                                            fragment.getBinding().locationText.setText(shownName);
                                            // Leaving locationBlock here keeps the zone and sector
                                            // fallbacks from overwriting the location name just
                                            // shown.
                                            break locationBlock;
                                        }
                                    }
                                    AccessBuilding withZone = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings()) {
                                        if (((AccessBuilding) item).getZone() != null) {
                                            withZone = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    LabelInfo foundZone;
                                    String zoneName = withZone != null && (foundZone = withZone.getZone()) != null ? foundZone.getName() : null;
                                    // The sector name is used only when the first zone-bearing
                                    // entry has a zone whose name is the text "null".
                                    if (!Objects.equals(zoneName, "null")) {
                                        AccessBuilding shownBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getZone() != null) {
                                                shownBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo shownZone;
                                        String shownName = shownBuilding != null && (shownZone = shownBuilding.getZone()) != null ? shownZone.getName() : null;
                                        fragment.getBinding().locationText.setText(shownName);
                                    } else {
                                        AccessBuilding shownBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getSector() != null) {
                                                shownBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo shownSector;
                                        String shownName = shownBuilding != null && (shownSector = shownBuilding.getSector()) != null ? shownSector.getName() : null;
                                        fragment.getBinding().locationText.setText(shownName);
                                    }
                                }
                                // The adapter gets the whole access list, including entries that
                                // supplied no name.
                                fragment.buildingAdapter.setItems(((Me) LogUtil.itemAt(dataStartMe, i)).getAccessBuildings());
                            }
                        }
                        // Jumps past the group layout that null and unmatched roles use.
                        break roleBlock;
                    }
                    // Uses the same id and name rules as kapok-indoor, but the schedule card stays
                    // hidden and the list is filled only in one case.
                    case "kapok": {
                        fragment.setupRecyclerView();
                        ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.GONE);
                        ArrayList arrayList2 = dataStartMe.getItems();
                        Objects.requireNonNull(arrayList2);
                        int size2 = arrayList2.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            Profile profile = ((Me) LogUtil.itemAt(dataStartMe, i2)).getProfile();
                            fragment.getBinding().nameText.setText(profile != null ? profile.getName() : null);
                            fragment.getBinding().groupLayout.setVisibility(View.GONE);
                            Profile profile2 = ((Me) LogUtil.itemAt(dataStartMe, i2)).getProfile();
                            fragment.sessionUserDSO.setProfileId(profile2 != null ? profile2.getId() : null);
                            ArrayList currentItems = dataStartMe.getItems();
                            Objects.requireNonNull(currentItems);
                            // For this role the items list fetched at the top of each pass decides
                            // whether access entries exist.
                            if (((Me) currentItems.get(i2)).getAccessBuildings().size() > 0) {
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getArea() != null) {
                                    LabelInfo area = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getArea();
                                    Integer areaId = area != null ? area.getId() : null;
                                    Objects.requireNonNull(areaId);
                                    fragment.sessionUserDSO.setBuildingId(areaId);
                                } else if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getBuilding() != null) {
                                    Building building = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getBuilding();
                                    Integer buildingId = building != null ? building.getId() : null;
                                    Objects.requireNonNull(buildingId);
                                    fragment.sessionUserDSO.setBuildingId(buildingId);
                                }
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getLocation() != null) {
                                    LabelInfo location = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getLocation();
                                    Integer locationId = location != null ? location.getId() : null;
                                    Objects.requireNonNull(locationId);
                                    fragment.sessionUserDSO.setLocationId(locationId);
                                }
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getSector() != null) {
                                    LabelInfo sector = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getSector();
                                    Integer sectorId = sector != null ? sector.getId() : null;
                                    Objects.requireNonNull(sectorId);
                                    fragment.sessionUserDSO.sectorId = sectorId;
                                }
                                // Location name first, then zone name, then sector name
                                locationBlock:
                                {
                                    AccessBuilding withLocation = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings()) {
                                        if (((AccessBuilding) item).getLocation() != null) {
                                            withLocation = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    LabelInfo foundLocation;
                                    String locationName = withLocation != null && (foundLocation = withLocation.getLocation()) != null ? foundLocation.getName() : null;
                                    if (!Objects.equals(locationName, "null")) {
                                        AccessBuilding checkedBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getLocation() != null) {
                                                checkedBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo checkedLocation;
                                        String checkedName = checkedBuilding != null && (checkedLocation = checkedBuilding.getLocation()) != null ? checkedLocation.getName() : null;
                                        if (!Objects.equals(checkedName, "-")) {
                                            AccessBuilding shownBuilding = null;
                                            for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings()) {
                                                if (((AccessBuilding) item).getLocation() != null) {
                                                    shownBuilding = (AccessBuilding) item;
                                                    break;
                                                }
                                            }
                                            LabelInfo shownLocation;
                                            String shownName = shownBuilding != null && (shownLocation = shownBuilding.getLocation()) != null ? shownLocation.getName() : null;
                                            fragment.getBinding().locationText.setText(shownName);
                                            break locationBlock;
                                        }
                                    }
                                    AccessBuilding withZone = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings()) {
                                        if (((AccessBuilding) item).getZone() != null) {
                                            withZone = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    LabelInfo foundZone;
                                    String zoneName = withZone != null && (foundZone = withZone.getZone()) != null ? foundZone.getName() : null;
                                    if (!Objects.equals(zoneName, "null")) {
                                        AccessBuilding shownBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getZone() != null) {
                                                shownBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo shownZone;
                                        String shownName = shownBuilding != null && (shownZone = shownBuilding.getZone()) != null ? shownZone.getName() : null;
                                        fragment.getBinding().locationText.setText(shownName);
                                    } else {
                                        AccessBuilding shownBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getSector() != null) {
                                                shownBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo shownSector;
                                        String shownName = shownBuilding != null && (shownSector = shownBuilding.getSector()) != null ? shownSector.getName() : null;
                                        fragment.getBinding().locationText.setText(shownName);
                                    }
                                }
                                // The list is filled only when the first access entry has a
                                // sector; otherwise the adapter created above stays empty.
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings().get(0)).getSector() != null) {
                                    fragment.buildingAdapter.setItems(((Me) LogUtil.itemAt(dataStartMe, i2)).getAccessBuildings());
                                }
                            }
                        }
                        break roleBlock;
                    }
                    // Shows neither the schedule card nor a building list, because
                    // setupRecyclerView and setItems are not called for this role.
                    case "fm": {
                        ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.GONE);
                        ArrayList arrayList3 = dataStartMe.getItems();
                        Objects.requireNonNull(arrayList3);
                        int size3 = arrayList3.size();
                        for (int i3 = 0; i3 < size3; i3++) {
                            Profile profile = ((Me) LogUtil.itemAt(dataStartMe, i3)).getProfile();
                            fragment.getBinding().nameText.setText(profile != null ? profile.getName() : null);
                            fragment.getBinding().groupLayout.setVisibility(View.GONE);
                            Profile profile2 = ((Me) LogUtil.itemAt(dataStartMe, i3)).getProfile();
                            fragment.sessionUserDSO.setProfileId(profile2 != null ? profile2.getId() : null);
                            ArrayList currentItems = dataStartMe.getItems();
                            Objects.requireNonNull(currentItems);
                            // The area-over-building and location-id rules match the kapok roles,
                            // but no sector id is read for this role.
                            if (((Me) currentItems.get(i3)).getAccessBuildings().size() > 0) {
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings().get(0)).getArea() != null) {
                                    LabelInfo area = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings().get(0)).getArea();
                                    Integer areaId = area != null ? area.getId() : null;
                                    Objects.requireNonNull(areaId);
                                    fragment.sessionUserDSO.setBuildingId(areaId);
                                } else if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings().get(0)).getBuilding() != null) {
                                    Building building = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings().get(0)).getBuilding();
                                    Integer buildingId = building != null ? building.getId() : null;
                                    Objects.requireNonNull(buildingId);
                                    fragment.sessionUserDSO.setBuildingId(buildingId);
                                }
                                if (((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings().get(0)).getLocation() != null) {
                                    LabelInfo location = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings().get(0)).getLocation();
                                    Integer locationId = location != null ? location.getId() : null;
                                    Objects.requireNonNull(locationId);
                                    fragment.sessionUserDSO.setLocationId(locationId);
                                }
                                // Location name first, then zone name, then sector name
                                AccessBuilding withLocation = null;
                                for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings()) {
                                    if (((AccessBuilding) item).getLocation() != null) {
                                        withLocation = (AccessBuilding) item;
                                        break;
                                    }
                                }
                                LabelInfo foundLocation;
                                String locationName = withLocation != null && (foundLocation = withLocation.getLocation()) != null ? foundLocation.getName() : null;
                                if (!Objects.equals(locationName, "null")) {
                                    AccessBuilding checkedBuilding = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings()) {
                                        if (((AccessBuilding) item).getLocation() != null) {
                                            checkedBuilding = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    LabelInfo checkedLocation;
                                    String checkedName = checkedBuilding != null && (checkedLocation = checkedBuilding.getLocation()) != null ? checkedLocation.getName() : null;
                                    if (!Objects.equals(checkedName, "-")) {
                                        AccessBuilding shownBuilding = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings()) {
                                            if (((AccessBuilding) item).getLocation() != null) {
                                                shownBuilding = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        LabelInfo shownLocation;
                                        String shownName = shownBuilding != null && (shownLocation = shownBuilding.getLocation()) != null ? shownLocation.getName() : null;
                                        fragment.getBinding().locationText.setText(shownName);
                                        // continue moves to the next item. Nothing follows the
                                        // name steps in this loop body, so it acts like leaving a
                                        // block.
                                        continue;
                                    }
                                }
                                AccessBuilding withZone = null;
                                for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings()) {
                                    if (((AccessBuilding) item).getZone() != null) {
                                        withZone = (AccessBuilding) item;
                                        break;
                                    }
                                }
                                LabelInfo foundZone;
                                String zoneName = withZone != null && (foundZone = withZone.getZone()) != null ? foundZone.getName() : null;
                                if (!Objects.equals(zoneName, "null")) {
                                    AccessBuilding shownBuilding = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings()) {
                                        if (((AccessBuilding) item).getZone() != null) {
                                            shownBuilding = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    LabelInfo shownZone;
                                    String shownName = shownBuilding != null && (shownZone = shownBuilding.getZone()) != null ? shownZone.getName() : null;
                                    fragment.getBinding().locationText.setText(shownName);
                                    // Same early exit once a zone name has been shown.
                                    continue;
                                }
                                // Reached only when the first zone-bearing entry's zone name is
                                // the text "null"; the first entry with a sector then supplies the
                                // text.
                                AccessBuilding withSector = null;
                                for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i3)).getAccessBuildings()) {
                                    if (((AccessBuilding) item).getSector() != null) {
                                        withSector = (AccessBuilding) item;
                                        break;
                                    }
                                }
                                LabelInfo shownSector;
                                String sectorName = withSector != null && (shownSector = withSector.getSector()) != null ? shownSector.getName() : null;
                                fragment.getBinding().locationText.setText(sectorName);
                            }
                        }
                        break roleBlock;
                    }
                    // Like kapok-indoor, but the ids and names come from the Building object
                    // nested in each access entry rather than from the entry itself.
                    case "security-indoor": {
                        fragment.setupRecyclerView();
                        ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.VISIBLE);
                        ArrayList arrayList4 = dataStartMe.getItems();
                        Objects.requireNonNull(arrayList4);
                        int size4 = arrayList4.size();
                        for (int i4 = 0; i4 < size4; i4++) {
                            Profile profile = ((Me) LogUtil.itemAt(dataStartMe, i4)).getProfile();
                            fragment.getBinding().nameText.setText(profile != null ? profile.getName() : null);
                            fragment.getBinding().groupLayout.setVisibility(View.GONE);
                            Profile profile2 = ((Me) LogUtil.itemAt(dataStartMe, i4)).getProfile();
                            fragment.sessionUserDSO.setProfileId(profile2 != null ? profile2.getId() : null);
                            ArrayList currentItems = dataStartMe.getItems();
                            Objects.requireNonNull(currentItems);
                            // Same rule as kapok-indoor: only a schedule name equal to the text
                            // "null" hides the card.
                            if (!Objects.equals(((Me) currentItems.get(i4)).getScheduleName(), "null")) {
                                ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.VISIBLE);
                                fragment.getBinding().scheduleNameText.setText(((Me) LogUtil.itemAt(dataStartMe, i4)).getScheduleName());
                                fragment.getBinding().scheduleTimeText.setText(StringUtils.join(((Me) LogUtil.itemAt(dataStartMe, i4)).getScheduleStart(), " - ", ((Me) LogUtil.itemAt(dataStartMe, i4)).getScheduleEnd()));
                                fragment.getBinding().shiftTimeText.setText(StringUtils.join(((Me) LogUtil.itemAt(dataStartMe, i4)).getShiftStart(), " - ", ((Me) LogUtil.itemAt(dataStartMe, i4)).getShiftEnd()));
                            } else {
                                ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.GONE);
                            }
                            if (((Me) LogUtil.itemAt(dataStartMe, i4)).getAccessBuildings().size() > 0) {
                                // No area check for this role. The first entry's building id is
                                // required, and requireNonNull throws when that entry has no
                                // building or the building has no id.
                                Building firstBuilding = ((AccessBuilding) ((Me) LogUtil.itemAt(dataStartMe, i4)).getAccessBuildings().get(0)).getBuilding();
                                Integer buildingId = firstBuilding != null ? firstBuilding.getId() : null;
                                Objects.requireNonNull(buildingId);
                                fragment.sessionUserDSO.setBuildingId(buildingId);
                                ArrayList latestItems = dataStartMe.getItems();
                                Objects.requireNonNull(latestItems);
                                // Building location name first, then building zone name
                                locationBlock:
                                {
                                    AccessBuilding withLocation = null;
                                    // Looks for the first entry whose nested building has a
                                    // location; entries without a building are skipped.
                                    for (Object item : ((Me) latestItems.get(i4)).getAccessBuildings()) {
                                        Building itemBuilding = ((AccessBuilding) item).getBuilding();
                                        if ((itemBuilding != null ? itemBuilding.getLocation() : null) != null) {
                                            withLocation = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    Building foundBuilding;
                                    LabelInfo foundLocation;
                                    String locationName = withLocation != null && (foundBuilding = withLocation.getBuilding()) != null && (foundLocation = foundBuilding.getLocation()) != null ? foundLocation.getName() : null;
                                    // A building location named "null" or "-" gives way to the
                                    // building zone, as with the entry-level names of the kapok
                                    // roles.
                                    if (!Objects.equals(locationName, "null")) {
                                        AccessBuilding checkedAccess = null;
                                        for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i4)).getAccessBuildings()) {
                                            Building itemBuilding = ((AccessBuilding) item).getBuilding();
                                            if ((itemBuilding != null ? itemBuilding.getLocation() : null) != null) {
                                                checkedAccess = (AccessBuilding) item;
                                                break;
                                            }
                                        }
                                        Building checkedBuilding;
                                        LabelInfo checkedLocation;
                                        String checkedName = checkedAccess != null && (checkedBuilding = checkedAccess.getBuilding()) != null && (checkedLocation = checkedBuilding.getLocation()) != null ? checkedLocation.getName() : null;
                                        if (!Objects.equals(checkedName, "-")) {
                                            AccessBuilding shownAccess = null;
                                            for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i4)).getAccessBuildings()) {
                                                Building itemBuilding = ((AccessBuilding) item).getBuilding();
                                                if ((itemBuilding != null ? itemBuilding.getLocation() : null) != null) {
                                                    shownAccess = (AccessBuilding) item;
                                                    break;
                                                }
                                            }
                                            Building shownBuilding;
                                            LabelInfo shownLocation;
                                            String shownName = shownAccess != null && (shownBuilding = shownAccess.getBuilding()) != null && (shownLocation = shownBuilding.getLocation()) != null ? shownLocation.getName() : null;
                                            fragment.getBinding().locationText.setText(shownName);
                                            break locationBlock;
                                        }
                                    }
                                    // There is no sector fallback here: the zone name of the first
                                    // entry whose building has a zone is shown, and the text is
                                    // cleared when no entry has one.
                                    AccessBuilding withZone = null;
                                    for (Object item : ((Me) LogUtil.itemAt(dataStartMe, i4)).getAccessBuildings()) {
                                        Building itemBuilding = ((AccessBuilding) item).getBuilding();
                                        if ((itemBuilding != null ? itemBuilding.getZone() : null) != null) {
                                            withZone = (AccessBuilding) item;
                                            break;
                                        }
                                    }
                                    Building zoneBuilding;
                                    LabelInfo foundZone;
                                    String zoneName = withZone != null && (zoneBuilding = withZone.getBuilding()) != null && (foundZone = zoneBuilding.getZone()) != null ? foundZone.getName() : null;
                                    fragment.getBinding().locationText.setText(zoneName);
                                }
                                // The whole access list goes to the adapter, even when no name was
                                // found.
                                fragment.buildingAdapter.setItems(((Me) LogUtil.itemAt(dataStartMe, i4)).getAccessBuildings());
                            }
                        }
                        break roleBlock;
                    }
                    // Runs the same steps as the fallback below: name, group row and post details,
                    // all taken from the first group of each item.
                    case "security": {
                        ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.GONE);
                        ArrayList arrayList5 = dataStartMe.getItems();
                        Objects.requireNonNull(arrayList5);
                        int size5 = arrayList5.size();
                        for (int i5 = 0; i5 < size5; i5++) {
                            Profile profile = ((Me) LogUtil.itemAt(dataStartMe, i5)).getProfile();
                            fragment.getBinding().nameText.setText(profile != null ? profile.getName() : null);
                            ArrayList currentItems = dataStartMe.getItems();
                            Objects.requireNonNull(currentItems);
                            // Without groups, the post description saved in the session by an
                            // earlier load is shown, and the building id and post fields keep
                            // their earlier values.
                            if (((Me) currentItems.get(i5)).getGroups().size() > 0) {
                                // The group row becomes visible only here and in the fallback; the
                                // other roles hide it.
                                fragment.getBinding().groupLayout.setVisibility(View.VISIBLE);
                                fragment.getBinding().groupText.setText(((Group) ((Me) LogUtil.itemAt(dataStartMe, i5)).getGroups().get(0)).getName());
                                Post post = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i5)).getGroups().get(0)).getPost();
                                LabelInfo postLocation;
                                String locationName = post != null && (postLocation = post.getLocation()) != null ? postLocation.getName() : null;
                                Post post2 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i5)).getGroups().get(0)).getPost();
                                // The location text puts the post's location name and the post
                                // description on separate lines, with a newline between them.
                                fragment.getBinding().locationText.setText(StringUtils.join(locationName, "\n", post2 != null ? post2.getDescription() : null));
                                Post post3 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i5)).getGroups().get(0)).getPost();
                                LabelInfo post3Location;
                                DetailRef detail;
                                BuildingRef buildingRef;
                                // The building id comes from post, then location, then detail,
                                // then building; requireNonNull throws if any link in that chain
                                // or the id itself is missing.
                                Integer buildingId = post3 != null && (post3Location = post3.getLocation()) != null && (detail = post3Location.detail) != null && (buildingRef = detail.building) != null ? buildingRef.id : null;
                                Objects.requireNonNull(buildingId);
                                fragment.sessionUserDSO.setBuildingId(buildingId);
                                Post post4 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i5)).getGroups().get(0)).getPost();
                                // postDescription and postLocation are kept in the session so that
                                // a later load without groups can still show the description.
                                fragment.sessionUserDSO.postDescription = post4 != null ? post4.getDescription() : null;
                                Post post5 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i5)).getGroups().get(0)).getPost();
                                LabelInfo post5Location;
                                fragment.sessionUserDSO.postLocation = post5 != null && (post5Location = post5.getLocation()) != null ? post5Location.getName() : null;
                            } else {
                                fragment.getBinding().locationText.setText(fragment.sessionUserDSO.postDescription);
                            }
                            Profile profile2 = ((Me) LogUtil.itemAt(dataStartMe, i5)).getProfile();
                            // Whichever branch ran, profileId ends up as the last item's profile
                            // id, or null when that item has no profile.
                            fragment.sessionUserDSO.setProfileId(profile2 != null ? profile2.getId() : null);
                        }
                        break roleBlock;
                    }
                    default:
                        break;
                }
            }
            ((CardView) fragment.getBinding().scheduleCard).setVisibility(View.GONE);
            // Fallback for null and unmatched roles; it matches the security case line for line.
            ArrayList arrayList6 = dataStartMe.getItems();
            Objects.requireNonNull(arrayList6);
            int size6 = arrayList6.size();
            for (int i6 = 0; i6 < size6; i6++) {
                Profile profile = ((Me) LogUtil.itemAt(dataStartMe, i6)).getProfile();
                fragment.getBinding().nameText.setText(profile != null ? profile.getName() : null);
                ArrayList currentItems = dataStartMe.getItems();
                Objects.requireNonNull(currentItems);
                if (((Me) currentItems.get(i6)).getGroups().size() > 0) {
                    fragment.getBinding().groupLayout.setVisibility(View.VISIBLE);
                    fragment.getBinding().groupText.setText(((Group) ((Me) LogUtil.itemAt(dataStartMe, i6)).getGroups().get(0)).getName());
                    Post post = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i6)).getGroups().get(0)).getPost();
                    LabelInfo postLocation;
                    String locationName = post != null && (postLocation = post.getLocation()) != null ? postLocation.getName() : null;
                    Post post2 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i6)).getGroups().get(0)).getPost();
                    fragment.getBinding().locationText.setText(StringUtils.join(locationName, "\n", post2 != null ? post2.getDescription() : null));
                    Post post3 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i6)).getGroups().get(0)).getPost();
                    LabelInfo post3Location;
                    DetailRef detail;
                    BuildingRef buildingRef;
                    Integer buildingId = post3 != null && (post3Location = post3.getLocation()) != null && (detail = post3Location.detail) != null && (buildingRef = detail.building) != null ? buildingRef.id : null;
                    Objects.requireNonNull(buildingId);
                    fragment.sessionUserDSO.setBuildingId(buildingId);
                    Post post4 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i6)).getGroups().get(0)).getPost();
                    fragment.sessionUserDSO.postDescription = post4 != null ? post4.getDescription() : null;
                    Post post5 = ((Group) ((Me) LogUtil.itemAt(dataStartMe, i6)).getGroups().get(0)).getPost();
                    LabelInfo post5Location;
                    fragment.sessionUserDSO.postLocation = post5 != null && (post5Location = post5.getLocation()) != null ? post5Location.getName() : null;
                } else {
                    fragment.getBinding().locationText.setText(fragment.sessionUserDSO.postDescription);
                }
                Profile profile2 = ((Me) LogUtil.itemAt(dataStartMe, i6)).getProfile();
                fragment.sessionUserDSO.setProfileId(profile2 != null ? profile2.getId() : null);
            }
        }
        // The active-tour step runs for every role once the layout step has finished without
        // throwing.
        DataStartMe currentData = fragment.profileData;
        Objects.requireNonNull(currentData);
        // Start data without an activeTours list throws here; an empty list means no tour is
        // running.
        ArrayList arrayList7 = currentData.activeTours;
        Objects.requireNonNull(arrayList7);

        if (arrayList7.size() > 0) {
            DataStartMe latestData = fragment.profileData;
            Objects.requireNonNull(latestData);
            ArrayList activeTours = latestData.activeTours;
            ActiveTour activeTour;
            // Only the first active tour counts, so for activeTours [tour 15, tour 16] the id is
            // 15. A null first element throws in requireNonNull.
            Integer activeTourId = activeTours != null && (activeTour = (ActiveTour) activeTours.get(0)) != null ? activeTour.id : null;
            Objects.requireNonNull(activeTourId);
            // Sets the field that fetchTourData reads, and below that the session copy.
            int tourId = fragment.tourId = activeTourId;

            fragment.sessionUserDSO.tourId = tourId;
        } else {
            // Only the session copy is reset here. The tourId field keeps its previous value,
            // which is 0 on a fresh fragment.
            fragment.sessionUserDSO.tourId = 0;
        }
        // Saves every id written above through the same store that loadUser read from in
        // onViewCreated.
        fragment.userDSOPreference.saveUser(fragment.sessionUserDSO);
        // The tour request is sent after each start-data load, with whatever tourId the field
        // holds.
        fragment.fetchTourData();
    }

    /**
     * Inflates the home layout and looks up each required child by id, stopping at the first one
     * that is missing. The found views become the HomeLayoutBinding, and the root view is
     * returned.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(2131493159, viewGroup, false);
        // i is set to each id just before its lookup, so the exception at the end names the first
        // child that was not found.
        int i = 2131296508;
        CardView cardView = (CardView) e_2.v(inflate, 2131296508);
        if (cardView != null) {
            i = 2131296618;
            FloatingActionButton floatingActionButton = (FloatingActionButton) e_2.v(inflate, 2131296618);
            if (floatingActionButton != null) {
                i = 2131296763;
                ImageView imageView = (ImageView) e_2.v(inflate, 2131296763);
                if (imageView != null) {
                    i = 2131296801;
                    // Some children are only checked for presence and are not passed to the
                    // binding.
                    if ((ImageView) e_2.v(inflate, 2131296801) != null) {
                        i = 2131296847;
                        if ((LinearLayout) e_2.v(inflate, 2131296847) != null) {
                            i = 2131296857;
                            if ((LinearLayout) e_2.v(inflate, 2131296857) != null) {
                                i = 2131296870;
                                LinearLayout linearLayout3 = (LinearLayout) e_2.v(inflate, 2131296870);
                                if (linearLayout3 != null) {
                                    i = 2131297015;
                                    if ((LinearLayout) e_2.v(inflate, 2131297015) != null) {
                                        i = 2131297140;
                                        RelativeLayout relativeLayout = (RelativeLayout) e_2.v(inflate, 2131297140);
                                        if (relativeLayout != null) {
                                            i = 2131297164;
                                            RecyclerView recyclerView = (RecyclerView) e_2.v(inflate, 2131297164);
                                            if (recyclerView != null) {
                                                i = 2131297252;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) e_2.v(inflate, 2131297252);
                                                if (swipeRefreshLayout != null) {
                                                    i = 2131297522;
                                                    TextView textView = (TextView) e_2.v(inflate, 2131297522);
                                                    if (textView != null) {
                                                        i = 2131297534;
                                                        TextView textView2 = (TextView) e_2.v(inflate, 2131297534);
                                                        if (textView2 != null) {
                                                            i = 2131297576;
                                                            TextView textView3 = (TextView) e_2.v(inflate, 2131297576);
                                                            if (textView3 != null) {
                                                                i = 2131297580;
                                                                TextView textView4 = (TextView) e_2.v(inflate, 2131297580);
                                                                if (textView4 != null) {
                                                                    i = 2131297584;
                                                                    TextView textView5 = (TextView) e_2.v(inflate, 2131297584);
                                                                    if (textView5 != null) {
                                                                        i = 2131297585;
                                                                        TextView textView6 = (TextView) e_2.v(inflate, 2131297585);
                                                                        if (textView6 != null) {
                                                                            i = 2131297622;
                                                                            TextView textView7 = (TextView) e_2.v(inflate, 2131297622);
                                                                            if (textView7 != null) {
                                                                                i = 2131297657;
                                                                                if ((TextView) e_2.v(inflate, 2131297657) != null) {
                                                                                    // The inflated root is cast to CoordinatorLayout; it
                                                                                    // is both the binding's root and the view returned.
                                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                                                    this.binding = new HomeLayoutBinding(coordinatorLayout, cardView, floatingActionButton, imageView, linearLayout3, relativeLayout, recyclerView, swipeRefreshLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                                    return coordinatorLayout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup gave null; getResourceName turns i into the id's resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Clearing the binding releases the old views while the fragment itself lives on; getBinding
     * throws from this point until the next onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Order matters here: the store and the session user must exist before loadTourData reads the
     * token, and the observers are attached before the first request starts.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Built from the host activity rather than from the fragment.
        AppDataHelper userDSOPreference = new AppDataHelper(requireActivity());
        this.userDSOPreference = userDSOPreference;
        this.userPreference = userDSOPreference;
        sessionUserDSO = userDSOPreference.loadUser();
        sessionUser = sessionUserDSO;
        // Created once per view; showCheckoutDialog and onActivityResult both use this instance.
        bottomSheetDialog = new BottomSheetDialog(requireActivity());

        // Taps on the start image go to this fragment's onClick; the swipe layout gets a
        // RefreshListener that holds this fragment.
        HomeLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        ((ImageView) binding.startImage).setOnClickListener(this);
        HomeLayoutBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        ((SwipeRefreshLayout) binding2.swipeRefresh).setOnRefreshListener(new RefreshListener(11, this));

        // NewInstanceFactory builds the start and track ViewModels through their no-argument
        // constructors, while the draft one uses the provider's default factory. All three are
        // kept per fragment, so they outlive a re-created view.
        this.startMeViewModel = (StartViewModel) new ViewModelProvider(this, new NewInstanceFactory()).get(StartViewModel.class);
        this.trackViewModel = (TrackViewModel) new ViewModelProvider(this, new NewInstanceFactory()).get(TrackViewModel.class);
        this.draftViewModel = (DraftViewModel) new ViewModelProvider(this).get(DraftViewModel.class);
        StartViewModel startViewModel = this.startMeViewModel;
        LifecycleOwner lifecycle = getViewLifecycleOwner();
        // Each HomeDataHandler gets its own index from 0 to 6, paired here with one LiveData.
        // Every observer follows the view lifecycle, so it stops when the view is destroyed.
        HomeDataHandler checkoutListener = new HomeDataHandler(this, 0);
        startViewModel.startLiveData.observe(lifecycle, new ObserverForwarder(checkoutListener, 14));
        StartViewModel startViewModel2 = this.startMeViewModel;
        lifecycle = getViewLifecycleOwner();
        checkoutListener = new HomeDataHandler(this, 1);
        startViewModel2.startErrorLiveData.observe(lifecycle, new ObserverForwarder(checkoutListener, 14));
        TrackViewModel trackViewModel = this.trackViewModel;
        lifecycle = getViewLifecycleOwner();
        checkoutListener = new HomeDataHandler(this, 2);
        trackViewModel.tourLiveData.observe(lifecycle, new ObserverForwarder(checkoutListener, 14));
        StartViewModel startViewModel3 = this.startMeViewModel;
        lifecycle = getViewLifecycleOwner();
        checkoutListener = new HomeDataHandler(this, 3);
        startViewModel3.shiftLiveData.observe(lifecycle, new ObserverForwarder(checkoutListener, 14));
        startViewModel3 = this.startMeViewModel;
        lifecycle = getViewLifecycleOwner();
        checkoutListener = new HomeDataHandler(this, 4);
        startViewModel3.shiftErrorLiveData.observe(lifecycle, new ObserverForwarder(checkoutListener, 14));
        trackViewModel = this.trackViewModel;
        lifecycle = getViewLifecycleOwner();
        checkoutListener = new HomeDataHandler(this, 5);
        trackViewModel.tourErrorLiveData.observe(lifecycle, new ObserverForwarder(checkoutListener, 14));
        DraftViewModel draftViewModel = this.draftViewModel;
        checkoutListener = new HomeDataHandler(this, 6);
        // Draft updates are observed with the view's lifecycle owner, like the observers above.
        draftViewModel.draftLiveData.observe(getViewLifecycleOwner(), new ObserverForwarder(checkoutListener, 14));
        // Starts the first load once every observer is in place.
        loadTourData();
    }

    /**
     * Returns the binding, or throws a NullPointerException outside the view's life, for example
     * when a response arrives after onDestroyView.
     */
    public final HomeLayoutBinding getBinding() {
        Objects.requireNonNull(binding);
        return binding;
    }

    // Requests the data of the active tour
    public final void fetchTourData() {

        // Reads the session object that applyProfileData has just saved; the token in it is the
        // one loaded in onViewCreated.
        SessionUser sessionUser = this.sessionUserDSO;

        // String.valueOf turns a null token into the text "null", so the header then carries that
        // text instead of the call failing.
        String userToken = String.valueOf(sessionUser.token);
        TrackViewModel trackViewModel = this.trackViewModel;
        FragmentActivity activity = requireActivity();
        int tourId = this.tourId;
        // This value is only logged. The request below builds its own path by concatenating tourId
        // onto the tour endpoint, so 15 gives a path ending in /tour/15.
        String url = LogUtil.append("https://api.example/new/api/v2/security/tour/", tourId);
        Log.d(trackViewModel.tag, url);
        // Passed empty to TrackCallback, along with the activity and the ViewModel the callback is
        // built with.
        ArrayList list = new ArrayList();
        GetRequest request = Http.get("https://api.example/new/api/v2/security/tour/" + tourId);
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", "Bearer ".concat(userToken));
        request.priority = 2;
        // Nothing comes back from this method; the response is handled by TrackCallback, which
        // holds trackViewModel and the activity.
        request.build().execute(new TrackCallback(trackViewModel, list, activity, 0));
    }

    /**
     * Starts a start-data load: it shows both loading indicators, blocks the start image, writes
     * today's date and asks startMeViewModel for the start info with the device's UTC offset. It
     * is called from onViewCreated and after a submitted check-in or checklist.
     */
    public final void loadTourData() {

        HomeLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);

        // The host must be SECHomeActivity; any other activity makes this cast throw
        // ClassCastException.
        FrameLayout linearLayout = (FrameLayout) ((h1_2) ((SECHomeActivity) requireActivity()).getBinding().loadingOverlay).n;
        linearLayout.setVisibility(View.VISIBLE);

        HomeLayoutBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        ((ImageView) binding2.startImage).setClickable(false);

        // Style 0 is DateFormat.FULL, so the text has weekday, day, month name and year in
        // Indonesian.
        String format = DateFormat.getDateInstance(0, this.indonesianLocale).format(this.currentDate);
        HomeLayoutBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        binding3.dateText.setText(format);
        // UTC offset in whole hours
        String valueOf = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);

        // getOffset gives milliseconds, including daylight saving, and integer division truncates
        // toward zero. So UTC+7 (25200000) gives "7" and UTC+5:30 (19800000) gives "5". The string
        // is logged and sent with the request.
        String message = StringUtils.concat("waktu zone = ", valueOf);
        Log.d(this.TAG, message);
        SessionUser sessionUser = this.sessionUserDSO;
        // The same null-to-"null" rule for the token applies here as in fetchTourData.
        String userToken = String.valueOf(sessionUser.token);
        StartViewModel startViewModel = this.startMeViewModel;
        // The host is also cast to BaseActivity here, so it must be of both types.
        startViewModel.loadStartInfo((BaseActivity) requireActivity(), userToken, valueOf);
    }

    /**
     * Shows str as the message of a checkout sheet that cannot be cancelled, titled "Informasi
     * Checkout" (checkout information), with "Ya" (yes) on the confirm button.
     */
    public final void showCheckoutDialog(String str) {

        // A new binding for each call replaces the content view of the one shared dialog rather
        // than opening a second dialog.
        bottomSheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(requireContext()));
        RelativeLayout root = (RelativeLayout) bottomSheetBinding.rootLayout;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        bottomSheetDialog.setContentView(root);
        ((TextView) bottomSheetBinding.titleText).setText("Informasi Checkout");
        ((TextView) bottomSheetBinding.messageText).setText(str);
        ((AppCompatButton) bottomSheetBinding.confirmButton).setText("Ya");
        // Not cancelable: back presses and taps outside leave it open until code dismisses it, as
        // onActivityResult does for codes 206 and 207.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        ((AppCompatButton) bottomSheetBinding.button).setOnClickListener(new ProfileActionListener(this, 0));
    }

    /**
     * Each call makes a new ReportListAdapter and attaches it, dropping the items held by the
     * previous one; applyProfileData calls it before any setItems.
     */
    public final void setupRecyclerView() {

        this.buildingAdapter = new ReportListAdapter(0);

        HomeLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        ((RecyclerView) binding.sectorRecycler).setHasFixedSize(true);
        HomeLayoutBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);

        RecyclerView recyclerView = (RecyclerView) binding2.sectorRecycler;
        ReportListAdapter reportDetailsAdapter = this.buildingAdapter;
        recyclerView.setAdapter(reportDetailsAdapter);
    }

    /**
     * Dispatches on the tapped view's id. One id runs the SOS double tap, one opens drafts, one
     * runs the role-based start or check-in flow and one opens the uniform checklist; any other id
     * does nothing.
     */
    @Override
    public final void onClick(View view) {
        Pair[] transitions = new Pair[1];
        HomeLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        transitions[0] = new Pair(binding.groupLayout, "anim_group");
        ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), transitions);
        // A null view gives a null id, which matches none of the ids, so nothing happens.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != 2131297140) {
            if (valueOf != null && valueOf.intValue() == 2131296788) {
                // Request code 356 is what onActivityResult uses to recognise the draft result.
                startActivityForResult(new Intent(requireActivity(), DraftActivity.class), 356);
            } else if (valueOf == null || valueOf.intValue() != 2131296763) {
                if (valueOf != null && valueOf.intValue() == 2131296618) {
                    // Request code 207 brings back submitChecklistBool in onActivityResult.
                    startActivityForResult(new Intent(requireActivity(), ChecklistUniformActivity.class), 207);
                }
            } else {
                SessionUser sessionUser = this.sessionUserDSO;
                // kapok-indoor and fm share the building access check, kapok has the sector check,
                // and any other role goes straight to the tour choice.
                if (Objects.equals(sessionUser.role, "kapok-indoor") || Objects.equals(sessionUser.role, "fm")) {
                    DataStartMe dataStartMe = this.profileData;
                    // The access check is skipped while profileData is still null, for example
                    // before the first start data; the tour choice below then runs without it.
                    if (dataStartMe != null) {
                        ArrayList arrayList = dataStartMe.items;
                        if (arrayList != null) {
                            // Only the first item is checked; an empty items list makes get(0)
                            // throw IndexOutOfBoundsException.
                            Me me = (Me) arrayList.get(0);
                            if (me != null && me.accessList.size() == 0) {
                                // The toast reads "You do not have access to the building!" and
                                // the flow stops here.
                                ToastHelper.make(1, requireActivity(), "Anda tidak memiliki akses ke gedung!").show();
                                return;
                            }
                        }
                    }
                    // A started tour opens StartActivity with the profile data and, if set, the
                    // tour date; otherwise check-in opens. Both use request code 206.
                    if (isTourStarted) {
                        Intent intent = new Intent(requireActivity(), StartActivity.class);
                        intent.putExtra("extra_data_profil", this.profileData);
                        String str = this.tourDate;
                        if (str != null) {
                            intent.putExtra("extra_data_profil_datetour", str);
                        }
                        startActivityForResult(intent, 206);
                    } else {
                        startActivityForResult(new Intent(requireActivity(), CheckinActivity.class), 206);
                    }
                } else if (Objects.equals(sessionUser.role, "kapok")) {
                    DataStartMe startMe = this.profileData;
                    if (startMe != null) {
                        ArrayList m = startMe.items;
                        if (m != null) {
                            Me me = (Me) m.get(0);
                            if (me != null && me.accessList.size() == 0) {
                                // The toast reads "You do not have access to the sector!" and the
                                // flow stops here.
                                ToastHelper.make(1, requireActivity(), "Anda tidak memiliki akses ke sector!").show();
                                return;
                            }
                        }
                    }
                    if (isTourStarted) {
                        Intent intent = new Intent(requireActivity(), StartActivity.class);
                        intent.putExtra("extra_data_profil", this.profileData);
                        String str = this.tourDate;
                        if (str != null) {
                            intent.putExtra("extra_data_profil_datetour", str);
                        }
                        startActivityForResult(intent, 206);
                    } else {
                        startActivityForResult(new Intent(requireActivity(), CheckinActivity.class), 206);
                    }
                } else {
                    // Covers roles without an access check, including security, null and unmatched
                    // roles.
                    if (isTourStarted) {
                        Intent intent = new Intent(requireActivity(), StartActivity.class);
                        intent.putExtra("extra_data_profil", this.profileData);
                        String tourDate = this.tourDate;
                        if (tourDate != null) {
                            intent.putExtra("extra_data_profil_datetour", tourDate);
                        }
                        startActivityForResult(intent, 206);
                        return;
                    }

                    startActivityForResult(new Intent(requireActivity(), CheckinActivity.class), 206);
                }
            }
        } else {
            // SOS needs a second tap within two seconds
            if (sosPending) {
                // The second tap opens SOS and clears the flag without showing the hint again.
                startActivity(new Intent(requireActivity(), SOSActivity.class));
                // Cleared before returning, so a third tap starts a new double tap.
                sosPending = false;
                return;
            }
            // First tap: arms the flag and shows the hint "Click once more for SOS".
            sosPending = true;
            ToastHelper.make(0, requireActivity(), "Klik sekali lagi untuk sos").show();
            // TaskRunner(8, this) is posted to the main thread to run 2000 ms after this first
            // tap.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(8, this), 2000L);
        }
    }

    /**
     * Handles results by request code. 206 (check-in or start) and 207 (checklist) close the
     * checkout sheet, store the submitted flag and reload when it is true; 356 (drafts) reloads
     * drafts when asked. Results other than RESULT_OK (-1) are ignored.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Stays null when no data intent came back.
        Boolean bool = null;
        if (i != 206) {
            if (i != 207) {
                if (i == 356 && i2 == -1) {
                    // Only a RESULT_OK whose intent carries refresh set to true reloads the
                    // drafts; a missing intent or extra does nothing.
                    if (Objects.equals(intent != null ? Boolean.valueOf(intent.getBooleanExtra("refresh", false)) : null, Boolean.TRUE)) {
                        DraftViewModel draftViewModel = this.draftViewModel;
                        draftViewModel.loadDrafts();
                    }
                }
            } else if (i2 == -1) {
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                // Dismissed only if it is showing, so a sheet that is already closed is left
                // alone.
                if (bottomSheetDialog.isShowing()) {
                    BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                    bottomSheetDialog2.dismiss();
                }
                if (intent != null) {
                    bool = Boolean.valueOf(intent.getBooleanExtra("submitChecklistBool", false));
                }
                // A RESULT_OK without a data intent leaves bool null, and requireNonNull then
                // throws a NullPointerException.
                Objects.requireNonNull(bool);
                this.checklistSubmitted = bool.booleanValue();
                // The flag is unboxed here; true turns on the refresh indicator and starts a new
                // start-data load.
                if (bool) {
                    HomeLayoutBinding binding = this.binding;
                    Objects.requireNonNull(binding);
                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
                    // loadTourData turns the refresh indicator on again itself, so the line above
                    // only does it a step earlier.
                    loadTourData();
                }
            }
        } else if (i2 == -1) {
            BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
            if (bottomSheetDialog.isShowing()) {
                BottomSheetDialog bottomSheetDialog3 = this.bottomSheetDialog;
                bottomSheetDialog3.dismiss();
            }
            if (intent != null) {
                bool = Boolean.valueOf(intent.getBooleanExtra("submitCheckinBool", false));
            }
            // Same rule as for 207: a RESULT_OK without an intent throws here.
            Objects.requireNonNull(bool);
            this.checkinSubmitted = bool.booleanValue();
            if (bool) {
                HomeLayoutBinding binding2 = this.binding;
                Objects.requireNonNull(binding2);
                ((SwipeRefreshLayout) binding2.swipeRefresh).setRefreshing(true);
                // Reloads the start data after a submitted check-in, which leads to the tour being
                // requested again.
                loadTourData();
            }
        }
    }
}
