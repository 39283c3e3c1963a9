/*
 * Runs a check-in screen: it binds the layout by hand, shows the input section for the user's
 * role, tracks the device location on a map, lets the user take a watermarked photo, checks the
 * form and asks for confirmation before check-in. Results come back asynchronously through four
 * view models, and each of their LiveData streams is observed by its own numbered
 * CheckinDataHandler. Location fixes reach locationCallback once the map is ready and a location
 * permission is held. Photos come from the image picker under request code 106 and go through
 * onActivityResult, which stamps and saves them, then hands the file to CheckinPhotoProcessor.
 * Every handler reads binding and sessionUser, so onCreate must finish before any click or
 * callback.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.content.res.ResourcesCompat;

import network.Http;

import toast.ToastHelper;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import databinding.CheckinBinding;

import rules.FieldRule;

import session.SessionUser;

import app.checkin.flow.CheckinClickListener;
import app.checkin.flow.CheckinDataHandler;
import app.checkin.flow.CheckinDialogClickListener;
import app.checkin.flow.CheckinPhotoProcessor;
import app.checkin.flow.LocationPermissionListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.ObserverForwarder;

import app.core.AppHelper;

import app.dso.task.RefreshListener;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import app.security.GetAddressViewModel;
import app.security.IncidentViewModel;
import app.security.StartViewModel;
import app.security.SummaryViewModel;

import com.google.android.gms.maps.GoogleMap;
import form.FormValidator;

import app.watermark.WatermarkOptions;

import app.repository.ListRepository;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationServices;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import app.databinding.ProgressOverlayBinding;

import navigation.NavigationHelper;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.coroutines.BuildersKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class CheckinActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    public static final int DEFAULT_VALUE = 0;
    public static final int ZERO = 0;
    /**
     * Built by hand in onCreate. Every other method reaches views through it, so none of them may
     * run before onCreate has finished.
     */
    public CheckinBinding binding;
    /**
     * Loaded once in onCreate. Its role picks the visible section, the loader started from onClick
     * and the validation rules, and its accessCode decides whether the initial shift load runs.
     */
    public SessionUser sessionUser;
    // The same user under the name the check-in listeners read (set with it).
    public SessionUser sessionUserDSO;
    public StartViewModel startViewModel;
    public SummaryViewModel summaryViewModel;
    public GetAddressViewModel addressViewModel;
    public IncidentViewModel incidentViewModel;
    // The same view model under the name the dialog listener reads (set with it).
    public IncidentViewModel viewmodelIncident;

    public AppHelper confirmHelper;
    /**
     * Created once in onCreate and reused. Each showConfirmDialog call swaps in a newly inflated
     * content view rather than building a new dialog.
     */
    public BottomSheetDialog bottomSheetDialog;
    public boolean isMockLocation;

    /**
     * When non-null, tapping the photo card offers View/Edit instead of opening the camera picker.
     */
    public File imageFile;
    /**
     * Both coordinates stay null until something assigns them. While either is null, the check-in
     * button only shows a GPS toast.
     */
    public String latitude;
    public String longitude;
    public final String TAG = "CheckinActivity";
    public final String tag = TAG;
    public boolean isIdle = true;
    public boolean tourStarted;

    /**
     * Null until onMapReady builds it. The permission callback reuses it through
     * getLocationRequest, so it depends on the map having been ready first.
     */
    public LocationRequest locationRequest;
    public boolean firstLaunch = true;

    public Integer sectorId;
    public Integer buildingId;
    public String stringValue;

    public FusedLocationProviderClient fusedLocation;
    /**
     * Null until onMapReady stores the map handed in by getMapAsync.
     */
    public GoogleMap googleMap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout by hand, failing on the first required view that is missing
        View view = getLayoutInflater().inflate(2131493138, null, false);
        // Each lookup is null-checked, and a missing view aborts creation with the exception from
        // missingView, which names the resource. Several views are required here even though they
        // are not kept in the binding.
        AppCompatButton btnCheckin = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296393);
        if (btnCheckin == null) {
            throw missingView(view, 2131296393);
        }
        MaterialCardView cardPhoto = (MaterialCardView) com.bumptech.glide.e_2.v(view, 2131296505);
        if (cardPhoto == null) {
            throw missingView(view, 2131296505);
        }
        EditText etNote = (EditText) com.bumptech.glide.e_2.v(view, 2131296588);
        if (etNote == null) {
            throw missingView(view, 2131296588);
        }
        // Checked only for presence; the view is not passed to the binding.
        if ((CircleImageView) com.bumptech.glide.e_2.v(view, 2131296756) == null) {
            throw missingView(view, 2131296756);
        }
        ImageView imgPhoto = (ImageView) com.bumptech.glide.e_2.v(view, 2131296790);
        if (imgPhoto == null) {
            throw missingView(view, 2131296790);
        }
        LinearLayout layoutIndoor = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296887);
        if (layoutIndoor == null) {
            throw missingView(view, 2131296887);
        }
        LinearLayout layoutKapok = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296888);
        if (layoutKapok == null) {
            throw missingView(view, 2131296888);
        }
        View includeRoot = com.bumptech.glide.e_2.v(view, 2131296839);
        if (includeRoot == null) {
            throw missingView(view, 2131296839);
        }
        ProgressOverlayBinding includeView = ProgressOverlayBinding.bind(includeRoot);
        // The map container and the toolbar are only checked here. They are looked up again by the
        // same ids further down, for findFragmentById and setSupportActionBar.
        if ((FragmentContainerView) com.bumptech.glide.e_2.v(view, 2131296936) == null) {
            throw missingView(view, 2131296936);
        }
        if ((Toolbar) com.bumptech.glide.e_2.v(view, 2131297015) == null) {
            throw missingView(view, 2131297015);
        }
        ProgressBar progressLabel = (ProgressBar) com.bumptech.glide.e_2.v(view, 2131297062);
        if (progressLabel == null) {
            throw missingView(view, 2131297062);
        }
        ProgressBar progressStatus = (ProgressBar) com.bumptech.glide.e_2.v(view, 2131297085);
        if (progressStatus == null) {
            throw missingView(view, 2131297085);
        }
        ProgressBar progressPanel = (ProgressBar) com.bumptech.glide.e_2.v(view, 2131297101);
        if (progressPanel == null) {
            throw missingView(view, 2131297101);
        }
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.e_2.v(view, 2131297249);
        if (swipeRefresh == null) {
            throw missingView(view, 2131297249);
        }
        TextView tvHeader = (TextView) com.bumptech.glide.e_2.v(view, 2131297569);
        if (tvHeader == null) {
            throw missingView(view, 2131297569);
        }
        TextView tvSelectIndoor = (TextView) com.bumptech.glide.e_2.v(view, 2131297599);
        if (tvSelectIndoor == null) {
            throw missingView(view, 2131297599);
        }
        TextView tvSelectArea = (TextView) com.bumptech.glide.e_2.v(view, 2131297605);
        if (tvSelectArea == null) {
            throw missingView(view, 2131297605);
        }
        TextView tvInfo = (TextView) com.bumptech.glide.e_2.v(view, 2131297624);
        if (tvInfo == null) {
            throw missingView(view, 2131297624);
        }
        if ((TextView) com.bumptech.glide.e_2.v(view, 2131297657) == null) {
            throw missingView(view, 2131297657);
        }
        // The inflated root itself is cast to ConstraintLayout, so this cast fails if the layout's
        // root type ever changes.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new CheckinBinding(root, btnCheckin, cardPhoto, etNote, imgPhoto, layoutIndoor, layoutKapok,
                includeView, progressLabel, progressStatus, progressPanel, swipeRefresh, tvHeader, tvSelectIndoor,
                tvSelectArea, tvInfo);
        setContentView(root);
        setSupportActionBar((Toolbar) findViewById(2131297015));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // Added without a lifecycle owner, so the callback stays registered for as long as the
        // dispatcher keeps it, not just while the activity is started.
        BackPressedCallback backCallback = new BackPressedCallback(this, 4);
        dispatcher.addCallback(backCallback);
        fusedLocation = LocationServices.getFusedLocationProviderClient(this);
        SupportMapFragment mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(2131296936);
        // getMapAsync calls onMapReady later, and that is where location updates start. If the
        // fragment is absent, no map or location updates are set up at all.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        this.getWindow().setSoftInputMode(3);
        // Must be loaded before the role switch below and before any handler that reads
        // sessionUser or sessionUserDSO.
        this.sessionUser = new AppDataHelper(this).loadUser();
        this.sessionUserDSO = this.sessionUser;
        this.bottomSheetDialog = new BottomSheetDialog(this);

        // Show the input section that belongs to the user's role
        String role = this.sessionUser.role;
        // For example, a role of kapok-indoor shows the indoor section. A null or unrecognised
        // role hides both sections, and its check-in then needs only a note.
        if ("kapok".equals(role)) {
            this.binding.layoutIndoor.setVisibility(View.GONE);
            this.binding.layoutKapok.setVisibility(View.VISIBLE);
        } else if ("security-indoor".equals(role) || "kapok-indoor".equals(role)) {
            this.binding.layoutIndoor.setVisibility(View.VISIBLE);
            this.binding.layoutKapok.setVisibility(View.GONE);
        } else {
            this.binding.layoutIndoor.setVisibility(View.GONE);
            this.binding.layoutKapok.setVisibility(View.GONE);
        }

        this.binding.cardPhoto.setOnClickListener(this);
        this.binding.tvSelectIndoor.setOnClickListener(this);
        this.binding.tvSelectArea.setOnClickListener(this);
        this.binding.btnCheckin.setOnClickListener(this);
        RefreshListener refreshListener = new RefreshListener(9, this);
        this.binding.swipeRefresh.setOnRefreshListener(refreshListener);

        // NewInstanceFactory builds each view model through its no-argument constructor. Scoping
        // them to this activity keeps the same instances across configuration changes.
        startViewModel = (StartViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StartViewModel.class);
        summaryViewModel = (SummaryViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SummaryViewModel.class);
        addressViewModel = (GetAddressViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GetAddressViewModel.class);
        incidentViewModel = (IncidentViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(IncidentViewModel.class);
        viewmodelIncident = incidentViewModel;

        // Each stream is observed with the activity as lifecycle owner, so updates are delivered
        // only while it is started and observers are dropped when it is destroyed. Each stream
        // gets a new handler with its own second argument, from 0 through 12, one per stream.
        CheckinDataHandler handler = new CheckinDataHandler(this, 10);
        ObserverForwarder observer = new ObserverForwarder(handler, 5);
        startViewModel.startLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 11);
        observer = new ObserverForwarder(handler, 5);
        startViewModel.startErrorLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 12);
        observer = new ObserverForwarder(handler, 5);
        startViewModel.shiftLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 0);
        observer = new ObserverForwarder(handler, 5);
        startViewModel.shiftErrorLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 1);
        observer = new ObserverForwarder(handler, 5);
        summaryViewModel.dataLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 2);
        observer = new ObserverForwarder(handler, 5);
        summaryViewModel.errorLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 3);
        observer = new ObserverForwarder(handler, 5);
        summaryViewModel.loadingLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 4);
        observer = new ObserverForwarder(handler, 5);
        addressViewModel.addressLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 5);
        observer = new ObserverForwarder(handler, 5);
        addressViewModel.addressErrorLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 6);
        observer = new ObserverForwarder(handler, 5);
        incidentViewModel.checkpointLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 7);
        observer = new ObserverForwarder(handler, 5);
        incidentViewModel.checkpointErrorLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 8);
        observer = new ObserverForwarder(handler, 5);
        incidentViewModel.buildingsLiveData.observe(this, observer);
        handler = new CheckinDataHandler(this, 9);
        observer = new ObserverForwarder(handler, 5);
        incidentViewModel.buildingsErrorLiveData.observe(this, observer);
        // Runs after every observer is attached, so the shift request it may start already has its
        // result and error streams observed.
        checkAccessAndLoad();
    }

    /**
     * Returns the exception instead of throwing it, so callers can write throw missingView(...)
     * and the compiler sees that branch end. getResourceName throws a NotFoundException if the id
     * is unknown to the resources.
     */
    private static NullPointerException missingView(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the item that leads to up navigation is handled here; any other item is passed to
        // the superclass and its result returned.
        if (item.getItemId() == 16908332) {
            NavigationHelper.navigateUp(this);
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    /**
     * Converts a byte count to a readable size. For example, 1536 gives log10(1536)/log10(1024) ≈
     * 1.06, so index 1 and 1536/1024 = 1.5, giving "1.5 KB". 500 gives index 0 and "500 B". Zero
     * or a negative size gives "0" with no unit. The activity argument is not read.
     */
    public static final String formatFileSize(CheckinActivity activity, long size) {

        final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#,##0.#");
        final String[] UNITS = new String[]{"B", "KB", "MB", "GB", "TB"};
        String result;
        if (size <= 0) {
            result = "0";
        } else {
            double bytes = (double) size;
            // Truncating log base 1024 gives the power of 1024 that is at most size, which picks
            // both the divisor and the unit.
            int unitIndex = (int) (Math.log10(bytes) / Math.log10((double) 1024));
            result = DECIMAL_FORMAT.format(bytes / Math.pow((double) 1024, unitIndex)) + " " + UNITS[unitIndex];
        }
        return result;
    }

    /**
     * Kept as a single final instance because removeLocationUpdates in onDestroy must be given the
     * same callback object that requestLocationUpdates registered.
     */
    public final LocationResultCallback locationCallback = new LocationResultCallback(this, 5);

    /**
     * GONE, unlike INVISIBLE, also frees the bar's layout space.
     */
    public final void setStatusVisible(boolean visible) {
        if (visible) {
            this.binding.progressStatus.setVisibility(View.VISIBLE);
        } else {
            this.binding.progressStatus.setVisibility(View.GONE);
        }

    }

    public final void setLabelVisible(boolean visible) {
        if (visible) {
            this.binding.progressLabel.setVisibility(View.VISIBLE);
        } else {
            this.binding.progressLabel.setVisibility(View.GONE);
        }

    }

    public final void setPanelVisible(boolean visible) {
        if (visible) {
            this.binding.progressPanel.setVisibility(View.VISIBLE);
        } else {
            this.binding.progressPanel.setVisibility(View.GONE);
        }

    }

    // The same views under the names the check-in callbacks call.
    public final void setSectorLoading(boolean visible) {
        setPanelVisible(visible);
    }

    public final void setBuildingLoading(boolean visible) {
        setStatusVisible(visible);
    }

    public final void setShiftLoading(boolean visible) {
        setLabelVisible(visible);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The map must be stored first, because every following step reaches it through
        // getGoogleMap.
        CheckinActivity.this.googleMap = map;
        CheckinActivity.this.getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
        CheckinActivity.this.getGoogleMap().clear();
        // Asks for updates every 10 seconds and never faster than that. This request object is
        // reused if permission is granted later.
        CheckinActivity.this.locationRequest = new LocationRequest();
        CheckinActivity.this.getLocationRequest().setInterval(10000L);
        CheckinActivity.this.getLocationRequest().setFastestInterval(10000L);
        CheckinActivity.this.getLocationRequest().setPriority(100);
        // Updates start when either fine or coarse permission is granted. Permissions are
        // requested only when neither is granted.
        if (ContextCompat.checkSelfPermission(CheckinActivity.this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(CheckinActivity.this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            if (CheckinActivity.this.fusedLocation != null) {
                CheckinActivity.this.fusedLocation.requestLocationUpdates(CheckinActivity.this.getLocationRequest(), CheckinActivity.this.locationCallback, Looper.myLooper());
            }
            CheckinActivity.this.getGoogleMap().setMyLocationEnabled(true);
            CheckinActivity.this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            CheckinActivity.this.getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
            CheckinActivity.this.getGoogleMap().getUiSettings().setCompassEnabled(false);
        } else if (ContextCompat.checkSelfPermission(CheckinActivity.this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(CheckinActivity.this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // When the platform advises explaining the request, a dialog is shown first and its OK
            // listener takes over. Otherwise both permissions are requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(CheckinActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
                (new AlertDialog.Builder(CheckinActivity.this)).setTitle("Location Permission Needed").setMessage("This app needs the Location permission, please accept to use location functionality").setPositiveButton("OK", new LocationPermissionListener(CheckinActivity.this, 4)).create().show();
            } else {
                // Request code 2200 is what onRequestPermissionsResult matches to resume location
                // setup.
                ActivityCompat.requestPermissions(CheckinActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 2200);
            }
        }

    }

    /**
     * Inflates a new sheet on every call and fills in the title and question, which ask "Are you
     * sure you want to check in?", with Cancel ("Batal") and Yes ("Ya") buttons. The buttons are
     * wired after show(), which is fine because clicks arrive later on the same thread.
     */
    public final void showConfirmDialog() {
        this.confirmHelper = AppHelper.inflateSecondLayout(LayoutInflater.from(this));
        ConstraintLayout root = (ConstraintLayout) this.confirmHelper.root;
        this.bottomSheetDialog.setContentView(root);
        ((TextView) this.confirmHelper.context).setText("Konfirmasi");
        ((TextView) this.confirmHelper.queue).setText("Apakah Anda yakin ingin melakukan Check-in?");
        ((AppCompatButton) this.confirmHelper.second).setText("Batal");
        ((AppCompatButton) this.confirmHelper.store).setText("Ya");

        this.bottomSheetDialog.show();

        // Listener 0 goes on the Yes button and listener 1 on the Cancel button.
        CheckinClickListener yesListener = new CheckinClickListener(this, 0);
        ((AppCompatButton) this.confirmHelper.store).setOnClickListener(yesListener);

        CheckinClickListener noListener = new CheckinClickListener(this, 1);
        ((AppCompatButton) this.confirmHelper.second).setOnClickListener(noListener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // 106 is the request code passed to showImageSourceDialog in onClick, so only picker
            // results are handled here.
            if (requestCode == 106) {
                // A result other than OK is either a plain cancel, shown as "Task Canceled", or
                // the picker's error code, whose message comes from the extra.error string and
                // falls back to "Unknown Error!".
                if (resultCode != -1) {
                    if (resultCode != 64) {
                        ToastHelper.makeText(this, "Task Canceled", 0).show();
                    } else {
                        String error = null;
                        if (data != null) {
                            error = data.getStringExtra("extra.error");
                        }

                        ToastHelper.makeText(this, error == null ? "Unknown Error!" : error, 0).show();
                    }
                } else {
                    Uri fileUri;
                    if (data != null) {
                        fileUri = data.getData();
                    } else {
                        fileUri = null;
                    }

                    // An OK result without data or without a URI stops here with a
                    // NullPointerException.
                    Objects.requireNonNull(fileUri);
                    String filePath = com.bumptech.glide.d_2.q(this, fileUri);

                    Log.d(this.TAG, "File Path: " + filePath);
                    Date currentTime = Calendar.getInstance().getTime();
                    Locale locale = new Locale("id", "ID");
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", locale);
                    // getDateInstance with style 0 is the full date style, written in the
                    // Indonesian locale. The time uses 24-hour HH:mm:ss.
                    String dateWatermark = DateFormat.getDateInstance(0, locale).format(currentTime);
                    String timeWatermark = timeFormat.format(currentTime);
                    Log.d(TAG, "dateWatermark " + dateWatermark + " " + timeWatermark);

                    // Stamp the photo with the capture date and time and save it to the cache directory
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), fileUri);
                    Bitmap bitmapFullRes = com.bumptech.glide.d_2.r(filePath, bitmap);

                    // The name embeds Date.toString(), which includes spaces and colons, so each
                    // capture gets its own file in the cache directory.
                    File newfile = new File(this.getCacheDir(), "imgCheckinSec " + currentTime + ".png");
                    newfile.createNewFile();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Typeface typeface = ResourcesCompat.getFont(this, 2131230721);
                    WatermarkOptions watermarkOptions = new WatermarkOptions(typeface);
                    Objects.requireNonNull(bitmapFullRes);
                    // The watermark text is two lines: the label, then the date and time read once
                    // above. Date and time therefore match the file name.
                    bitmapFullRes = com.bumptech.glide.e_2.g(bitmapFullRes, "imgCheckinSec\n" + dateWatermark + " " + timeWatermark, watermarkOptions);
                    // Compressed at quality 100 into memory first, and then written to the file in
                    // a single write.
                    bitmapFullRes.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    FileOutputStream fos = new FileOutputStream(newfile);
                    // The finally block closes the stream even when the write or flush fails. The
                    // IOException still propagates to the outer catch.
                    try {
                        fos.write(byteArray);
                        fos.flush();
                    } finally {
                        fos.close();
                    }

                    File imgFile = new File(newfile.getPath());
                    // Launched in the activity's lifecycle scope, so the save coroutine is
                    // cancelled if the activity is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckinPhotoProcessor(this, imgFile).save(continuation));
                }
            }
        } catch (IOException e) {
            // Turns the IOException into an unchecked throw of the same object. Callers therefore
            // see the original exception, not a wrapper.
            throw rethrow(e);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view leaves viewId null, so none of the branches below runs.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        // Tapping the indoor selector shows the building progress bar and then starts a load that
        // depends on the role. For any other role no request starts here.
        if (viewId != null && viewId.intValue() == 2131297599) {
            setStatusVisible(true);
            String userId = String.valueOf(this.sessionUser.token);
            String role = this.sessionUser.role;
            if ("security-indoor".equals(role)) {
                // Device time zone offset in whole hours
                String timeZone = String.valueOf(TimeZone.getDefault().getOffset((new Date()).getTime()) / (1000 * 60 * 60));
                // For example, UTC+7 sends "7". UTC+5:30 sends "5" and UTC-3:30 sends "-3",
                // because integer division truncates toward zero.
                Log.d(this.TAG, "waktu zone = " + timeZone);
                this.startViewModel.loadStartInfo(this, userId, timeZone);
            } else if ("kapok".equals(role) || "kapok-indoor".equals(role)) {
                String accessCode = String.valueOf(this.sessionUser.accessCode);
                String regionId = String.valueOf(this.sessionUser.regionId);
                this.incidentViewModel.loadBuildings(this, userId, accessCode, regionId);
            }
        } else if (viewId != null && viewId.intValue() == 2131297605) {
            // Offers two ways to choose an area. The chosen option is handled by the dialog
            // listener built with selector 1.
            String[] options = new String[]{"By Regional and Area", "By Witel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems((CharSequence[]) options, new CheckinDialogClickListener(options, this, 1));
            builder.show();
        } else if (viewId != null && viewId.intValue() == 2131296505) {
            // With a photo already taken, the card offers View/Edit through the listener built
            // with selector 0. Otherwise it opens the camera picker.
            if (this.imageFile != null) {
                String[] options = new String[]{"View", "Edit"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems((CharSequence[]) options, new CheckinDialogClickListener(options, this, 0));
                builder.show();
            } else {
                // The picker is limited to the camera and reports back under request code 106,
                // which onActivityResult handles.
                AppHelper picker = new AppHelper(this);
                picker.queue = new ListRepository(9);
                picker.second = ImageProvider.CAMERA;
                picker.showImageSourceDialog(106);
            }
        } else if (viewId != null && viewId.intValue() == 2131296393) {
            // Location comes first: without both coordinates the toast asks the user to turn on
            // GPS, and no validation runs.
            if (this.latitude != null && this.longitude != null) {
                if ("security-indoor".equals(this.sessionUser.role) || "kapok-indoor".equals(this.sessionUser.role)) {
                    // Indoor roles must fill in the indoor selection and the note. kapok must fill
                    // in the area and the note, and any other role only the note. All rules use
                    // the same message resource, and the confirm sheet opens only when every rule
                    // passes.
                    FormValidator validator = new FormValidator(20);
                    validator.addRule(this.binding.tvSelectIndoor, new FieldRule(2131820555));
                    validator.addRule(this.binding.etNote, new FieldRule(2131820555));
                    if (validator.validateFields()) {
                        showConfirmDialog();
                    }
                } else if ("kapok".equals(this.sessionUser.role)) {
                    FormValidator validator = new FormValidator(20);
                    validator.addRule(this.binding.tvSelectArea, new FieldRule(2131820555));
                    validator.addRule(this.binding.etNote, new FieldRule(2131820555));
                    if (validator.validateFields()) {
                        showConfirmDialog();
                    }
                } else {
                    FormValidator validator = new FormValidator(20);
                    validator.addRule(this.binding.etNote, new FieldRule(2131820555));
                    if (validator.validateFields()) {
                        showConfirmDialog();
                    }
                }
            } else {
                ToastHelper.makeToast(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The checkinSec cache is cleared only if it exists, so leaving the screen never touches
        // an absent entry.
        if (Http.hasCache("checkinSec")) {
            Http.clearCache("checkinSec");
        }

        // Stops updates with the same callback instance that was registered. Otherwise the
        // provider would keep delivering fixes to a destroyed activity.
        if (CheckinActivity.this.fusedLocation != null) {
            CheckinActivity.this.fusedLocation.removeLocationUpdates(CheckinActivity.this.locationCallback);
        }

    }

    /**
     * Hides the info text and then, when the user has a nonzero accessCode, shows the shift
     * progress bar and loads shifts. An accessCode of zero shows a toast saying the user has no
     * access and cannot check in, and nothing loads.
     */
    public final void checkAccessAndLoad() {
        String userId = String.valueOf(this.sessionUser.token);
        this.binding.tvInfo.setVisibility(View.GONE);

        if (this.sessionUser.accessCode != 0) {
            this.setLabelVisible(true);
            this.startViewModel.loadShifts(this, userId, this.sessionUser.accessCode);
        } else {
            ToastHelper.makeText(this, "Maaf anda tidak mempunyai akses, anda tidak bisa checkin!", 0).show();
        }
    }

    public final LocationRequest getLocationRequest() {
        return CheckinActivity.this.locationRequest;
    }

    public final GoogleMap getGoogleMap() {
        return CheckinActivity.this.googleMap;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code 2200 sent from onMapReady is handled; other request codes just reach the
        // superclass.
        if (requestCode == 2200) {
            // grantResults[0] belongs to fine location, the first entry in the requested array.
            // Updates then start only after fine location is confirmed as granted.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    if (this.fusedLocation != null) {
                        this.fusedLocation.requestLocationUpdates(getLocationRequest(), this.locationCallback, Looper.myLooper());
                    }

                    this.getGoogleMap().setMyLocationEnabled(true);
                    this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
                    this.getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
                    this.getGoogleMap().getUiSettings().setCompassEnabled(false);
                }
            } else {
                // Also shown when grantResults is empty, which is what the platform reports if the
                // permission request was interrupted.
                Toast.makeText(this, "Permission denied", 1).show();
            }
        }

    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, and T is inferred as RuntimeException at the
        // call site. The compiler thus accepts throwing a checked exception without a throws
        // clause, and the original object propagates unchanged.
        throw (T) thrown;
    }
}
