/*
 * Runs a screen for filing a security report. It builds the view binding by hand, shows a map with
 * live location, keeps photos in a list shown by an adapter, records an optional voice note, and
 * submits only after field validation and a confirmation bottom sheet. onCreate must run first: it
 * sets the binding, session user, bottom sheet, view models and observers that the click and
 * result handlers read, and those handlers throw while the fields are still unset. Location flows
 * from onMapReady or the permission result into a fused-provider subscription whose callback
 * object is kept so onDestroy can remove it. Picked images come back through onActivityResult, are
 * written to the cache directory with a date-time text and handed to a coroutine, while the
 * session user's role decides which picker data loads and which fields are required.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.core.content.res.ResourcesCompat;

import toast.ToastHelper;

import androidx.appcompat.app.AlertDialog;
import app.util.LogUtil;

import network.Http;

import C6.GetRequest;

import app.databinding.ProgressOverlayBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.FusedLocationProviderClient;

import callbacks.ContentCallback;

import databinding.AddLaporanBinding;

import rules.FieldRule;

import session.SessionUser;

import app.checkin.flow.AddLaporanCallback;
import app.checkin.flow.AddLaporanClickListener;
import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.LaporanPhotoSaver;
import app.checkin.flow.LocationPermissionListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.ObserverForwarder;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import androidx.appcompat.app.AlertDialog;

import app.adapter.ImageAdapter;

import app.core.AppHelper;

import app.messaging.MultiTaskHandler;

import form.FormValidator;

import app.watermark.WatermarkOptions;

import photo.PhotoItem;

import api.ApiCallback;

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


import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import app.security.DraftViewModel;
import app.security.GetAddressViewModel;
import app.security.IncidentViewModel;
import app.security.CheckpointViewModel2;
import app.security.StartViewModel;

import checks.Checks;
import util.StringUtils;

/**
 * Registers itself as the click listener for the five form controls and as the map-ready callback
 * for the map fragment, so onClick and onMapReady are both entered from the framework on the main
 * thread.
 */
