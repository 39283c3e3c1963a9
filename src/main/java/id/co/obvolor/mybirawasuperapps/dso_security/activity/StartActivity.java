/*
 * Runs the screen that starts a patrol: it shows the signed-in user's profile and assignment from
 * the launching intent, with a map, live location updates, an SOS shortcut, a checkout
 * confirmation sheet and a link to the checkpoint screen. onCreate builds the view binding, loads
 * the session user and picks a layout variant by user type. It then wires the location callback,
 * client and request before starting updates, and observes ViewModel LiveData through handler
 * objects. Those handlers, the map listeners and the click listeners all get this activity and
 * work through its public fields, so those fields are the state they share. The two fetch methods
 * send authorised GET requests whose JSON results go to handlers bound to a ViewModel and to this
 * activity.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import session.SessionUser;

import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.CheckoutClickListener;
import app.checkin.flow.CheckoutConfirmationCoroutine;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.MapReadyListener;
import app.checkin.flow.ObserverForwarder;
import app.checkin.flow.StartActivityHandler;
import app.checkin.flow.StartActivityTask;

import app.adapter.ReportListAdapter;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import holder.ItemHolder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.settings.SettingsHelper;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import watermark.WatermarkListener;

import id.co.obvolor.mybirawasuperapps.dso_security.R;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.GeofenceTransitionsJobIntentService;

import app.widget.CheckpointErrorHandler;

import tracking.TrackingResultHandler;

import com.google.android.gms.maps.GoogleMap;

import app.core.AppHelper;

import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.Group;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.Sector;

import app.user.Profile;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.security.CheckpointViewModel;
import app.security.DashboardViewModel;
import app.security.DraftViewModel;
import app.security.SummaryViewModel;
import app.security.TrackViewModel;

import app.messaging.MultiTaskHandler;
import network.Http;
import app.messaging.RequestBuilder;
import toast.ToastHelper;
import app.util.LogUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import androidx.appcompat.app.ActionBar;
import refresh.RefreshRunnable;
import com.google.android.gms.maps.model.Marker;
import databinding.CheckpointBinding;
import navigation.NavigationHelper;
import androidx.core.app.ActivityCompat;

import util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Acts as the click listener for its own buttons and as a watermark listener. Its public fields
 * are the state that the helper objects built with this activity read.
 */
public final class StartActivity extends BaseActivity implements View.OnClickListener, WatermarkListener {

