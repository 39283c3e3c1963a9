/*
 * Drives one screen for filing an incident report: a map that follows the device location, a photo
 * list, an optional voice recording and role-dependent text fields, sent only after a confirmation
 * sheet. onCreate binds every view, reads the session user, wires click listeners and subscribes
 * thirteen LiveData streams from three view models to IncidentResultCallback instances, each told
 * apart by a selector number. onClick sends each tapped view to one action: load options, record
 * voice, pick a date, pick a filter, refresh the map or submit. onMapReady and
 * onRequestPermissionsResult start location updates. onActivityResult takes back the voice path
 * and the picked photo, and onDestroy stops the updates.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import toast.ToastHelper;

import app.util.LogUtil;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import databinding.AddIncidentBinding;

import rules.FieldRule;

import session.SessionUser;

import callbacks.ContentCallback;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationServices;

import app.databinding.ProgressOverlayBinding;

import androidx.core.content.res.ResourcesCompat;

import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.DatePickerListener;
import app.checkin.flow.FilterChoiceListener;
import app.checkin.flow.IncidentClickListener;
import app.checkin.flow.IncidentPhotoSaver;
import app.checkin.flow.IncidentResultCallback;
import app.checkin.flow.LocationPermissionListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.ObserverForwarder;

import app.core.AppHelper;

import form.FormValidator;

import app.watermark.WatermarkOptions;

import app.adapter.ImageAdapter;

import api.ApiCallback;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import app.security.DraftViewModel;
import app.security.GetAddressViewModel;
import app.security.IncidentViewModel;
import app.security.StartViewModel;

import photo.PhotoItem;

import checks.Checks;

import network.Http;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the click listener for every view wired in onCreate and as the map callback for
 * getMapAsync. Both roles funnel into the instance fields below, which the helper listener classes
 * read through the reference each one is given.
 */