public final class AddLaporanActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    public static final int DEFAULT_FLAG;
    /**
     * Created once in the constructor and kept final, so the very object passed to
     * requestLocationUpdates is the one onDestroy passes to removeLocationUpdates; a fresh
     * instance there would not remove the subscription.
     */
    public final LocationResultCallback locationResultCallback;
    public final String logTag;
    public final String TAG;
    /**
     * Backing list for the photo adapter, seeded in onCreate with one PhotoItem before the adapter
     * is built; the images field points to this same list, so both names always see the same
     * contents.
     */
    public final ArrayList photoList;
    // The same list under the name the submit listener reads (set with it).
    public final ArrayList images;
    /**
     * Set once in onCreate after every required view is found; each method that reads it throws
     * through Checks.throwUninitialized if it runs before then.
     */
    public AddLaporanBinding binding;
    /**
     * Created in onCreate and reused for each confirmation; showConfirmDialog replaces its content
     * on every call.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Loaded from AppDataHelper in onCreate. Its role decides which extra fields are shown, which
     * data the saveTextView click loads and which fields submit validates, and its token becomes
     * the Bearer header of requests.
     */
    public SessionUser sessionUser;
    // The same user under the name the form's callbacks read (set with it).
    public SessionUser sessionUserDSO;
    public StartViewModel startViewModel;
    /**
     * Backs the regular list request sent from the loadTextView click and feeds the five laporan
     * observers registered in onCreate.
     */
    public CheckpointViewModel2 laporanViewModel;
    // The view model and photo adapter under the names the click listener and photo saver read (set with them).
    public CheckpointViewModel2 viewmodelLaporan;
    public ImageAdapter photoAdapter;
    public GetAddressViewModel getAddressViewModel;
    public IncidentViewModel incidentViewModel;
    public DraftViewModel draftViewModel;
    // The same view model under the name the form's callbacks read (set with it).
    public DraftViewModel viewmodelDraft;
    public AppHelper dialogHelper;
    /**
     * Set from the path returned by the voice recording screen; stays null when no path came back.
     */
    public File voiceFile;
    public File photoFile;
    public String tempPath;
    public String voicePath;
    public boolean isSubmitFinished;
    public ImageAdapter imageAdapter;
    /**
     * Set only in onMapReady; read through getGoogleMap, which throws while it is still null.
     */
    public GoogleMap googleMap;
    public LocationRequest locationRequest;
    /**
     * Obtained in onCreate and again on each map button click; onDestroy removes the location
     * callback from the client held at that moment.
     */
    public FusedLocationProviderClient fusedLocationCallbacks;
    public long draftId;
    public int selectedIndex;
    public boolean isMockLocation;
    /**
     * Latitude and longitude must both be non-null before submit goes on; otherwise the submit
     * click shows the GPS toast.
     */
    public String longitude;
    public String latitude;
    public Integer height;
    public Integer reportTypeId;
    public Integer buildingId;
    public Integer width;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Points each second name at the same object as the first, so readers of either name see one
     * list and one tag; isSubmitFinished starts true.
     */
    public AddLaporanActivity() {
        this.logTag = "AddLaporanActivity";
        TAG = logTag;
        this.isSubmitFinished = true;
        this.photoList = new ArrayList<>();
        this.images = this.photoList;
        this.locationResultCallback = new LocationResultCallback(this, 2);
    }

    /** The same size text under the name the photo saver calls. */
    public static final String formatFileSize(final AddLaporanActivity addLaporanActivity, final long n) {
        return formatSize(addLaporanActivity, n);
    }

    /**
     * Picks a 1024-based unit from the base-1024 logarithm truncated to an int, scales the size by
     * that power, formats it with grouping and at most one decimal, then joins it with a space and
     * the unit. For n = 1536 the log ratio is about 1.06, giving index 1 and 1536 / 1024 = 1.5, so
     * 1.5 KB; n = 1000 gives index 0 and 1,000 B. Zero or negative sizes give 0 with no unit.
     */
    public static final String formatSize(final AddLaporanActivity addLaporanActivity, final long n) {
        // Dereferences the activity so a null argument fails here with NullPointerException, even
        // though the activity is not otherwise used.
        addLaporanActivity.getClass();
        String s;
        if (n <= 0L) {
            s = "0";
        } else {
            final String[] units = { "B", "KB", "MB", "GB", "TB" };
            final double size = n;
            // The ratio lies between the index and the index plus one, so truncation picks the
            // largest unit that does not exceed the size.
            final int n2 = (int) (Math.log10(size) / Math.log10(1024.0));
            s = StringUtils.join(new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, n2)), " ", units[n2]);
        }
        return s;
    }

    /**
     * Builds the confirmation sheet anew on each call: it inflates the dialog layout, keeps the
     * helper in dialogHelper so the listeners can reach its views, and sets the root as the
     * sheet's content. It requires onCreate to have created bottomSheetDialog; otherwise it throws
     * before showing anything.
     */
    public final void showConfirmDialog() {
        // Assigns dialogHelper and reads its root in one step, so the helper always matches the
        // view now in the sheet.
        final ConstraintLayout root = (ConstraintLayout) (this.dialogHelper = AppHelper.inflateSecondLayout(LayoutInflater.from(this))).root;
        Checks.checkNotNullExpressionValue("getRoot(...)", root);
        final BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        if (bottomSheetDialog == null) {
            Checks.throwUninitialized("bottomSheetDialog");
            throw null;
        }
        bottomSheetDialog.setContentView(root);
        ((TextView) this.dialogHelper.appName).setText("Konfirmasi");
        ((TextView) this.dialogHelper.appMessage).setText("Apakah Anda yakin ingin submit laporan?");
        ((AppCompatButton) this.dialogHelper.ctaButton).setText("Batal");
        ((AppCompatButton) this.dialogHelper.okButton).setText("Ya");
        final Dialog bottomSheetDialog2 = this.bottomSheetDialog;
        if (bottomSheetDialog2 != null) {
            // The sheet is shown before its buttons get listeners, but both steps run in one
            // main-thread call, so no tap is handled in between.
            bottomSheetDialog2.show();
            ((AppCompatButton) this.dialogHelper.okButton).setOnClickListener(new AddLaporanClickListener(this, 0));
            ((AppCompatButton) this.dialogHelper.ctaButton).setOnClickListener(new AddLaporanClickListener(this, 1));
        }
        else {
            Checks.throwUninitialized("bottomSheetDialog");
            throw null;
        }
    }

    /**
     * Shows or hides the main progress bar; hiding uses GONE (8) rather than INVISIBLE, so the bar
     * takes no layout space while hidden.
     */
    public final void setProgressVisible(final boolean b) {
        if (b) {
            final AddLaporanBinding binding = this.binding;
            if (binding != null) {
                ((ProgressBar) binding.progressBar).setVisibility(0);
                return;
            }
            Checks.throwUninitialized("binding");
            throw null;
        }
        final AddLaporanBinding binding2 = this.binding;
        if (binding2 != null) {
            ((ProgressBar) binding2.progressBar).setVisibility(8);
            return;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Same pattern as setProgressVisible, for the list progress bar shown while the regular list
     * loads after a loadTextView click.
     */
    public final void setListProgressVisible(final boolean b) {
        if (b) {
            final AddLaporanBinding binding = this.binding;
            if (binding != null) {
                ((ProgressBar) binding.listProgressBar).setVisibility(0);
                return;
            }
            Checks.throwUninitialized("binding");
            throw null;
        }
        final AddLaporanBinding binding2 = this.binding;
        if (binding2 != null) {
            ((ProgressBar) binding2.listProgressBar).setVisibility(8);
            return;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }

    // The same progress views under the names the form's callback calls.
    public final void setProgressBarVisible(boolean b) {
        setProgressVisible(b);
    }

    public final void setTypeLoadingVisible(boolean b) {
        setListProgressVisible(b);
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The my-location button stays off until a permission check below passes.
        this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
        this.getGoogleMap().setBuildingsEnabled(true);
        this.locationRequest = new LocationRequest();
        this.getLocationRequest().setInterval(10000L);
        this.getLocationRequest().setFastestInterval(10000L);
        // 100 is LocationRequest's high-accuracy priority.
        this.getLocationRequest().setPriority(100);
        // Updates start when either fine or coarse location is granted. The permissions are asked
        // for only when both are missing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            final FusedLocationProviderClient fusedLocationCallbacks = this.fusedLocationCallbacks;
            if (fusedLocationCallbacks != null) {
                // Looper.myLooper() is the looper of the calling thread, so results arrive on the
                // thread running onMapReady; with a null client the subscription is skipped, but
                // the map layers below are still enabled.
                fusedLocationCallbacks.requestLocationUpdates(this.getLocationRequest(), this.locationResultCallback, Looper.myLooper());
            }
            // setMyLocationEnabled needs a granted location permission, which the enclosing check
            // ensures.
            this.getGoogleMap().setMyLocationEnabled(true);
            this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            this.getGoogleMap().getUiSettings().setCompassEnabled(false);
            this.getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
        }
        else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // When the system says a rationale should be shown, the dialog explains first and its
            // OK listener takes over; otherwise both permissions are requested at once under code
            // 111, which onRequestPermissionsResult matches.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Location Permission Needed");
                alertDialogBuilder.setMessage("This app needs the Location permission, please accept to use location functionality");
                alertDialogBuilder.setPositiveButton("OK", new LocationPermissionListener(this, 2));
                alertDialogBuilder.create().show();
            }
            else {
                ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, 111);
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        try {
            // Called first so the base class and fragments still see every result.
            super.onActivityResult(requestCode, resultCode, intent);
            String errorMessage = null;
            final String tag = this.logTag;
            // 232 returns a picked image, 888 a recorded voice note
            if (requestCode != 232) {
                // Only an OK result from the recorder is used; a canceled recording leaves the
                // previous voice path and file untouched.
                if (requestCode == 888 && resultCode == -1) {
                    String pathVoice;
                    if (intent != null) {
                        pathVoice = intent.getStringExtra("pathVoice");
                    }
                    else {
                        pathVoice = null;
                    }
                    this.voicePath = pathVoice;
                    LogUtil.debug("pathVoice : ", pathVoice, tag);
                    final String voicePath = this.voicePath;
                    // A missing path clears voiceFile too, so voicePath and voiceFile stay in
                    // step.
                    this.voiceFile = ((voicePath != null) ? new File(voicePath) : null);
                    final AddLaporanBinding binding = this.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // After a note exists, the record button gets a different icon and tint, both
                    // taken from app resources.
                    final Drawable drawable = ContextCompat.getDrawable(this, 2131165390);
                    ((MaterialButton) binding.recordButton).setIcon(drawable);
                    final AddLaporanBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    final ColorStateList colorStateList = ContextCompat.getColorStateList(this, 2131034264);
                    ((MaterialButton) binding2.recordButton).setBackgroundTintList(colorStateList);
                }
            }
            else if (resultCode != -1) {
                // A result code of 64 is read as carrying an error text in the extra.error extra;
                // any other non-OK result counts as a cancel.
                if (resultCode != 64) {
                    ToastHelper.makeText(this, "Task Canceled", 0).show();
                }
                else {
                    if (intent != null) {
                        errorMessage = intent.getStringExtra("extra.error");
                    }
                    // Falls back to a fixed text when the extra is missing or the intent is null.
                    ToastHelper.makeText(this, errorMessage == null ? "Unknown Error!" : errorMessage, 0).show();
                }
            }
            else {
                final Uri data = (intent != null) ? intent.getData() : null;
                // An OK result without data fails here with NullPointerException, which the catch
                // below passes on unchanged.
                Checks.checkNotNull(data);
                final String pathFromUri = d_2.q(this, data);
                Log.d(tag, "File Path: " + pathFromUri);
                final Date time = Calendar.getInstance().getTime();
                final Locale locale = new Locale("id", "ID");
                final DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", locale);
                // Style 0 is DateFormat.FULL, so the date is written out in full in Indonesian,
                // while the time uses 24-hour HH:mm:ss in the same locale.
                final String format = DateFormat.getDateInstance(0, locale).format(time);
                final String format2 = simpleDateFormat.format(time);
                Log.d(tag, "dateWatermark " + format + " " + format2);
                final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data);
                Checks.checkNotNullExpressionValue("getBitmap(...)", bitmap);
                final Bitmap correctOrientation = d_2.r(pathFromUri, bitmap);
                // The name embeds Date.toString, so it contains spaces and colons and changes
                // every second; createNewFile leaves an existing file with that name in place, and
                // the stream below then overwrites it.
                final File file = new File(this.getCacheDir(), "imgAddLaporSec " + time + ".png");
                file.createNewFile();
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final Typeface typeface = ResourcesCompat.getFont(this, 2131230721);
                final WatermarkOptions watermarkOptions = new WatermarkOptions(typeface);
                Checks.checkNotNull(correctOrientation);
                // The resulting bitmap is compressed to JPEG at full quality into memory first, so
                // the file is written in a single call.
                e_2.g(correctOrientation, "imgAddLaporSec\n" + format + " " + format2, watermarkOptions).compress(Bitmap.CompressFormat.JPEG, 100, out);
                final byte[] byteArray = out.toByteArray();
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The finally block closes the stream even when write or flush throws; the
                // exception then reaches the outer catch.
                try {
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                final String path = file.getPath();
                final File savedFile = new File(path);
                // Launched on the lifecycle scope, so the save coroutine is canceled if the
                // activity is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LaporanPhotoSaver(this, savedFile).save(continuation));
            }
        }
        catch (Throwable t) {
            // Every throwable, including IOException from the file steps, leaves unchanged through
            // rethrow instead of being wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public void onClick(final View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        }
        else {
            viewId = null;
        }
        if (viewId == null || viewId != 2131297599) {
            if (viewId == null || viewId != 2131297603) {
                if (viewId == null || viewId != 2131296802) {
                    if (viewId == null || viewId != 2131296408) {
                        if (viewId == null || viewId != 2131296415) {
                            return;
                        }
                        // submitButton click: without both coordinates it skips to the GPS toast
                        // at the end of this branch.
                        if (this.latitude != null && this.longitude != null) {
                            final SessionUser sessionUserDSO = this.sessionUser;
                            if (sessionUserDSO == null) {
                                Checks.throwUninitialized("sessionUserDSO");
                                throw null;
                            }
                            // Roles other than security-indoor and kapok-indoor validate only
                            // loadTextView and the description; the two indoor roles skip this
                            // block and also validate saveTextView, matching the extra fields
                            // onCreate shows only to them.
                            if (!Checks.areEqual(sessionUserDSO.role, "security-indoor")) {
                                final SessionUser sessionUserDSO2 = this.sessionUser;
                                if (sessionUserDSO2 == null) {
                                    Checks.throwUninitialized("sessionUserDSO");
                                    throw null;
                                }
                                if (!Checks.areEqual(sessionUserDSO2.role, "kapok-indoor")) {
                                    final FormValidator validator = new FormValidator(20);
                                    final AddLaporanBinding binding = this.binding;
                                    if (binding != null) {
                                        validator.addRule((TextView) binding.loadTextView, new FieldRule(2131820555));
                                        final AddLaporanBinding binding2 = this.binding;
                                        if (binding2 != null) {
                                            validator.addRule((EditText) binding2.descriptionEditText, new FieldRule(2131820555));
                                            // The confirmation sheet opens only when every rule
                                            // passes; the report is not sent from here but from
                                            // the sheet's Ya button.
                                            if (validator.validateFields()) {
                                                this.showConfirmDialog();
                                            }
                                            return;
                                        }
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                }
                            }
                            final FormValidator validator2 = new FormValidator(20);
                            final AddLaporanBinding binding3 = this.binding;
                            if (binding3 != null) {
                                validator2.addRule((TextView) binding3.saveTextView, new FieldRule(2131820555));
                                final AddLaporanBinding binding4 = this.binding;
                                if (binding4 != null) {
                                    validator2.addRule((TextView) binding4.loadTextView, new FieldRule(2131820555));
                                    final AddLaporanBinding binding5 = this.binding;
                                    if (binding5 != null) {
                                        validator2.addRule((EditText) binding5.descriptionEditText, new FieldRule(2131820555));
                                        if (validator2.validateFields()) {
                                            this.showConfirmDialog();
                                        }
                                        return;
                                    }
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                else {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                            }
                            else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        }
                        // Reached only when latitude or longitude is still null.
                        ToastHelper.makeTextWithGravity(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
                        return;
                    }
                    // recordButton click: the recorder's result comes back to onActivityResult
                    // under code 888.
                    this.startActivityForResult(new Intent(this, RecordAudioActivity.class), 888);
                }
                else {
                    // mapButton click: a new client and another getMapAsync call make onMapReady
                    // run again, which rebuilds the location request and subscribes again.
                    this.fusedLocationCallbacks = LocationServices.getFusedLocationProviderClient(this);
                    final SupportMapFragment supportMapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(2131296936);
                    if (supportMapFragment != null) {
                        supportMapFragment.getMapAsync(this);
                    }
                }
            }
            else {
                // loadTextView click: shows the list spinner, then requests up to 1000 active
                // regular entries with the user's token as Bearer; MultiTaskHandler receives the
                // view model, an empty list to fill and this activity.
                this.setListProgressVisible(true);
                final SessionUser sessionUserDSO3 = this.sessionUser;
                if (sessionUserDSO3 != null) {
                    // String.valueOf turns a null token into the text null rather than throwing.
                    final String string = String.valueOf(sessionUserDSO3.token);
                    final CheckpointViewModel2 laporanViewModel = this.laporanViewModel;
                    if (laporanViewModel != null) {
                        final ArrayList regularList = new ArrayList<>();
                        final GetRequest request = Http.newRequest("https://service.example/new/api/v1/security/regular?limit=1000&is_active=1");
                        request.addHeader("Accept", "application/json");
                        request.addHeader("Authorization", "Bearer ".concat(string));
                        request.requestMethod = 2;
                        request.execute().enqueue(new MultiTaskHandler(laporanViewModel, regularList, this, 26));
                    }
                    else {
                        Checks.throwUninitialized("viewmodelLaporan");
                        throw null;
                    }
                }
                else {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
            }
        }
        else {
            // saveTextView click: shows the main progress bar, then loads data chosen by the
            // user's role.
            this.setProgressVisible(true);
            final SessionUser sessionUserDSO4 = this.sessionUser;
            if (sessionUserDSO4 == null) {
                Checks.throwUninitialized("sessionUserDSO");
                throw null;
            }
            final String string2 = String.valueOf(sessionUserDSO4.token);
            final SessionUser sessionUserDSO5 = this.sessionUser;
            if (sessionUserDSO5 != null) {
                final String role = sessionUserDSO5.role;
                if (role != null) {
                    switch (role) {
                        case "security-indoor": {
                            // Offset of the device time zone from UTC, in whole hours
                            final String s2 = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);
                            // For UTC+7 the offset is 25,200,000 ms, so s2 is 7; a half-hour zone
                            // such as UTC+5:30 has 19,800,000 ms, which integer division truncates
                            // to 5.
                            final String concat = StringUtils.concat("waktu zone = ", s2);
                            Log.d(this.logTag, concat);
                            final StartViewModel startViewModel = this.startViewModel;
                            if (startViewModel != null) {
                                // security-indoor loads start info with the token and the hour
                                // offset; the results arrive through the startViewModel observers
                                // registered in onCreate.
                                startViewModel.loadStartInfo(this, string2, s2);
                                return;
                            }
                            Checks.throwUninitialized("viewmodelStartMe");
                            throw null;
                        }
                        // kapok and kapok-indoor go on to the building load after the switch; any
                        // other role, or a null role, requests nothing.
                        case "kapok":
                        case "kapok-indoor": {
                            break;
                        }
                        default: {
                            return;
                        }
                    }
                    final IncidentViewModel incidentViewModel = this.incidentViewModel;
                    if (incidentViewModel != null) {
                        final SessionUser sessionUserDSO6 = this.sessionUser;
                        if (sessionUserDSO6 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        final String string3 = String.valueOf(sessionUserDSO6.witelId);
                        final SessionUser sessionUserDSO7 = this.sessionUser;
                        if (sessionUserDSO7 != null) {
                            // The token, witel id and area id are each turned into text, so a null
                            // id is sent as the text null.
                            incidentViewModel.loadBuildings(this, string2, string3, String.valueOf(sessionUserDSO7.areaId));
                            return;
                        }
                        Checks.throwUninitialized("sessionUserDSO");
                        throw null;
                    }
                    else {
                        Checks.throwUninitialized("viewmodelIncident");
                        throw null;
                    }
                }
            }
            else {
                Checks.throwUninitialized("sessionUserDSO");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = this.getLayoutInflater().inflate(2131493133, null, false);
        // Id of the first required view that is missing, reported if binding fails
        int missingId = 2131296408;
        // Each lookup result is checked before the next one; on a null result the nested ifs fall
        // through to the throw at the end, and every branch leaves missingId set to the id whose
        // check failed.
        final MaterialButton materialButton = (MaterialButton) e_2.v(inflate, 2131296408);
        if (materialButton != null) {
            missingId = 2131296409;
            if ((MaterialButton) e_2.v(inflate, 2131296409) != null) {
                missingId = 2131296415;
                final AppCompatButton appCompatButton = (AppCompatButton) e_2.v(inflate, 2131296415);
                if (appCompatButton != null) {
                    missingId = 2131296588;
                    final EditText editText = (EditText) e_2.v(inflate, 2131296588);
                    if (editText != null) {
                        missingId = 2131296802;
                        final ImageView imageView = (ImageView) e_2.v(inflate, 2131296802);
                        if (imageView != null) {
                            missingId = 2131296887;
                            final LinearLayout linearLayout = (LinearLayout) e_2.v(inflate, 2131296887);
                            if (linearLayout != null) {
                                missingId = 2131296839;
                                final View includedView = e_2.v(inflate, 2131296839);
                                if (includedView != null) {
                                    // The included progress overlay gets its own binding, stored
                                    // below under both includeBinding and loadingLayout.
                                    final ProgressOverlayBinding includeBinding = ProgressOverlayBinding.bind(includedView);
                                    if ((FragmentContainerView) e_2.v(inflate, 2131296936) != null) {
                                        if ((Toolbar) e_2.v(inflate, 2131297015) != null) {
                                            missingId = 2131297085;
                                            final ProgressBar progressBar = (ProgressBar) e_2.v(inflate, 2131297085);
                                            if (progressBar != null) {
                                                missingId = 2131297096;
                                                final ProgressBar progressBar2 = (ProgressBar) e_2.v(inflate, 2131297096);
                                                if (progressBar2 != null) {
                                                    missingId = 2131297158;
                                                    final RecyclerView recyclerView = (RecyclerView) e_2.v(inflate, 2131297158);
                                                    if (recyclerView != null) {
                                                        final TextView textView = (TextView) e_2.v(inflate, 2131297569);
                                                        if (textView != null) {
                                                            final TextView textView2 = (TextView) e_2.v(inflate, 2131297599);
                                                            if (textView2 != null) {
                                                                final TextView textView3 = (TextView) e_2.v(inflate, 2131297603);
                                                                if (textView3 != null) {
                                                                    missingId = 2131297657;
                                                                    if ((TextView) e_2.v(inflate, 2131297657) != null) {
                                                                        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                        // The binding is filled field by field, with several
                                                                        // views stored under two names each; replacing a
                                                                        // view means updating both names, since different
                                                                        // listeners read different ones.
                                                                        final AddLaporanBinding addLaporanBinding = new AddLaporanBinding(0);
                                                                        addLaporanBinding.recordButton = materialButton;
                                                                        addLaporanBinding.submitButton = appCompatButton;
                                                                        addLaporanBinding.descriptionEditText = editText;
                                                                        addLaporanBinding.mapButton = imageView;
                                                                        addLaporanBinding.extraFieldsLayout = linearLayout;
                                                                        addLaporanBinding.includeBinding = includeBinding;
                                                                        addLaporanBinding.progressBar = progressBar;
                                                                        addLaporanBinding.listProgressBar = progressBar2;
                                                                        addLaporanBinding.photoRecyclerView = recyclerView;
                                                                        addLaporanBinding.headerTextView = textView;
                                                                        // The overlay and header text under the names the form's callbacks read.
                                                                        addLaporanBinding.loadingLayout = includeBinding;
                                                                        addLaporanBinding.locationText = textView;
                                                                        addLaporanBinding.saveTextView = textView2;
                                                                        addLaporanBinding.loadTextView = textView3;
                                                                        // The same note field and picker texts under the names the click and picker listeners read.
                                                                        addLaporanBinding.notesInput = editText;
                                                                        addLaporanBinding.typeText = textView3;
                                                                        addLaporanBinding.buildingText = textView2;
                                                                        this.binding = addLaporanBinding;
                                                                        Checks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                                                        // setContentView comes before findViewById so the
                                                                        // toolbar lookup searches the attached layout.
                                                                        this.setContentView(constraintLayout);
                                                                        this.setSupportActionBar((Toolbar) this.findViewById(2131297015));
                                                                        final ActionBar supportActionBar = this.getSupportActionBar();
                                                                        if (supportActionBar != null) {
                                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                            supportActionBar.setDisplayShowTitleEnabled(false);
                                                                        }
                                                                        // Back presses are routed to BackPressedCallback
                                                                        // through the dispatcher.
                                                                        this.getOnBackPressedDispatcher().addCallback(new BackPressedCallback(this, 2));
                                                                        // Mode 3 keeps the soft keyboard hidden when the
                                                                        // window opens.
                                                                        this.getWindow().setSoftInputMode(3);
                                                                        // Created before any click can reach
                                                                        // showConfirmDialog, which throws while this field
                                                                        // is null.
                                                                        this.bottomSheetDialog = new BottomSheetDialog(this);
                                                                        final AppDataHelper appDataHelper = new AppDataHelper(this);
                                                                        // The role is read right below without a null check,
                                                                        // so loadUser must return a user here.
                                                                        this.sessionUser = appDataHelper.loadUser();
                                                                        this.sessionUserDSO = this.sessionUser;
                                                                        // Indoor roles fill in the extra fields
                                                                        boolean areEqual = Checks.areEqual(this.sessionUser.role, "security-indoor");
                                                                        if (!areEqual) {
                                                                            final SessionUser sessionUserDSO = this.sessionUser;
                                                                            if (sessionUserDSO == null) {
                                                                                Checks.throwUninitialized("sessionUserDSO");
                                                                                throw null;
                                                                            }
                                                                            areEqual = Checks.areEqual(sessionUserDSO.role, "kapok-indoor");
                                                                        }
                                                                        final AddLaporanBinding binding = this.binding;
                                                                        if (binding == null) {
                                                                            Checks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        // 8 hides the extra fields (GONE) and 0 shows them;
                                                                        // only security-indoor and kapok-indoor see them,
                                                                        // matching the extra field that submit validates for
                                                                        // those roles.
                                                                        int visibility = 8;
                                                                        if (areEqual) {
                                                                            visibility = 0;
                                                                        }
                                                                        ((LinearLayout) binding.extraFieldsLayout).setVisibility(visibility);
                                                                        ((TextView) binding.saveTextView).setOnClickListener(this);
                                                                        ((TextView) binding.loadTextView).setOnClickListener(this);
                                                                        ((ImageView) binding.mapButton).setOnClickListener(this);
                                                                        ((MaterialButton) binding.recordButton).setOnClickListener(this);
                                                                        ((AppCompatButton) binding.submitButton).setOnClickListener(this);
                                                                        // Seeded before the adapter is constructed with this
                                                                        // list, so the list already holds one entry when the
                                                                        // adapter first sees it.
                                                                        this.photoList.add(new PhotoItem("", null, true));
                                                                        ((ImageView) binding.mapButton).setVisibility(8);
                                                                        // The client is set before getMapAsync so onMapReady
                                                                        // finds it when subscribing; a null client there
                                                                        // would skip the subscription.
                                                                        this.fusedLocationCallbacks = LocationServices.getFusedLocationProviderClient(this);
                                                                        final SupportMapFragment supportMapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(2131296936);
                                                                        if (supportMapFragment != null) {
                                                                            supportMapFragment.getMapAsync(this);
                                                                        }
                                                                        final ImageAdapter imageAdapter = new ImageAdapter(this, false, this.photoList, new ContentCallback(4, this));
                                                                        this.imageAdapter = imageAdapter;
                                                                        this.photoAdapter = imageAdapter;
                                                                        imageAdapter.listener = new ApiCallback(17, this);
                                                                        ((RecyclerView) binding.photoRecyclerView).setAdapter(imageAdapter);
                                                                        // Four view models use NewInstanceFactory, which
                                                                        // needs a no-argument constructor, while
                                                                        // DraftViewModel uses the default factory;
                                                                        // ViewModelProvider keeps each instance in this
                                                                        // activity's store, so a recreated activity gets the
                                                                        // same objects.
                                                                        this.startViewModel = (StartViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StartViewModel.class);
                                                                        this.laporanViewModel = (CheckpointViewModel2) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckpointViewModel2.class);
                                                                        this.viewmodelLaporan = this.laporanViewModel;
                                                                        this.getAddressViewModel = (GetAddressViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GetAddressViewModel.class);
                                                                        this.incidentViewModel = (IncidentViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(IncidentViewModel.class);
                                                                        this.draftViewModel = (DraftViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(DraftViewModel.class);
                                                                        this.viewmodelDraft = this.draftViewModel;
                                                                        // Every LiveData is observed with this activity as
                                                                        // lifecycle owner, so callbacks stop once it is
                                                                        // destroyed; each AddLaporanCallback index from 0 to
                                                                        // 10 is used exactly once, tied to one stream.
                                                                        this.startViewModel.startLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 4), 2));
                                                                        this.startViewModel.startErrorLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 5), 2));
                                                                        this.incidentViewModel.buildingsLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 6), 2));
                                                                        this.incidentViewModel.buildingsErrorLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 7), 2));
                                                                        this.laporanViewModel.successLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 8), 2));
                                                                        this.laporanViewModel.resultLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 9), 2));
                                                                        this.laporanViewModel.dataLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 10), 2));
                                                                        this.laporanViewModel.errorLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 0), 2));
                                                                        this.laporanViewModel.loadingLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 1), 2));
                                                                        this.getAddressViewModel.addressLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 2), 2));
                                                                        this.getAddressViewModel.addressErrorLiveData.observe(this, new ObserverForwarder(new AddLaporanCallback(this, 3), 2));
                                                                        return;
                                                                    }
                                                                }
                                                                else {
                                                                    missingId = 2131297603;
                                                                }
                                                            }
                                                            else {
                                                                missingId = 2131297599;
                                                            }
                                                        }
                                                        else {
                                                            missingId = 2131297569;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        else {
                                            missingId = 2131297015;
                                        }
                                    }
                                    else {
                                        missingId = 2131296936;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        // getResourceName puts the view's resource name in the message instead of the bare number.
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (Http.isPending("addLaporan")) {
            Http.cancel("addLaporan");
        }
        final FusedLocationProviderClient fusedLocationCallbacks = this.fusedLocationCallbacks;
        if (fusedLocationCallbacks != null) {
            fusedLocationCallbacks.removeLocationUpdates(this.locationResultCallback);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Checks.checkNotNullParameter("item", menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return this.onContextItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Checks.checkNotNullParameter("permissions", permissions);
        Checks.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // An empty result array means the permission interaction was interrupted before the
            // user chose.
            if (grantResults.length == 0) {
                Toast.makeText(this, "Permission denied", 1).show();
            }
            else {
                if (grantResults[0] != 0) {
                    Toast.makeText(this, "Permission denied", 1).show();
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    final FusedLocationProviderClient fusedLocationCallbacks = this.fusedLocationCallbacks;
                    if (fusedLocationCallbacks != null) {
                        fusedLocationCallbacks.requestLocationUpdates(this.getLocationRequest(), this.locationResultCallback, Looper.myLooper());
                    }
                    this.getGoogleMap().setMyLocationEnabled(true);
                    this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
                    this.getGoogleMap().getUiSettings().setCompassEnabled(false);
                    this.getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
                }
            }
        }
    }

    /**
     * Returns the map stored by onMapReady and throws through Checks.throwUninitialized before the
     * map is ready, so callers must run after onMapReady.
     */
    public final GoogleMap getGoogleMap() {
        final GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            return googleMap;
        }
        Checks.throwUninitialized("mGoogleMap");
        throw null;
    }

    /**
     * Returns the request built in onMapReady; like getGoogleMap, it throws if called before the
     * map callback.
     */
    public final LocationRequest getLocationRequest() {
        final LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            return locationRequest;
        }
        Checks.throwUninitialized("mLocationRequest");
        throw null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets the caller write throw rethrow(t), which ends the
        // method with no dummy return.
        throw (T) t;
    }
}