    /**
     * Set to 0 in the static block below. TRACKING_FLAG and startValue copy its value.
     */
    public static final int DEFAULT_ZERO;
    /**
     * Set by the first tap on the shift button and cleared when the SOS screen opens. While it is
     * true, the next tap opens SOS.
     */
    public boolean sosPressed;
    public boolean tourStopped;
    public boolean isMockLocation;
    public AppDataHelper appDataHelper;
    // The same store under the name the checkpoint handler reads (set with it).
    public AppDataHelper userDSOPreference;
    public SessionUser sessionUser;
    // The same user under the name the location, checkout and checkpoint handlers read (set with it).
    public SessionUser sessionUserDSO;
    public ReportListAdapter adapterBuildingSector;
    public SummaryViewModel viewmodelTour;
    public CheckpointViewModel viewmodelCheckpoint;
    public DashboardViewModel viewmodelSequence;
    public TrackViewModel viewmodelTrack;
    public DraftViewModel viewmodelDraft;
    /**
     * Parcelable taken from the "extra_data_profil" extra. onCreate dereferences it with no null
     * check, so the launching intent must carry it.
     */
    public DataStartMe dataIntent;
    /**
     * Raw text from "extra_data_profil_datetour". It must match the yyyy-MM-dd HH:mm:ss pattern of
     * dateFormat, because a parse failure is rethrown out of onCreate.
     */
    public String tourDateTime;
    /**
     * Never assigned in this class. moveCameraTo and enableMyLocation dereference it, so it must
     * be set before either runs.
     */
    public GoogleMap googleMap;
    public FusedLocationProviderClient locationProviderClient;
    public LocationRequest locationRequest;
    public LocationResultCallback locationCallback;
    public boolean mapReady;
    public Marker marker;
    public CheckpointErrorHandler errorHandler;
    // The same handler under the name the location callback reads (set with it).
    public CheckpointErrorHandler firebaseHelper;
    /**
     * Main-looper handler created in onCreate. onResume posts refreshTask to it and onPause
     * removes it, so onCreate must have run first.
     */
    public Handler mainHandler;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * latitude and longitude are never written in this class. The checkout confirmation opens only
     * once both are non-null.
     */
    public String latitude;
    public String longitude;
    /**
     * Sent as the "checkpoint_id" extra to CheckpointActivity. It stays 0 unless something holding
     * this activity assigns it.
     */
    public int checkpointId;
    public AppHelper appHelper;
    // The same geofence helper under the name the checkpoint handler reads (set with it).
    public AppHelper repository;
    public CheckpointBinding binding;
    /**
     * Replaced on every checkout tap by a freshly inflated layout, whose root becomes the bottom
     * sheet's content.
     */
    public AppHelper dialogBinding;
    public final String logTag;
    public final String TAG;
    public final String tag;
    /**
     * Starts empty. It is also exposed as checkpointItems, so a change made through either name is
     * seen through both.
     */
    public final ArrayList pendingItems;
    // The same list under the name the checkpoint handler reads (set with it).
    public final ArrayList checkpointItems;
    public boolean firstLaunch;
    public final ItemHolder itemHolder;
    // The same holder under the name the map listener reads (set with it).
    public final ItemHolder cameraFactory;
    public final ItemHolder otherHolder;
    public final SettingsHelper settingsHelper;
    public boolean defaultFlag;
    /**
     * Parses tourDateTime in onCreate. SimpleDateFormat is not thread-safe, and every use in this
     * class runs on the main thread.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Formats the day, the short month name, a line break, then hours and minutes, in the default
     * locale. Its time zone is set to the default just before use.
     */
    public final SimpleDateFormat dateFormatShort;
    public final GeofenceTransitionsJobIntentService geofenceService;
    /**
     * Built with this activity. It is posted in onResume and removed in onPause.
     */
    public final RefreshRunnable refreshTask;

    static {
        DEFAULT_ZERO = 0;
    }

    /** The same constant under the names the map listeners read. */
    public static final int TRACKING_FLAG = DEFAULT_ZERO;
    public static final int startValue = DEFAULT_ZERO;

    /**
     * The aliases are bound here, so pendingItems and checkpointItems, and itemHolder and
     * cameraFactory, each name one object from construction on.
     */
    public StartActivity() {
        logTag = "StartActivity";
        TAG = logTag;
        tag = logTag;
        pendingItems = new ArrayList<>();
        checkpointItems = pendingItems;
        firstLaunch = true;
        itemHolder = new ItemHolder(22);
        cameraFactory = itemHolder;
        otherHolder = new ItemHolder(23);
        settingsHelper = new SettingsHelper(23);
        defaultFlag = true;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormatShort = new SimpleDateFormat("dd MMM\nHH:mm", Locale.getDefault());
        new Date();
        new Locale("id", "ID");
        geofenceService = new GeofenceTransitionsJobIntentService();
        refreshTask = new RefreshRunnable(8, this);
    }

    /**
     * Sends a GET for the checkpoint list with the session token as a Bearer header. The JSON
     * result goes to MultiTaskHandler, together with the checkpoint ViewModel, a new empty list
     * and this activity. It reads sessionUser and viewmodelCheckpoint, so onCreate must have set
     * both. String.valueOf turns a null token into the text "null".
     */
    public final void fetchCheckpoints() {
        String token = String.valueOf(sessionUser.token);
        CheckpointViewModel checkpointViewModel = viewmodelCheckpoint;
        ArrayList list = new ArrayList<>();

        String apiUrl = "https://api.security.example/new/api/v1/security/start/me/checkpoint";

        RequestBuilder request = Http.get(apiUrl);
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", "Bearer ".concat(token));
        request.priority = 2;
        request.build().getAsJsonObject(new MultiTaskHandler(checkpointViewModel, list, this, 23));
    }