public final class AddIncidentActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Value 0, which ZERO and DEFAULT_FLAG below both alias.
     */
    public static final int zero = 0;
    /** The same constant under the name FilterChoiceListener reads. */
    public static final int ZERO = zero;
    public static final int DEFAULT_FLAG = zero;

    /**
     * Assigned once in onCreate, only after every required view has been found. All later view
     * access goes through it, so any method that touches views must run after onCreate has
     * finished.
     */
    public AddIncidentBinding binding;

    /**
     * The first three view models below come from a NewInstanceFactory provider and the draft
     * model from the default provider. All four are scoped to this activity, so the same instances
     * outlive a configuration change.
     */
    public IncidentViewModel incidentViewModel;
    public GetAddressViewModel addressViewModel;
    public StartViewModel startMeViewModel;
    public DraftViewModel sharedViewModel;
    /**
     * Stays null until onMapReady runs. Read it through getGoogleMap, which throws while it is
     * still unset.
     */
    public GoogleMap googleMap;
    /**
     * Built fresh in each onMapReady call, with a 10-second interval and high accuracy. Read it
     * through getLocationRequest.
     */
    public LocationRequest locationRequest;
    /**
     * Created in onCreate and created again on each GPS tap. onMapReady and
     * onRequestPermissionsResult skip requesting updates while it is null.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public boolean isRequesting;

    /**
     * Inflated again on every showConfirmationDialog call, so its views always belong to the
     * content currently set on bottomSheetDialog.
     */
    public AppHelper dialogBinding;
    /**
     * Created once in onCreate and reused for every confirmation. Each call to
     * showConfirmationDialog replaces its content.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Shared by reference with photoAdapter, so list changes show once the adapter is notified.
     * onCreate adds one entry with an empty path before anything else, and that entry counts
     * toward size(). Submit's size() > 1 check therefore needs at least one more item.
     */
    public final ArrayList<PhotoItem> photoList = new ArrayList<>();
    public ImageAdapter photoAdapter;

    /**
     * Loaded in onCreate from AppDataHelper. Its role decides which sections are visible, which
     * fields submit validates and which data a textView2 tap loads.
     */
    public SessionUser sessionUser;
    public String tempPath;

    /**
     * Submit refuses to go on while either value is null and shows a GPS alert instead.
     */
    public String latitude, longitude;
    public long lastUpdateTime;
    public Integer lastIntegerValue, tertiaryInteger, secondaryInteger;

    public File photoFile;
    public int selectedIndex;

    /**
     * Set only by a successful result for request 888. voiceFile is null whenever no path came
     * back.
     */
    public String voicePath;
    public File voiceFile;

    public final String TAG = "AddIncidentActivity";

    public boolean isActive = true;

    /**
     * One instance is registered in onMapReady and onRequestPermissionsResult and unregistered in
     * onDestroy. It must stay the same object, because removeLocationUpdates matches on the
     * callback reference.
     */
    public final LocationResultCallback locationCallback = new LocationResultCallback(this, 1);

    /**
     * Picks the unit by taking log base 1024 of the size and truncating it. For 1536:
     * log10(1536)/log10(1024) ≈ 1.06, giving 1, and 1536/1024 = 1.5, giving "1.5 KB". For 1023 the
     * group is 0, giving "1,023 B". Sizes of zero or less return "0" early because log10 of 0 is
     * negative infinity. The activity parameter is not read.
     */
    public static String formatFileSize(AddIncidentActivity activity, long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Each call inflates a fresh layout and sets it as the sheet's content before show(), so no
     * earlier listeners stay attached. The confirm button gets IncidentClickListener selector 0
     * and cancel gets selector 1; the listener class decides what each does.
     */
    public final void showConfirmationDialog() {
        dialogBinding = AppHelper.inflate(LayoutInflater.from(this));
        ConstraintLayout root = (ConstraintLayout) dialogBinding.root;
        Checks.checkNotNullValue("getRoot(...)", root);
        bottomSheetDialog.setContentView(root);
        ((TextView) dialogBinding.tvTitle).setText("Konfirmasi");
        ((TextView) dialogBinding.tvMessage).setText("Apakah Anda yakin ingin submit incident?");
        ((AppCompatButton) dialogBinding.btnCancel).setText("Batal");
        ((AppCompatButton) dialogBinding.btnConfirm).setText("Ya");
        bottomSheetDialog.show();
        ((AppCompatButton) dialogBinding.btnConfirm).setOnClickListener(new IncidentClickListener(this, 0));
        ((AppCompatButton) dialogBinding.btnCancel).setOnClickListener(new IncidentClickListener(this, 1));
    }

    /**
     * Toggles progressBar. onClick turns it on when textView2 is tapped, just before buildings or
     * start info are requested.
     */
    public final void setPhotoLoading(boolean param) {
        if (param) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles progressBar2. onClick turns it on when textView3 is tapped, just before categories
     * are requested.
     */
    public final void setVoiceLoading(boolean param) {
        if (param) {
            binding.progressBar2.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar2.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles progressBar3, the third spinner in the layout.
     */
    public final void setLocationLoading(boolean param) {
        if (param) {
            binding.progressBar3.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar3.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored before any getGoogleMap call below, because the getter throws while the field is
        // null.
        this.googleMap = googleMap;
        getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
        getGoogleMap().setBuildingsEnabled(true);

        // Both the normal and the fastest interval are 10,000 ms, so updates arrive at most every
        // 10 seconds even when other apps ask for location more often.
        locationRequest = new LocationRequest();
        getLocationRequest().setInterval(10000L);
        getLocationRequest().setFastestInterval(10000L);
        getLocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Updates start when either fine or coarse location is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A local copy is used for the null check and the call. onCreate and the GPS tap both
            // assign the client before calling getMapAsync, so on those paths it is set.
            FusedLocationProviderClient fusedLocationCallbacks = fusedLocationClient;
            if (fusedLocationCallbacks != null) {
                // Looper.myLooper() here is the main looper, because map-ready callbacks run on
                // the main thread, so locationCallback is also called on the main thread.
                fusedLocationCallbacks.requestLocationUpdates(
                        getLocationRequest(),
                        locationCallback,
                        Looper.myLooper()
                );
            }
            // The my-location layer requires a granted location permission, which is why it sits
            // inside the granted branch.
            getGoogleMap().setMyLocationEnabled(true);
            getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
            getGoogleMap().getUiSettings().setCompassEnabled(false);
        } else {
            // The outer else has already established that neither permission is granted, so this
            // condition always holds here.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Shows the explanation dialog when the system says a rationale is due. Otherwise
                // it asks directly. Request code 111 is the one onRequestPermissionsResult acts
                // on.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Provide an additional rationale to the user. This would happen if the user denied the
                    // request previously, but didn't check the "Don't ask again" checkbox.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle("Location Permission Needed");
                    builder1.setMessage("This app needs the Location permission, please accept to use location functionality");
                    // What tapping OK does is left to LocationPermissionListener selector 1.
                    builder1.setPositiveButton("OK", new LocationPermissionListener(this, 1));
                    builder1.create().show();
                } else {
                    // Location permissions have not been granted yet. Request them directly.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 111);
                }
            }
        }
    }

    // Button Handler
    @Override
    public void onClick(View v) {
        // A null view has no id to dispatch on, so the click is ignored.
        if (v == null) {
            return;
        }
        // The ids match the lookups in onCreate: 2131296408 btnRecordVoice, 2131297599 textView2,
        // 2131297601 textView3, 2131296802 ibGps, 2131297638 textView5, 2131296415 btnSubmit and
        // 2131297605 textView4. Ids with no case do nothing.
        switch (v.getId()) {
            case 2131296408:
                // Request code 888 is the one onActivityResult reads the recorded voice path from.
                startActivityForResult(new Intent(this, RecordAudioActivity.class), 888);
                break;
            case 2131297599: {
                // The spinner is turned on before the role is checked. Its hiding is left to
                // whatever handles the loaded result.
                setPhotoLoading(true);

                String userId = String.valueOf(sessionUser.token);
                String role = sessionUser.role;
                if (role == null) {
                    break;
                }
                // Each of "kapok" and "kapok-indoor" requests buildings filtered by the session's
                // region and area. "security-indoor" requests start info with the device's UTC
                // offset. Any other role requests nothing.
                switch (role) {
                    case "kapok-indoor":
                    case "kapok":
                        incidentViewModel.loadBuildings(this,
                                userId,
                                String.valueOf(sessionUser.regionId),
                                String.valueOf(sessionUser.areaId));
                        break;
                    case "security-indoor":
                        // Device UTC offset in whole hours
                        String date = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / (60 * 60 * 1000));
                        Log.d(TAG, "waktu zone = "+ date);
                        startMeViewModel.loadStartInfo(this, userId, date);
                        break;
                }
                break;
            }
            case 2131297601: {
                setVoiceLoading(true);
                String userId = String.valueOf(sessionUser.token);
                // Categories are always requested with the fixed argument "4", whatever the role.
                incidentViewModel.loadCategories(this, userId, "4");
                break;
            }
            case 2131296802:
                // Replaces the client and asks the map fragment again. That makes onMapReady run
                // once more, which builds a new request and registers locationCallback on the new
                // client.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                SupportMapFragment supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(2131296936));
                if (supportMapFragment != null) {
                    supportMapFragment.getMapAsync(this);
                }
                break;
            case 2131297638:
                // The picker opens on today's date. DatePickerListener gets the same Calendar
                // instance together with this activity.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        this,
                        2131886367,
                        new DatePickerListener(calendar, this, 1),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setTitle("Pilih Tanggal");
                datePickerDialog.show();
                break;
            // Checks run in a fixed order: location first, then the photo count, then
            // role-specific required fields. Only the first failing check shows a message.
            case 2131296415:
                if (latitude != null && longitude != null) {
                    // A count above 1 means at least one item besides the entry onCreate adds to
                    // the list.
                    if (photoList.size() > 1) {
                        String role = sessionUser.role;
                        // Indoor roles must fill textView2, textView3, textView5 and the
                        // description. "kapok" swaps textView2 for textView4. Every other role
                        // needs only textView3 and the description.
                        if ("security-indoor".equals(role) || "kapok-indoor".equals(role)) {
                            FormValidator validate = new FormValidator(20);
                            validate.addRule(binding.textView2, new FieldRule(2131820555));
                            validate.addRule(binding.textView3, new FieldRule(2131820555));
                            validate.addRule(binding.textView5, new FieldRule(2131820555));
                            validate.addRule(binding.etDescription, new FieldRule(2131820555));
                            // The confirmation sheet opens only if every rule added above passes.
                            // Otherwise FormValidator handles the feedback on the fields.
                            if (validate.validateFields()) {
                                showConfirmationDialog();
                            }
                        } else if ("kapok".equals(role)) {
                            FormValidator validate = new FormValidator(20);
                            validate.addRule(binding.textView4, new FieldRule(2131820555));
                            validate.addRule(binding.textView3, new FieldRule(2131820555));
                            validate.addRule(binding.textView5, new FieldRule(2131820555));
                            validate.addRule(binding.etDescription, new FieldRule(2131820555));

                            if (validate.validateFields()) {
                                showConfirmationDialog();
                            }
                        } else {
                            FormValidator validate = new FormValidator(20);
                            validate.addRule(binding.textView3, new FieldRule(2131820555));
                            validate.addRule(binding.etDescription, new FieldRule(2131820555));

                            if (validate.validateFields()) {
                                showConfirmationDialog();
                            }
                        }
                    } else {
                        ToastHelper.makeAlert(0, this, "Anda harus mengisi foto terlebih dahulu!").show();
                    }
                } else {
                    ToastHelper.makeAlert(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
                }
                break;
            case 2131297605:
                // FilterChoiceListener gets the same array as the dialog, so it can map the tapped
                // index back to its label.
                final String[] value = new String[]{"By Regional and Area", "By Witel"};
                AlertDialog.Builder listBuilder = new AlertDialog.Builder(this);
                listBuilder.setItems((CharSequence[]) value, new FilterChoiceListener(value, this, 1));
                listBuilder.show();

                break;
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn, and i is set to its id before each lookup. When
        // a lookup returns null, the nesting falls through with i naming the missing view, for
        // example 2131296588 if etDescription is absent.
        View view = getLayoutInflater().inflate(2131493132, (ViewGroup) null, false);
        int i = 2131296408;
        MaterialButton btnRecordVoice = (MaterialButton) com.bumptech.glide.e_2.v(view, 2131296408);
        if (btnRecordVoice != null) {
            i = 2131296409;
            // This view and those checked at 399, 401 and 430 only have to exist. They are not
            // passed to the binding.
            if (((MaterialButton) com.bumptech.glide.e_2.v(view, 2131296409)) != null) {
                i = 2131296415;
                AppCompatButton btnSubmit = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296415);
                if (btnSubmit != null) {
                    i = 2131296588;
                    EditText etDescription = (EditText) com.bumptech.glide.e_2.v(view, 2131296588);
                    if (etDescription != null) {
                        i = 2131296802;
                        ImageView ibGps = (ImageView) com.bumptech.glide.e_2.v(view, 2131296802);
                        if (ibGps != null) {
                            i = 2131296887;
                            LinearLayout llPhotoButton = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296887);
                            if (llPhotoButton != null) {
                                i = 2131296888;
                                LinearLayout llVoiceButton = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296888);
                                if (llVoiceButton != null) {
                                    i = 2131296839;
                                    View menu = com.bumptech.glide.e_2.v(view, 2131296839);
                                    if (menu != null) {
                                        // The included layout under this id is bound as its own
                                        // ProgressOverlayBinding and stored inside the main
                                        // binding.
                                        ProgressOverlayBinding binding0 = ProgressOverlayBinding.bind(menu);
                                        i = 2131296936;
                                        if (((FragmentContainerView) com.bumptech.glide.e_2.v(view, 2131296936)) != null) {
                                            i = 2131297015;
                                            if (((Toolbar) com.bumptech.glide.e_2.v(view, 2131297015)) != null) {
                                                i = 2131297085;
                                                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.e_2.v(view, 2131297085);
                                                if (progressBar != null) {
                                                    i = 2131297094;
                                                    ProgressBar progressBar2 = (ProgressBar) com.bumptech.glide.e_2.v(view, 2131297094);
                                                    if (progressBar2 != null) {
                                                        i = 2131297101;
                                                        ProgressBar progressBar3 = (ProgressBar) com.bumptech.glide.e_2.v(view, 2131297101);
                                                        if (progressBar3 != null) {
                                                            i = 2131297158;
                                                            RecyclerView tbPhotoRecycler = (RecyclerView) com.bumptech.glide.e_2.v(view, 2131297158);
                                                            if (tbPhotoRecycler != null) {
                                                                i = 2131297569;
                                                                TextView textView = (TextView) com.bumptech.glide.e_2.v(view, 2131297569);
                                                                if (textView != null) {
                                                                    i = 2131297599;
                                                                    TextView textView2 = (TextView) com.bumptech.glide.e_2.v(view, 2131297599);
                                                                    if (textView2 != null) {
                                                                        i = 2131297601;
                                                                        TextView textView3 = (TextView) com.bumptech.glide.e_2.v(view, 2131297601);
                                                                        if (textView3 != null) {
                                                                            i = 2131297605;
                                                                            TextView textView4 = (TextView) com.bumptech.glide.e_2.v(view, 2131297605);
                                                                            if (textView4 != null) {
                                                                                i = 2131297638;
                                                                                TextView textView5 = (TextView) com.bumptech.glide.e_2.v(view, 2131297638);
                                                                                if (textView5 != null) {
                                                                                    i = 2131297657;
                                                                                    if (((TextView) com.bumptech.glide.e_2.v(view, 2131297657)) != null) {
                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                        // The constructor takes the views in a fixed order;
                                                                                        // the field names in the binding come from this
                                                                                        // positional order.
                                                                                        this.binding = new AddIncidentBinding(root, btnRecordVoice, btnSubmit, etDescription, ibGps, llPhotoButton, llVoiceButton, binding0, progressBar, progressBar2, progressBar3, tbPhotoRecycler, textView, textView2, textView3, textView4, textView5);
                                                                                        Checks.checkNotNullValue("getRoot(...)", root);
                                                                                        setContentView(root);
                                                                                        // The toolbar is looked up again by the id already
                                                                                        // checked for presence, once the root has become the
                                                                                        // content view.
                                                                                        setSupportActionBar((Toolbar) findViewById(2131297015));
                                                                                        // Turns on the up arrow and hides the title.
                                                                                        // onOptionsItemSelected is where the tap is handled.
                                                                                        ActionBar l = getSupportActionBar();
                                                                                        if (l != null) {
                                                                                            l.setDisplayHomeAsUpEnabled(true);
                                                                                            l.setDisplayShowTitleEnabled(false);
                                                                                        }
                                                                                        androidx.activity.OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                                                                        // Back presses go to BackPressedCallback selector 1
                                                                                        // instead of the default finish.
                                                                                        dispatcher.addCallback(new BackPressedCallback(this, 1));
                                                                                        getWindow().setSoftInputMode(3);

                                                                                        bottomSheetDialog = new BottomSheetDialog(this);

                                                                                        // Loaded before the role checks just below and
                                                                                        // before any click can reach onClick, both of which
                                                                                        // read it.
                                                                                        sessionUser = new AppDataHelper(this).loadUser();

                                                                                        // Only the section matching the user's role is shown
                                                                                        String role = sessionUser.role;
                                                                                        // Indoor roles get the photo section and "kapok"
                                                                                        // gets the voice section. Any other role, null
                                                                                        // included, gets neither.
                                                                                        if ("security-indoor".equals(role) || "kapok-indoor".equals(role)) {
                                                                                            binding.llPhotoButton.setVisibility(View.VISIBLE);
                                                                                            binding.llVoiceButton.setVisibility(View.GONE);
                                                                                        } else if ("kapok".equals(role)) {
                                                                                            binding.llPhotoButton.setVisibility(View.GONE);
                                                                                            binding.llVoiceButton.setVisibility(View.VISIBLE);
                                                                                        } else {
                                                                                            binding.llPhotoButton.setVisibility(View.GONE);
                                                                                            binding.llVoiceButton.setVisibility(View.GONE);
                                                                                        }

                                                                                        // textView, llPhotoButton and llVoiceButton get no
                                                                                        // listener here, so they have no case in onClick.
                                                                                        binding.textView2.setOnClickListener(this);
                                                                                        binding.textView4.setOnClickListener(this);
                                                                                        binding.textView3.setOnClickListener(this);
                                                                                        binding.textView5.setOnClickListener(this);
                                                                                        binding.ibGps.setOnClickListener(this);
                                                                                        binding.btnRecordVoice.setOnClickListener(this);
                                                                                        binding.btnSubmit.setOnClickListener(this);
                                                                                        // Added before the adapter is built, so the adapter
                                                                                        // starts with this single entry.
                                                                                        photoList.add(new PhotoItem("", null, true));
                                                                                        // The GPS button starts hidden, yet the map is
                                                                                        // requested at once below, so location tracking
                                                                                        // begins without a tap.
                                                                                        binding.ibGps.setVisibility(View.GONE);
                                                                                        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                                                                                        SupportMapFragment supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(2131296936));
                                                                                        if (supportMapFragment != null) {
                                                                                            supportMapFragment.getMapAsync(this);
                                                                                        }

                                                                                        // The adapter receives the live photoList and
                                                                                        // ContentCallback selector 3. The listener field is
                                                                                        // then set to ApiCallback selector 13; what each
                                                                                        // does is up to those classes.
                                                                                        ImageAdapter imageAdapter = new ImageAdapter(this, true, photoList, new ContentCallback(3, this));
                                                                                        photoAdapter = imageAdapter;
                                                                                        imageAdapter.listener = new ApiCallback(13, this);
                                                                                        binding.tbPhotoRecycler.setAdapter(imageAdapter);

                                                                                        startMeViewModel = (StartViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StartViewModel.class);
                                                                                        addressViewModel = (GetAddressViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GetAddressViewModel.class);
                                                                                        incidentViewModel = (IncidentViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(IncidentViewModel.class);
                                                                                        sharedViewModel = (DraftViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(DraftViewModel.class);

                                                                                        // Every LiveData is observed with this activity as
                                                                                        // lifecycle owner, so the observers stop when it is
                                                                                        // destroyed. Selectors pair up as follows: 11 and 12
                                                                                        // for start data and its error; 0 and 1 for sectors;
                                                                                        // 2 and 3 for buildings; 4 and 5 for types; 6, 7 and
                                                                                        // 8 for the submit result, progress and error; 9 and
                                                                                        // 10 for the address and its error.
                                                                                        StartViewModel viewModel = startMeViewModel;
                                                                                        IncidentResultCallback callback = new IncidentResultCallback(this, 11);
                                                                                        viewModel.startLiveData.observe(this, new ObserverForwarder(callback, 1));

                                                                                        StartViewModel viewModel2 = startMeViewModel;
                                                                                        IncidentResultCallback callback2 = new IncidentResultCallback(this, 12);
                                                                                        viewModel2.startErrorLiveData.observe(this, new ObserverForwarder(callback2, 1));

                                                                                        IncidentViewModel viewModel3 = incidentViewModel;
                                                                                        IncidentResultCallback callback3 = new IncidentResultCallback(this, 0);
                                                                                        viewModel3.sectorsLiveData.observe(this, new ObserverForwarder(callback3, 1));

                                                                                        IncidentViewModel viewModel4 = incidentViewModel;
                                                                                        IncidentResultCallback callback4 = new IncidentResultCallback(this, 1);
                                                                                        viewModel4.sectorsErrorLiveData.observe(this, new ObserverForwarder(callback4, 1));

                                                                                        IncidentViewModel viewModel5 = incidentViewModel;
                                                                                        IncidentResultCallback callback5 = new IncidentResultCallback(this, 2);
                                                                                        viewModel5.buildingsLiveData.observe(this, new ObserverForwarder(callback5, 1));

                                                                                        IncidentViewModel viewModel6 = incidentViewModel;
                                                                                        IncidentResultCallback callback6 = new IncidentResultCallback(this, 3);
                                                                                        viewModel6.buildingsErrorLiveData.observe(this, new ObserverForwarder(callback6, 1));

                                                                                        IncidentViewModel viewModel7 = incidentViewModel;
                                                                                        IncidentResultCallback callback7 = new IncidentResultCallback(this, 4);
                                                                                        viewModel7.typesLiveData.observe(this, new ObserverForwarder(callback7, 1));

                                                                                        IncidentViewModel viewModel8 = incidentViewModel;
                                                                                        IncidentResultCallback callback8 = new IncidentResultCallback(this, 5);
                                                                                        viewModel8.typesErrorLiveData.observe(this, new ObserverForwarder(callback8, 1));

                                                                                        IncidentViewModel viewModel9 = incidentViewModel;
                                                                                        IncidentResultCallback callback9 = new IncidentResultCallback(this, 6);
                                                                                        viewModel9.submitLiveData.observe(this, new ObserverForwarder(callback9, 1));

                                                                                        IncidentViewModel viewModel10 = incidentViewModel;
                                                                                        IncidentResultCallback callback10 = new IncidentResultCallback(this, 7);
                                                                                        viewModel10.submitProgressLiveData.observe(this, new ObserverForwarder(callback10, 1));

                                                                                        IncidentViewModel viewModel11 = incidentViewModel;
                                                                                        IncidentResultCallback callback11 = new IncidentResultCallback(this, 8);
                                                                                        viewModel11.submitErrorLiveData.observe(this, new ObserverForwarder(callback11, 1));

                                                                                        GetAddressViewModel viewModel12 = addressViewModel;
                                                                                        IncidentResultCallback callback12 = new IncidentResultCallback(this, 9);
                                                                                        viewModel12.addressLiveData.observe(this, new ObserverForwarder(callback12, 1));

                                                                                        GetAddressViewModel viewModel13 = addressViewModel;
                                                                                        IncidentResultCallback callback13 = new IncidentResultCallback(this, 10);
                                                                                        viewModel13.addressErrorLiveData.observe(this, new ObserverForwarder(callback13, 1));
                                                                                        // Returning here is the only way to skip the
                                                                                        // missing-view exception below.
                                                                                        return;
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
        }
        // Reached only when a lookup failed. The resource name of the id held in i makes the
        // message readable.
        String loadRsel = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(loadRsel));
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Whatever Http holds under the "addIncident" key is removed when the screen goes away.
        if (Http.contains("addIncident")) {
            Http.remove("addIncident");
        }
        // Unregisters the same callback object that onMapReady registered, so no more location
        // updates reach this activity.
        FusedLocationProviderClient fusedLocationCallbacks = fusedLocationClient;
        if (fusedLocationCallbacks != null) {
            fusedLocationCallbacks.removeLocationUpdates(locationCallback);
        }
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter("item", item);
        // One fixed item id finishes the activity and consumes the event. Every other item is
        // passed to onContextItemSelected.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return this.onContextItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Checks.checkNotNullParameter("permissions", strArr);
        Checks.checkNotNullParameter("grantResults", iArr);
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The else binds to the inner if, so the update branch runs only for request 111 when the
        // first result is granted (0). An empty result, which can happen when the request is
        // interrupted, or a denied first result shows "Permission denied". Results for other
        // request codes are ignored.
        if (i == 111) if ((iArr.length == 0) || iArr[0] != 0) Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
        else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationCallbacks = fusedLocationClient;
            if (fusedLocationCallbacks != null) {
                fusedLocationCallbacks.requestLocationUpdates(getLocationRequest(), this.locationCallback, Looper.myLooper());
            }
            // The map is already set when this runs, because the permission request is made from
            // inside onMapReady.
            getGoogleMap().setMyLocationEnabled(true);
            getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
            getGoogleMap().getUiSettings().setCompassEnabled(false);
        }
    }

    // Result Call back
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every failure below, checked I/O errors included, is rethrown unchanged through
        // sneakyThrow, so the method needs no throws clause.
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // Request 222 goes to the else branches below. Request 888 is handled only with
            // RESULT_OK. Any other request code, or a non-OK voice result, changes nothing.
            if (requestCode != 222) {
                if (requestCode == 888 && resultCode == RESULT_OK) {
                    if (intent != null) {
                        // A successful result with no Intent clears the path instead of keeping an
                        // older recording.
                        voicePath = intent.getStringExtra("pathVoice");
                    } else {
                        voicePath = null;
                    }
                    LogUtil.logDebug("pathVoice : ", voicePath, TAG);
                    voiceFile = voicePath != null ? new File(voicePath) : null;
                    // Changes the record button's icon and tint once a voice result has been
                    // handled.
                    binding.btnRecordVoice.setIcon(ContextCompat.getDrawable(this, 2131165390));
                    binding.btnRecordVoice.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131034264));
                }
            } else if (resultCode != RESULT_OK) {
                // A non-OK result with code 64 shows the Intent's "extra.error" message, or
                // "Unknown Error!" when none is present. Every other non-OK code shows "Task
                // Canceled".
                if (resultCode != 64) {
                    ToastHelper.makeText(this, "Task Canceled", Toast.LENGTH_SHORT).show();
                } else {
                    String error = intent != null ? intent.getStringExtra("extra.error") : null;
                    ToastHelper.makeText(this, error == null ? "Unknown Error!" : error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Uri uri = intent != null ? intent.getData() : null;
                // A successful result without a data Uri fails here, before any file work.
                Checks.checkNotNull(uri);
                String stringBuilder = com.bumptech.glide.d_2.q(this, uri);
                StringBuilder append = new StringBuilder("File Path: ");
                append.append(stringBuilder);
                Log.d(TAG, append.toString());

                Date date = Calendar.getInstance().getTime();
                // The Indonesian locale shapes the full-style date text used in the watermark.
                Locale locale = new Locale("id","ID");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss", locale);
                String dateToStr = DateFormat.getDateInstance(DateFormat.FULL, locale).format(date);
                String timeToStr = formatTime.format(date);
                Log.d(TAG, "dateWatermark " + dateToStr + " " + timeToStr);

                // Loads the whole image as a Bitmap from the content resolver.
                Bitmap bitmapImg = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                Checks.checkNotNullValue("getBitmap(...)", bitmapImg);

                Bitmap bitmap = com.bumptech.glide.d_2.r(stringBuilder, bitmapImg);
                // The name embeds Date.toString(), which is precise only to the second. A second
                // photo taken in the same second reuses the same file, and FileOutputStream
                // overwrites it.
                File imgAddIncSec = new File(getCacheDir(), "imgAddIncSec " + date + ".png");
                imgAddIncSec.createNewFile();

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                Typeface robotMedium = ResourcesCompat.getFont(this, 2131230721);
                WatermarkOptions options = new WatermarkOptions(robotMedium);
                // The stamped text is "imgAddIncSec", a newline, then the date and time. The
                // stamped bitmap is compressed as JPEG at quality 100 into memory before it is
                // written.
                com.bumptech.glide.e_2.g(bitmap, "imgAddIncSec" + "\n" + dateToStr + " " + timeToStr, options)
                        .compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bitmapData = bos.toByteArray();

                //write the bytes in file
                FileOutputStream fos = new FileOutputStream(imgAddIncSec);
                // The finally block closes the stream even when write or flush throws. The
                // exception still reaches the outer catch.
                try {
                    fos.write(bitmapData);
                    fos.flush();
                } finally {
                    fos.close();
                }

                final String pathPhoto = imgAddIncSec.getPath();
                final File tempFile = new File(pathPhoto);

                // Runs in the lifecycle scope, so the save is cancelled if the activity is
                // destroyed first. IncidentPhotoSaver receives the activity and the written file.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IncidentPhotoSaver(this, tempFile).save(continuation));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fails fast through Checks.throwUninitialized when called before onMapReady. The throw null
     * after it only ends the method if that call returns.
     */
    public final GoogleMap getGoogleMap() {
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null ) {
            return googleMap;
        } else {
            Checks.throwUninitialized("mGoogleMap");
            throw null;
        }
    }

    /**
     * Same pattern as getGoogleMap: the request exists only after onMapReady has built it.
     */
    public final LocationRequest getLocationRequest() {
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            return locationRequest;
        } else {
            Checks.throwUninitialized("mLocationRequest");
            throw null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so any
        // Throwable leaves unwrapped without a throws clause. The method never returns; callers
        // write throw sneakyThrow(...) only so the compiler sees that control ends there.
        throw (T) thrown;
    }
}