    /**
     * Uses the same request pattern as fetchCheckpoints, for the sequence endpoint. It logs the
     * URL under the sequence ViewModel's tag and hands the result to TrackingResultHandler.
     */
    public final void fetchCheckpointSequence() {
        String token = String.valueOf(sessionUser.token);
        DashboardViewModel sequenceViewModel = viewmodelSequence;

        String apiUrl = "https://api.security.example/new/api/v1/security/start/me/checkpoint/sequence";

        Log.d(sequenceViewModel.tag, apiUrl);
        RequestBuilder request = Http.get(apiUrl);
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", "Bearer ".concat(token));
        request.priority = 2;
        request.build().getAsJsonObject(new TrackingResultHandler(sequenceViewModel, 15, this));
    }

    /**
     * Creates a fresh adapter on every call and attaches it to the recycler. setHasFixedSize tells
     * RecyclerView that changes in the adapter's content do not change its own size.
     */
    public final void setupAdapter() {
        adapterBuildingSector = new ReportListAdapter(0);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapterBuildingSector);
    }

    // Shows the unit label of the access buildings, falling back to the TRO label and then the Witel label.
    private void showAccessBuildingLabel(Me me) {
        String unitLabel = null;
        // Each of the three scans takes the first entry whose part is non-null and stops there,
        // whatever that part's label holds.
        for (Object element : me.getAccessBuilding()) {
            LabelInfo unit = ((AccessBuilding) element).getUnit();
            if (unit != null) {
                unitLabel = unit.getLabel();
                break;
            }
        }
        // A real null from the loop above (no entry has a unit) falls through to the TRO label,
        // like the text "null".
        if (unitLabel != null && !Objects.equals(unitLabel, "null") && !Objects.equals(unitLabel, "-")) {
            binding.buildingText.setText(unitLabel);
            return;
        }

        String troLabel = null;
        for (Object element : me.getAccessBuilding()) {
            LabelInfo tro = ((AccessBuilding) element).getTro();
            if (tro != null) {
                troLabel = tro.getLabel();
                break;
            }
        }
        // When no entry has a TRO, troLabel is null, which differs from "null", so null is set and
        // the method returns. Only the text "null" moves on to the Witel step.
        if (!Objects.equals(troLabel, "null")) {
            binding.buildingText.setText(troLabel);
            return;
        }

        String witelLabel = null;
        for (Object element : me.getAccessBuilding()) {
            LabelInfo witel = ((AccessBuilding) element).getWitel();
            if (witel != null) {
                witelLabel = witel.getLabel();
                break;
            }
        }
        // Last step. It sets null when no entry has a Witel.
        binding.buildingText.setText(witelLabel);
    }

    // Shows the unit label of the buildings, falling back to the TRO label.
    private void showBuildingLabel(Me me) {
        String unitLabel = null;
        for (Object element : me.getAccessBuilding()) {
            Building building = ((AccessBuilding) element).getBuilding();
            // Only entries that have a building are considered. Even then, the unit is read from
            // the entry itself, not from the building.
            LabelInfo unit = building != null ? ((AccessBuilding) element).getUnit() : null;
            if (unit != null) {
                unitLabel = unit.getLabel();
                break;
            }
        }
        // When no entry qualifies, unitLabel is null, which matches neither text, so null is set
        // and the method returns. Only "null" or "-" reach the TRO step.
        if (!Objects.equals(unitLabel, "null") && !Objects.equals(unitLabel, "-")) {
            binding.buildingText.setText(unitLabel);
            return;
        }

        String troLabel = null;
        for (Object element : me.getAccessBuilding()) {
            Building building = ((AccessBuilding) element).getBuilding();
            // Here the TRO comes from the building, whereas showAccessBuildingLabel reads it from
            // the entry.
            LabelInfo tro = building != null ? building.getTro() : null;
            if (tro != null) {
                troLabel = tro.getLabel();
                break;
            }
        }
        binding.buildingText.setText(troLabel);
    }

    @Override
    public void onClick(View view) {
        // Boxed so that a null view gives null, and then no branch matches.
        Integer numberId = view != null ? view.getId() : null;

        if (numberId != null && numberId == R.id.button_shift) {
            // A second tap within two seconds opens the SOS screen.
            if (sosPressed) {
                Intent intent = new Intent(this, SOSActivity.class);
                startActivity(intent);
                sosPressed = false;
                return;
            }

            // The first tap arms the flag and posts a StartActivityTask to the main looper, to run
            // 2000 ms later. Each first tap posts its own task.
            sosPressed = true;
            ToastHelper.makeToast(0, this, "Klik sekali lagi untuk sos").show();

            new Handler(Looper.getMainLooper()).postDelayed(new StartActivityTask(this, 0), 2000L);

            return;
        }

        if (numberId != null && numberId == R.id.button_scan_qr) {
            // Both coordinates must be known. Otherwise only a toast asks the user to turn on GPS.
            if (latitude != null && longitude != null) {
                // A new dialog layout is inflated on every tap and replaces the sheet's content,
                // so the button listeners set below belong to this instance only.
                ConstraintLayout root = (ConstraintLayout) (dialogBinding = AppHelper.inflateSecondLayout(LayoutInflater.from(this))).root;
                bottomSheetDialog.setContentView(root);

                ((TextView) dialogBinding.titleText).setText("Konfirmasi");

                // The confirmation coroutine runs in the draft ViewModel's scope. It is therefore
                // cancelled when that ViewModel is cleared, not when the sheet is dismissed.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewmodelDraft),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> CheckoutConfirmationCoroutine.checkoutConfirmation(this, continuation)
                );

                ((AppCompatButton) dialogBinding.cancelButton).setText("Batal");
                ((AppCompatButton) dialogBinding.confirmButton).setText("Ya");

                // The sheet is shown before the button listeners are bound. Both steps run in the
                // same main-thread pass, so no tap can be handled in between.
                bottomSheetDialog.show();

                ((AppCompatButton) dialogBinding.confirmButton).setOnClickListener(new CheckoutClickListener(this, 0));

                ((AppCompatButton) dialogBinding.cancelButton).setOnClickListener(new CheckoutClickListener(this, 1));

                return;
            }

            ToastHelper.makeToast(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
            return;
        }

        // checkpointId is read at the moment of the tap, so any value assigned before the tap is
        // the one passed on.
        if (numberId != null && numberId == R.id.button_ok_checkpoint) {
            Intent checkpointIntent = new Intent(this, CheckpointActivity.class);
            checkpointIntent.putExtra("checkpoint_id", checkpointId);
            startActivity(checkpointIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView and before the rest of onCreate, since
        // almost every later step reads it.
        binding = CheckpointBinding.inflate(getLayoutInflater());

        CoordinatorLayout root = binding.getRoot();

        setContentView(root);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar1 = getSupportActionBar();

        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
            actionBar1.setDisplayShowTitleEnabled(false);
        }
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.show();
        }

        // Registers a BackPressedCallback built with this activity on the dispatcher, tied to this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(
                new BackPressedCallback(this, 9)
        );

        geofenceService.getClass();
        // Hands this activity to the service through a static setter. The reference is held by the
        // class, not by the geofenceService instance.
        GeofenceTransitionsJobIntentService.setStartActivity(this);

        appHelper = new AppHelper((ContextWrapper) this);
        repository = appHelper;
        // Loads the session user once. The SOS visibility, the user-type switch, the error handler
        // id and both fetch methods all read this value.
        sessionUser = (appDataHelper = new AppDataHelper(this)).loadUser();
        sessionUserDSO = sessionUser;
        userDSOPreference = appDataHelper;

        // A status of 0 hides the SOS button and leaves it without this click listener. Any other
        // status shows it. 0 and 8 are View.VISIBLE and View.GONE.
        if (sessionUser.getStatus() != 0) {
            binding.sosButton.setOnClickListener(this);
            binding.sosButton.setVisibility(0);
        } else {
            binding.sosButton.setVisibility(8);
        }

        bottomSheetDialog = new BottomSheetDialog(this);

        Looper mainLooper = Looper.getMainLooper();

        mainHandler = new Handler(mainLooper);

        // A missing extra leaves dataIntent null, and getMe below then throws
        // NullPointerException.
        Parcelable parcelable = getIntent().getParcelableExtra("extra_data_profil");
        dataIntent = (DataStartMe) parcelable;

        tourDateTime = getIntent().getStringExtra("extra_data_profil_datetour");

        // With no Me entries, the whole profile block and the tour time are skipped, and the
        // layout keeps its defaults.
        Collection meList = dataIntent.getMe();
        if (meList != null && !meList.isEmpty()) {
            String userType = sessionUser.getType();
            // A null type falls to the default branch. Every branch takes the first Me entry and
            // hides the header. They differ in which sections show, which label helper runs,
            // whether the list adapter is built and which MapReadyListener index is used.
            switch (userType != null ? userType : "") {
                case "fm": {
                    Me me = (Me) LogUtil.getItem(dataIntent, 0);
                    binding.headerLayout.setVisibility(8);
                    Profile profile = me.getProfile();
                    binding.nameText.setText(profile != null ? profile.getName() : null);

                    binding.extraLayout.setVisibility(8);
                    binding.sectionLayout.setVisibility(8);
                    if (me.getAccessBuilding().size() > 0) {
                        showAccessBuildingLabel(me);
                    }

                    // MapView needs onCreate with the saved state before getMapAsync. onResume
                    // starts it at once, and the activity's own lifecycle methods keep forwarding
                    // later.
                    binding.mapView.onCreate(savedInstanceState);
                    binding.mapView.onResume();
                    MapsInitializer.initialize(this);
                    binding.mapView.getMapAsync(new MapReadyListener(this, 4));
                    break;
                }
                case "kapok": {
                    Me me = (Me) LogUtil.getItem(dataIntent, 0);
                    binding.headerLayout.setVisibility(8);
                    Profile profile = me.getProfile();
                    binding.nameText.setText(profile != null ? profile.getName() : null);

                    binding.extraLayout.setVisibility(8);
                    binding.sectionLayout.setVisibility(8);
                    if (me.getAccessBuilding().size() > 0) {
                        // This branch fills the building list as well as the label.
                        showAccessBuildingLabel(me);

                        setupAdapter();
                        adapterBuildingSector.setItems(me.getAccessBuilding());
                    }

                    binding.mapView.onCreate(savedInstanceState);
                    binding.mapView.onResume();
                    MapsInitializer.initialize(this);
                    binding.mapView.getMapAsync(new MapReadyListener(this, 3));
                    break;
                }
                case "security-indoor": {
                    Me me = (Me) LogUtil.getItem(dataIntent, 0);
                    binding.headerLayout.setVisibility(8);
                    Profile profile = me.getProfile();
                    binding.nameText.setText(profile != null ? profile.getName() : null);

                    binding.extraLayout.setVisibility(8);
                    binding.indoorLayout.setVisibility(8);
                    binding.sectionLayout.setVisibility(0);
                    // A messages text of "null" hides the section. Otherwise it shows the previous
                    // and next checkpoint ranges, each as first - last.
                    if (!Objects.equals(me.getMessages(), "null")) {
                        binding.sectionLayout.setVisibility(0);
                        binding.messagesText.setText(me.getMessages());
                        binding.witelText.setText(StringUtils.concat(
                                me.getPreviousCheckpointFirst(),
                                " - ",
                                me.getPreviousCheckpointLast()));
                        binding.sectorText.setText(StringUtils.concat(
                                me.getNextCheckpointFirst(),
                                " - ",
                                me.getNextCheckpointLast()));
                    } else {
                        binding.sectionLayout.setVisibility(8);
                    }

                    if (me.getAccessBuilding().size() > 0) {
                        // The indoor security branch uses the building-based label helper, while
                        // the indoor kapok branch uses the access-building one.
                        showBuildingLabel(me);

                        setupAdapter();
                        adapterBuildingSector.setItems(me.getAccessBuilding());
                    }

                    // The map is only shown when a building has a location.
                    Object locatedBuilding = null;
                    // An entry counts as located unless its building latitude is the text "null".
                    // An entry with no building counts too, since null differs from "null".
                    for (Object element : me.getAccessBuilding()) {
                        Building building = ((AccessBuilding) element).getBuilding();
                        if (!Objects.equals(building != null ? building.getLatitude() : null, "null")) {
                            locatedBuilding = element;
                            break;
                        }
                    }

                    // With no located entry, the map view is hidden and never gets onCreate or
                    // getMapAsync.
                    if (locatedBuilding != null) {
                        binding.mapView.setVisibility(0);
                        binding.mapView.onCreate(savedInstanceState);
                        binding.mapView.onResume();
                        MapsInitializer.initialize(this);
                        binding.mapView.getMapAsync(new MapReadyListener(this, 0));
                    } else {
                        binding.mapView.setVisibility(8);
                    }
                    break;
                }
                case "security": {
                    Me me = (Me) LogUtil.getItem(dataIntent, 0);
                    binding.headerLayout.setVisibility(8);
                    Profile profile = me.getProfile();
                    binding.nameText.setText(profile != null ? profile.getName() : null);
                    // Only the first group is shown. The building line is the area label, a line
                    // break, then the sector's Witel.
                    if (me.getGroup().size() > 0) {
                        binding.extraLayout.setVisibility(0);
                        binding.groupText.setText(((Group) me.getGroup().get(0)).getName());
                        Sector sector = ((Group) me.getGroup().get(0)).getSector();
                        LabelInfo area;
                        String areaLabel;
                        if (sector != null && (area = sector.getArea()) != null) {
                            areaLabel = area.getLabel();
                        } else {
                            areaLabel = null;
                        }
                        binding.buildingText.setText(StringUtils.concat(
                                areaLabel,
                                "\n",
                                sector != null ? sector.getWitel() : null));
                    }

                    binding.sectionLayout.setVisibility(8);
                    binding.mapView.onCreate(savedInstanceState);
                    binding.mapView.onResume();
                    MapsInitializer.initialize(this);
                    binding.mapView.getMapAsync(new MapReadyListener(this, 1));
                    break;
                }
                case "kapok-indoor": {
                    Me me = (Me) LogUtil.getItem(dataIntent, 0);
                    binding.headerLayout.setVisibility(8);
                    Profile profile = me.getProfile();
                    binding.nameText.setText(profile != null ? profile.getName() : null);

                    binding.extraLayout.setVisibility(8);
                    binding.indoorLayout.setVisibility(8);
                    binding.sectionLayout.setVisibility(0);
                    if (!Objects.equals(me.getMessages(), "null")) {
                        binding.sectionLayout.setVisibility(0);
                        binding.messagesText.setText(me.getMessages());
                        binding.witelText.setText(StringUtils.concat(
                                me.getPreviousCheckpointFirst(),
                                " - ",
                                me.getPreviousCheckpointLast()));
                        binding.sectorText.setText(StringUtils.concat(
                                me.getNextCheckpointFirst(),
                                " - ",
                                me.getNextCheckpointLast()));
                    } else {
                        binding.sectionLayout.setVisibility(8);
                    }

                    if (me.getAccessBuilding().size() > 0) {
                        showAccessBuildingLabel(me);

                        setupAdapter();
                        adapterBuildingSector.setItems(me.getAccessBuilding());
                    }

                    binding.mapView.onCreate(savedInstanceState);
                    binding.mapView.onResume();
                    MapsInitializer.initialize(this);
                    binding.mapView.getMapAsync(new MapReadyListener(this, 2));
                    break;
                }
                default: {
                    // Same steps as the security branch, but with listener index 5.
                    Me me = (Me) LogUtil.getItem(dataIntent, 0);
                    binding.headerLayout.setVisibility(8);
                    Profile profile = me.getProfile();
                    binding.nameText.setText(profile != null ? profile.getName() : null);
                    if (me.getGroup().size() > 0) {
                        binding.extraLayout.setVisibility(0);
                        binding.groupText.setText(((Group) me.getGroup().get(0)).getName());
                        Sector sector = ((Group) me.getGroup().get(0)).getSector();
                        LabelInfo area;
                        String areaLabel;
                        if (sector != null && (area = sector.getArea()) != null) {
                            areaLabel = area.getLabel();
                        } else {
                            areaLabel = null;
                        }
                        binding.buildingText.setText(StringUtils.concat(
                                areaLabel,
                                "\n",
                                sector != null ? sector.getWitel() : null));
                    }

                    binding.sectionLayout.setVisibility(8);
                    binding.mapView.onCreate(savedInstanceState);
                    binding.mapView.onResume();
                    MapsInitializer.initialize(this);
                    binding.mapView.getMapAsync(new MapReadyListener(this, 5));
                }
            }

            // The text is parsed with dateFormat and shown with dateFormatShort. Both use the
            // default zone, so the clock time is not shifted. A parse failure is rethrown
            // unchanged through sneakyThrow and ends onCreate.
            if (tourDateTime != null) {
                Date date;
                try {
                    date = dateFormat.parse(tourDateTime);
                } catch (ParseException e) {
                    throw sneakyThrow(e);
                }
                DateFormat dateFormat1 = dateFormatShort;

                dateFormat1.setTimeZone(TimeZone.getDefault());
                String setDate = dateFormat1.format(date);
                binding.timeText.setText(setDate);
            }
        }

        // Both buttons route to onClick, which tells them apart by view id.
        binding.checkoutButton.setOnClickListener(this);
        binding.checkpointButton.setOnClickListener(this);

        String userId = String.valueOf(sessionUser.getUserId());
        // The error handler is keyed by the user id as text. firebaseHelper is the same object
        // under the name the location callback reads.
        errorHandler = new CheckpointErrorHandler(userId);
        firebaseHelper = errorHandler;

        // Order matters here: the callback, the client and the request must all exist before
        // startLocationUpdates passes them to the client.
        setupLocationCallback();

        this.locationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        settingsHelper.getClass();
        locationRequest = SettingsHelper.createLocationRequest();

        // Without Play Services the activity finishes. finish does not return early, so the
        // ViewModels and observers below are still set up.
        if (!SettingsHelper.isPlayServicesAvailable(this)) {
            Toast.makeText(this, "Play Services did not installed!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            startLocationUpdates();
        }

        // Each ViewModel comes from this activity's store, so a recreated activity gets the same
        // instances back instead of new ones.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        viewmodelTour = (SummaryViewModel) new ViewModelProvider(this, factory).get(SummaryViewModel.class);
        ViewModelProvider.NewInstanceFactory factory1 = new ViewModelProvider.NewInstanceFactory();
        viewmodelCheckpoint = (CheckpointViewModel) new ViewModelProvider(this, factory1).get(CheckpointViewModel.class);
        ViewModelProvider.NewInstanceFactory factory2 = new ViewModelProvider.NewInstanceFactory();
        viewmodelSequence = (DashboardViewModel) new ViewModelProvider(this, factory2).get(DashboardViewModel.class);
        ViewModelProvider.NewInstanceFactory factory3 = new ViewModelProvider.NewInstanceFactory();
        viewmodelTrack = (TrackViewModel) new ViewModelProvider(this, factory3).get(TrackViewModel.class);

        // DraftViewModel uses the provider's default factory. Its scope hosts the checkout
        // confirmation coroutine.
        viewmodelDraft = (DraftViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(DraftViewModel.class);

        // Each observer is tied to this activity's lifecycle, so it gets values only while the
        // activity is started and is removed on destroy. Each one wraps a StartActivityHandler
        // built with this activity and its own index.
        LiveData liveData = viewmodelTour.getPrimaryLiveData();
        StartActivityHandler handler = new StartActivityHandler(this, 6);
        liveData.observe(this, new ObserverForwarder(handler, 10));

        liveData = viewmodelTour.getSecondaryLiveData();
        handler = new StartActivityHandler(this, 7);
        liveData.observe(this, new ObserverForwarder(handler, 10));

        liveData = viewmodelCheckpoint.getCheckpointLiveData();
        handler = new StartActivityHandler(this, 0);
        liveData.observe(this, new ObserverForwarder(handler, 10));

        liveData = viewmodelSequence.getListLiveData();
        handler = new StartActivityHandler(this, 1);
        liveData.observe(this, new ObserverForwarder(handler, 10));

        liveData = viewmodelSequence.getDetailLiveData();
        handler = new StartActivityHandler(this, 5);
        liveData.observe(this, new ObserverForwarder(handler, 10));

        // The checkpoint button starts hidden. No code in this class makes it visible again.
        binding.checkpointButton.setVisibility(8);
    }

    @Override
    public final void onDestroy() {
        // The map view is destroyed before the activity, then location updates stop. Removal only
        // works with the same callback object that was given to requestLocationUpdates.
        binding.mapView.onDestroy();
        super.onDestroy();
        locationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Jumps without animation to the point, at zoom 18 with no tilt and a north-up bearing.
     * googleMap must already be set.
     */
    public final void moveCameraTo(LatLng location) {
        itemHolder.getClass();

        float zoom = 18.0f;
        float tilt = 0.0f;
        float bearing = 0.0f;

        CameraPosition cam = new CameraPosition(location, zoom, tilt, bearing);
        CameraUpdate api = CameraUpdateFactory.newCameraPosition(cam);

        googleMap.moveCamera(api);
    }

    // The same camera move under the name the marker listener calls.
    public final void moveToLocation(LatLng location) {
        moveCameraTo(location);
    }

    /**
     * Another name for the same camera move.
     */
    public final void centerMap(LatLng location) {
        moveCameraTo(location);
    }

    public final void enableMyLocation() {
        // 0 is PackageManager.PERMISSION_GRANTED. Without fine location, the my-location layer
        // stays off and no permission is requested from here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    public final void setupLocationCallback() {
        locationCallback = new LocationResultCallback(this, 9);
    }

    public final void startLocationUpdates() {
        settingsHelper.getClass();
        // Without fine-location permission, it asks for it with code 2200 and returns.
        // onRequestPermissionsResult calls back in once the permission is granted.
        if (!SettingsHelper.hasLocationPermission(this)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2200);
            return;
        }

        // A disabled location setting shows the enable-GPS dialog, but the update request below
        // still goes ahead.
        if (SettingsHelper.isLocationDisabled(this)) {
            J7.h_2 enableGpsCallback = new J7.h_2(16, this);
            settingsHelper.getClass();
            SettingsHelper.showEnableGpsDialog(this, enableGpsCallback);
        }

        // Results are delivered on the calling thread's looper. From onCreate or the permission
        // callback, that is the main looper.
        locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing. -1 is
        // PERMISSION_DENIED and closes the screen. 0 is PERMISSION_GRANTED and retries the start.
        if (requestCode == 2200 && grantResults.length > 0) {
            int result = grantResults[0];
            if (result != -1) {
                if (result == 0) {
                    startLocationUpdates();
                }
            } else {
                Toast.makeText(this, "Location Permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler waitingHandler = this.mainHandler;

        // One refresh run is posted on each resume. onPause removes it if it is still waiting.
        waitingHandler.post(refreshTask);
        binding.mapView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();

        Handler handler = this.mainHandler;

        handler.removeCallbacks(refreshTask);
        binding.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow navigates up. Any other item is passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            NavigationHelper.navigateUp(this);
            return true;
        }

        return super.onContextItemSelected(item);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked exception that is
        // not declared. The RuntimeException return type lets callers write throw sneakyThrow(e),
        // so control ends there.
        throw (T) thrown;
    }
}
