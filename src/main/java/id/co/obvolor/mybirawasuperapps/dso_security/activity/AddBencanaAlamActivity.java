/*
 * Runs a form for reporting a natural-disaster incident. It builds the screen's views by hand,
 * shows or hides role-specific sections based on the stored session user, and routes each form
 * view's taps to one click handler. Site, category and start-of-shift data are requested through
 * view models, and their LiveData results come back through numbered AddBencanaAlamCallback
 * variants registered in onCreate. A Google map fragment starts location updates once permission
 * is held, picked photos return through request code 222 and are watermarked into the cache
 * directory, and a voice recording returns through request code 888. Submit checks location,
 * photos and the role's fields, then asks for confirmation in a bottom sheet; onCreate must run
 * first, because most methods throw on the fields it sets.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import app.databinding.ProgressOverlayBinding;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.content.res.ResourcesCompat;

import toast.ToastHelper;

import app.util.LogUtil;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import session.SessionUser;

import app.checkin.flow.AddBencanaAlamCallback;
import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.BencanaAlamPhotoSaver;
import app.checkin.flow.DatePickerListener;
import app.checkin.flow.FilterChoiceListener;
import app.checkin.flow.LocationPermissionListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.ObserverForwarder;
import app.checkin.flow.SubmitIncidentClickListener;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import app.adapter.ImageAdapter;
import callbacks.ContentCallback;
import api.ApiCallback;
import databinding.ActivityAddBencanaBinding;
import app.core.AppHelper;
import checks.Checks;
import util.StringUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import form.FormValidator;
import photo.PhotoItem;
import network.Http;
import androidx.lifecycle.ViewModelProvider;
import rules.FieldRule;
import app.security.DraftViewModel;
import app.security.GetAddressViewModel;
import app.security.IncidentViewModel;
import app.security.StartViewModel;
import app.form.CurrencyTextWatcher;
import app.watermark.WatermarkOptions;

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

/**
 * The activity is both the click listener for every form view wired in onCreate and the map-ready
 * callback passed to getMapAsync. As a result, onClick and onMapReady are the two entry points for
 * user taps and for map readiness.
 */
public final class AddBencanaAlamActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Assigned 0 in the static initializer below. DEFAULT_FLAG and ZERO copy this same value, so
     * changing it changes all three constants at once.
     */
    public static final int DEFAULT_STATE;
    /**
     * Loaded once in onCreate from AppDataHelper. Every role check and every request token read
     * this object, so reading it before onCreate throws an uninitialized-property exception rather
     * than a plain NullPointerException.
     */
    public SessionUser sessionUserDSO;
    /**
     * Created once in onCreate and reused for every confirmation. showConfirmDialog replaces its
     * content view on each call instead of building a new dialog.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * The four view models are fetched in onCreate from the activity's ViewModelStore. Their
     * LiveData streams are observed there, and each access elsewhere throws if onCreate has not
     * run.
     */
    public StartViewModel viewmodelStartMe;
    public IncidentViewModel viewmodelIncident;
    public GetAddressViewModel viewmodelGetAddress;
    public DraftViewModel viewmodelDraft;
    public long draftId;
    /**
     * Set only in onMapReady and read through getGoogleMap, which throws while the map has not
     * been delivered yet.
     */
    public GoogleMap mGoogleMap;
    /**
     * Rebuilt on every onMapReady call with a 10-second interval. It is read through
     * getLocationRequest by both places that start location updates.
     */
    public LocationRequest mLocationRequest;
    public boolean isMockLocation;
    /**
     * Created in onCreate and created again when the map branch of onClick runs. Calls on it are
     * null-checked, and onDestroy unregisters locationCallback from whichever instance the field
     * holds at that time.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public Integer regionalId;
    public Integer selectedTypeId, selectedBuildingId, selectedSectorId;
    public boolean isSubmitted = true;
    public Integer areaId;
    public Integer witelId;
    /**
     * Kept as strings. The submit branch of onClick refuses to continue while either latitude or
     * longitude is null, so both must be set before a report can pass.
     */
    public String latitude;
    public String longitude;
    /**
     * Built in onCreate over the same photoList instance that submit counts. The list the recycler
     * shows is therefore the list the photo check measures.
     */
    public ImageAdapter photoAdapter;
    public int selectedIndex;
    public File photoFile;
    public String tempPath;
    /**
     * voicePath and voiceFile are replaced together each time RecordAudioActivity returns
     * RESULT_OK. A result without the "pathVoice" extra clears both of them.
     */
    public File voiceFile;
    public String voicePath;
    /**
     * Built manually in onCreate once every required view has been found. Before that it is null,
     * and every accessor in this class checks it and throws on null.
     */
    public ActivityAddBencanaBinding binding;
    /**
     * Inflated anew on every showConfirmDialog call. It therefore always refers to the sheet
     * currently shown in bottomSheetDialog, not to an earlier one.
     */
    public AppHelper bindingSheet;
    /**
     * Used as the log tag for the debug lines written while handling activity results and zone
     * lookups. TAG holds the same string.
     */
    public final String tag = "AddBencanaAlamActivity";
    public final String TAG = tag;
    public boolean firstLocation = true;
    /**
     * A raw ArrayList. onCreate adds one PhotoItem to it before building the adapter, so it holds
     * at least one entry from then on. Submit treats a size of 1 as "no photo yet".
     */
    public final ArrayList photoList = new ArrayList();
    // The same list under the name the submit listener reads.
    public final ArrayList images = photoList;
    /**
     * The only LocationResultCallback instance. It is passed to both requestLocationUpdates calls
     * and to removeLocationUpdates in onDestroy, and removal matches by this same object.
     */
    public final LocationResultCallback locationCallback = new LocationResultCallback(this, 0);

    static {
        // Runs once when the class loads, before DEFAULT_FLAG and ZERO copy the value.
        DEFAULT_STATE = 0;
    }

    /** The same constant under the names the form's listeners read. */
    public static final int DEFAULT_FLAG = DEFAULT_STATE;
    /**
     * ZERO and DEFAULT_FLAG are compile-time copies of DEFAULT_STATE, read by the form's listener
     * classes.
     */
    public static final int ZERO = DEFAULT_STATE;

    // Formats a byte count as a human-readable size.
    public static final String formatFileSize(AddBencanaAlamActivity activity, long size) {
        // Zero and negative sizes return "0" with no unit. This also keeps log10 away from
        // non-positive input, where log10(0) is negative infinity and log10 of a negative number
        // is NaN.
        if (size <= 0) {
            return "0";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index is the base-1024 logarithm, truncated by the int cast. For 1536:
        // log10(1536) ≈ 3.186, log10(1024) ≈ 3.010, ratio ≈ 1.058, so ind is 1 and the value is
        // 1536/1024 = 1.5 in "KB". For 1023 the ratio is below 1, so ind is 0 and the unit is "B".
        int ind = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern "#,##0.#" groups thousands and keeps at most one decimal, using
        // DecimalFormat's default half-even rounding. So 1.25 formats as "1.2", and 1023 formats
        // as "1,023" in a locale whose grouping separator is a comma. The number, a space and the
        // unit are passed to StringUtils.join.
        return StringUtils.join(new DecimalFormat("#,##0.#").format(size / Math.pow(1024, ind)), " ", units[ind]);
    }

    /**
     * Fills and shows the confirmation sheet. onClick calls it only after a role's validator
     * passes, and nothing is submitted here. The "Ya" button gets SubmitIncidentClickListener
     * variant 0 and "Batal" gets variant 1, so the actual submit or cancel happens in that
     * listener. bottomSheetDialog must already exist, which onCreate guarantees.
     */
    public final void showConfirmDialog() {
        // The assignment inside the expression stores the freshly inflated sheet binding in
        // bindingSheet before its root is read. Each later step in this method then reads the
        // field and sees this new sheet.
        ConstraintLayout root = (ConstraintLayout) (this.bindingSheet = AppHelper.inflate(LayoutInflater.from(this))).root;
        Checks.checkNotNullExpressionValue("getRoot(...)", root);
        BottomSheetDialog dialog = this.bottomSheetDialog;
        if (dialog == null) {
            Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        // Putting the new root into the reused dialog replaces whatever sheet the previous call
        // showed. Listeners from an earlier sheet go away with its views.
        dialog.setContentView(root);
        AppHelper bindingSheet = this.bindingSheet;
        Checks.checkNotNull(bindingSheet);
        ((TextView) bindingSheet.context).setText("Konfirmasi");
        // Each text is set through a fresh non-null check of bindingSheet. The field was just
        // assigned, so these checks pass unless another call replaced it in between.
        AppHelper bindingSheet2 = this.bindingSheet;
        Checks.checkNotNull(bindingSheet2);
        ((TextView) bindingSheet2.queue).setText("Apakah Anda yakin ingin submit bencana alam?");
        AppHelper bindingSheet3 = this.bindingSheet;
        Checks.checkNotNull(bindingSheet3);
        ((AppCompatButton) bindingSheet3.second).setText("Batal");
        AppHelper bindingSheet4 = this.bindingSheet;
        Checks.checkNotNull(bindingSheet4);
        ((AppCompatButton) bindingSheet4.store).setText("Ya");
        Dialog dialog2 = this.bottomSheetDialog;
        if (dialog2 == null) {
            Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        // The sheet is shown before its buttons get listeners. Both steps run on the main thread
        // in one call, so a tap cannot be handled in between.
        dialog2.show();
        AppHelper bindingSheet5 = this.bindingSheet;
        Checks.checkNotNull(bindingSheet5);
        // Variant 0 is attached to the button labelled "Ya". What confirming does, including any
        // submit request, lives in SubmitIncidentClickListener.
        SubmitIncidentClickListener l = new SubmitIncidentClickListener(this, 0);
        ((AppCompatButton) bindingSheet5.store).setOnClickListener(l);
        AppHelper bindingSheet6 = this.bindingSheet;
        Checks.checkNotNull(bindingSheet6);
        // Variant 1 is attached to the button labelled "Batal".
        SubmitIncidentClickListener l2 = new SubmitIncidentClickListener(this, 1);
        ((AppCompatButton) bindingSheet6.second).setOnClickListener(l2);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. GONE also frees the view's layout space, so the form
     * shifts when the spinner hides.
     */
    public final void showSiteProgress(boolean value) {
        if (value) {
            ActivityAddBencanaBinding binding = this.binding;
            if (binding == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.siteProgress.setVisibility(0);
        } else {
            ActivityAddBencanaBinding binding2 = this.binding;
            if (binding2 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.siteProgress.setVisibility(8);
        }
    }

    /**
     * Toggles the category spinner with the same VISIBLE/GONE pair. The category branch of onClick
     * turns it on before asking the view model for categories.
     */
    public final void showCategoryProgress(boolean value) {
        if (value) {
            ActivityAddBencanaBinding binding = this.binding;
            if (binding == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.categoryProgress.setVisibility(0);
        } else {
            ActivityAddBencanaBinding binding2 = this.binding;
            if (binding2 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.categoryProgress.setVisibility(8);
        }
    }

    /**
     * Toggles submitProgress. Three public names below also drive this single view, so any caller
     * passing false hides it regardless of what else is still loading.
     */
    public final void showSubmitProgress(boolean value) {
        if (value) {
            ActivityAddBencanaBinding binding = this.binding;
            if (binding == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.submitProgress.setVisibility(0);
        } else {
            ActivityAddBencanaBinding binding2 = this.binding;
            if (binding2 == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.submitProgress.setVisibility(8);
        }
    }

    // The same progress views under the names the form's callbacks and listeners call.
    public final void setProgressLoading(boolean value) {
        // Callers using setProgressLoading drive siteProgress, the same spinner the site branch of
        // onClick shows.
        showSiteProgress(value);
    }

    public final void setSectorLoading(boolean value) {
        // setSectorLoading and setOverlayVisible both toggle submitProgress. Whichever of the two
        // is called last decides whether the spinner shows.
        showSubmitProgress(value);
    }

    public final void setOverlayVisible(boolean value) {
        showSubmitProgress(value);
    }

    public final void setTypeLoading(boolean value) {
        // setTypeLoading drives categoryProgress, so type and category loading share one spinner.
        showCategoryProgress(value);
    }

    /**
     * Throws until onMapReady has stored the map. Every caller in this class runs after
     * onMapReady, either inside it or in the permission result that onMapReady's request produces.
     */
    public final GoogleMap getGoogleMap() {
        GoogleMap holder = this.mGoogleMap;
        if (holder == null) {
            Checks.throwUninitializedPropertyAccessException("mGoogleMap");
            throw null;
        }
        return holder;
    }

    /**
     * Throws until onMapReady has built the request. Starting updates from
     * onRequestPermissionsResult relies on that earlier call.
     */
    public final LocationRequest getLocationRequest() {
        LocationRequest request = this.mLocationRequest;
        if (request == null) {
            Checks.throwUninitializedPropertyAccessException("mLocationRequest");
            throw null;
        }
        return request;
    }

    /**
     * Called through getMapAsync from onCreate and again from the map branch of onClick. Each call
     * clears the map, builds a new LocationRequest, and either starts updates at once or asks for
     * permission. Only in the second case does the result arrive later through
     * onRequestPermissionsResult.
     */
    @Override
    public final void onMapReady(GoogleMap holder) {
        this.mGoogleMap = holder;
        getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
        // Clearing removes any markers or shapes from an earlier run, so a second getMapAsync call
        // starts from a blank map.
        getGoogleMap().clear();
        this.mLocationRequest = new LocationRequest();
        // Interval and fastest interval are both 10000 ms, so updates arrive no more often than
        // every 10 seconds even if other apps request faster ones.
        getLocationRequest().setInterval(10000L);
        getLocationRequest().setFastestInterval(10000L);
        // 100 is the high-accuracy priority in the Play Services location API, which favours
        // GPS-level fixes.
        getLocationRequest().setPriority(100);
        int compat1 = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        // A result of 0 means granted. Location updates start when either fine or coarse
        // permission is held.
        if (compat1 == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            FusedLocationProviderClient client = this.fusedLocationClient;
            if (client != null) {
                // Updates are delivered on Looper.myLooper(), the main looper here because the map
                // callback runs on the main thread. locationCallback can therefore touch views
                // directly. A null client skips updates but still enables the map's location layer
                // below.
                client.requestLocationUpdates(getLocationRequest(), this.locationCallback, Looper.myLooper());
            }
            // setMyLocationEnabled needs a location permission, which the check above has just
            // confirmed. Moving these calls outside that check would throw a SecurityException.
            getGoogleMap().setMyLocationEnabled(true);
            getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            getGoogleMap().getUiSettings().setCompassEnabled(false);
            getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
            return;
        }
        int compat2 = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        if (compat2 == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            return;
        }
        // The rationale flag is true after the user has denied once without choosing never to ask
        // again. In that case an explanation dialog with LocationPermissionListener variant 0 is
        // shown; otherwise the system prompt is requested directly.
        boolean flag = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION");

        if (flag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location Permission Needed");
            builder.setMessage("This app needs the Location permission, please accept to use location functionality");
            builder.setPositiveButton("OK", new LocationPermissionListener(this, 0));
            builder.create().show();
        } else {
            // Both permissions are requested together under code 111, which
            // onRequestPermissionsResult matches. Fine location comes first, so grantResults[0] is
            // its answer.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 111);
        }
    }

    /**
     * Handles only request code 111. If fine location is granted, it starts the same updates and
     * map settings as onMapReady; otherwise it shows a "Permission denied" toast. Any other
     * request code only reaches the superclass.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter("permissions", permissions);
        Checks.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // An empty grantResults array means the permission prompt was interrupted. That case
            // counts as denial and falls through to the toast.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                // The explicit re-check of fine location is what permits the location calls below.
                // With fine granted, the coarse-only case cannot reach this line.
                int compat = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
                if (compat != 0) {
                    return;
                }
                FusedLocationProviderClient client = this.fusedLocationClient;
                if (client != null) {
                    client.requestLocationUpdates(getLocationRequest(), this.locationCallback, Looper.myLooper());
                }
                // getGoogleMap cannot throw here, because code 111 is only requested from
                // onMapReady after the map field has been set.
                getGoogleMap().setMyLocationEnabled(true);
                getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
                getGoogleMap().getUiSettings().setCompassEnabled(false);
                getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
                return;
            }
            // Toast duration 1 is LENGTH_LONG.
            Toast.makeText(this, "Permission denied", 1).show();
        }
    }

    /**
     * Handles two request codes. 888 returns a voice recording path; 222 returns a picked image,
     * which is watermarked, written to the cache directory and passed to BencanaAlamPhotoSaver.
     * Every other request code only reaches the superclass. The whole body runs inside one try so
     * that checked exceptions from bitmap and file I/O leave through sneakyThrow.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Uri selectedImage;
            super.onActivityResult(requestCode, resultCode, data);
            String tag = this.tag;
            // 888 is the code the record branch of onClick uses to start RecordAudioActivity.
            if (requestCode == 888) {
                // -1 is RESULT_OK. Any other result for 888 returns without touching voicePath,
                // voiceFile or the record button.
                if (resultCode == -1) {
                    String extras = null;
                    if (data != null) {
                        extras = data.getStringExtra("pathVoice");
                    }
                    // voicePath is overwritten even when the extra is absent. A RESULT_OK without
                    // "pathVoice" therefore forgets the earlier recording, and voiceFile becomes
                    // null below.
                    this.voicePath = extras;
                    LogUtil.debug("pathVoice : ", extras, tag);
                    String str = this.voicePath;
                    if (str == null) {
                        this.voiceFile = null;
                    } else {
                        Checks.checkNotNull(str);
                        this.voiceFile = new File(str);
                    }
                    // After a recording returns, the record button's icon and background tint
                    // switch to the drawable and color resources named by these ids.
                    ActivityAddBencanaBinding bind = this.binding;
                    if (bind == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context ctx = this;
                    Drawable drawable = ContextCompat.getDrawable(ctx, 2131165390);
                    bind.recordButton.setIcon(drawable);
                    ActivityAddBencanaBinding b2 = this.binding;
                    if (b2 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ColorStateList compat = ContextCompat.getColorStateList(ctx, 2131034264);
                    b2.recordButton.setBackgroundTintList(compat);
                    return;
                }
                return;
            } else if (requestCode != 222) { }
            else if (resultCode == -1) {
                // With RESULT_OK but null data, selectedImage stays null and the checkNotNull
                // below throws. That exception leaves through the catch at the end of the method.
                if (data != null) {
                selectedImage = data.getData();
                } else{
                selectedImage = null;
                }
                Checks.checkNotNull(selectedImage);
                // The string returned by d_2.q(this, selectedImage) is logged and then passed to
                // d_2.r together with the decoded bitmap.
                String imgPath = com.bumptech.glide.d_2.q(this, selectedImage);
                Log.d(tag, "File Path: " + imgPath);
                // One Date serves both the watermark text and the cache file name, so the two
                // always carry the same moment.
                Date date = Calendar.getInstance().getTime();

                // The Indonesian locale makes the FULL date style spell day and month names in
                // Indonesian. The time pattern is 24-hour, so a pick at 2:05:09 pm gives
                // "14:05:09".
                Locale in = new Locale("id", "ID");
                DateFormat ft = new SimpleDateFormat("HH:mm:ss", in);
                DateFormat dfDate = DateFormat.getDateInstance(DateFormat.FULL, in);
                String dateWatermark = dfDate.format(date);

                String taggal = ft.format(date);
                Log.d(tag, "dateWatermark " + dateWatermark + " " + taggal);

                Context context2 = this;
                // MediaStore.Images.Media.getBitmap decodes the picked image at full resolution. A
                // large photo is held entirely in memory during the steps below.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context2.getContentResolver(), selectedImage);
                Checks.checkNotNullExpressionValue("getBitmap(...)", bitmap);
                // The bitmap returned by d_2.r from the path and the decoded bitmap is what gets
                // watermarked next.
                Bitmap bmp = com.bumptech.glide.d_2.r(imgPath, bitmap);

                // The name embeds Date.toString(), which contains spaces and colons and has
                // one-second resolution. Two picks within the same second map to the same name:
                // createNewFile then returns false, and the FileOutputStream below overwrites the
                // earlier image.
                File file = new File(context2.getCacheDir(), "imgAddDisasterSec " + date + ".png");
                file.createNewFile();

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The watermark font is loaded from a font resource id. ResourcesCompat.getFont
                // throws if that resource cannot be found.
                Typeface face = ResourcesCompat.getFont(context2, 2131230721);
                WatermarkOptions options = new WatermarkOptions(face);
                // The watermark has two lines: the fixed label, then the full Indonesian date and
                // the HH:mm:ss time. For example, the second line could end in "14:05:09".
                String wmtext = "imgAddDisasterSec\n" + dateWatermark + " " + taggal;
                // The bitmap returned by e_2.g from bmp, the text and the options is the one
                // encoded and written below.
                Bitmap wokot = com.bumptech.glide.e_2.g(bmp, wmtext, options);

                // The image is encoded as JPEG at quality 100 into memory first, then written in
                // one call. Peak memory therefore holds both the bitmap and its full encoding.
                wokot.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bytes1 = bos.toByteArray();
                FileOutputStream fos11 = null;
                fos11 = new FileOutputStream(file);
                try {
                    fos11.write(bytes1);
                    fos11.flush();
                } finally {
                    fos11.close();
                }
                // file2 points to the same path as file. It is the File passed to the saver.
                String path = file.getPath();
                File file2 = new File(path);

                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before saving finishes. BencanaAlamPhotoSaver receives
                // this activity and the written file, and its save call runs as the coroutine
                // body.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BencanaAlamPhotoSaver(this, file2).save(continuation));
            } else if (resultCode != 64) {
                ToastHelper.makeText(this, "Task Canceled", 0).show();
            } else {
                // Result code 64 is read as an error carrying an "extra.error" string. A missing
                // extra or missing data falls back to "Unknown Error!".
                String value = null;
                if (data != null) {
                    value = data.getStringExtra("extra.error");
                }
                if (value == null) {
                    value = "Unknown Error!";
                }

                ToastHelper.makeText(this, value, 0).show();
            }
        } catch (Throwable thrown) {
            // Any failure in this method leaves it unchanged and unchecked, with no toast or log:
            // a missing URI, a failed bitmap decode, or an IOException while writing the cache
            // file. The stream is closed before the exception leaves the write.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dispatches on the tapped view's id through a fixed chain of comparisons. The branches cover
     * site loading, the filter dialog, categories, the date picker, map setup, recording and
     * submit. A null view gives a null id: every outer test is then true and the innermost test
     * false, so the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id == null || id.intValue() != 2131297599) {// R.id.btn_surveyor
            if (id == null || id.intValue() != 2131297605) {//R.id.btn_proactive
                if (id == null || id.intValue() != 2131297601) {// R.id.btn_reactive
                    if (id == null || id.intValue() != 2131297637) {// R.id.btn_time
                        if (id == null || id.intValue() != 2131296802) {// R.id.ic_map
                            if (id == null || id.intValue() != 2131296408) {// R.id.btn_Recperm
                                // Submit performs its checks in this order: location, then photos,
                                // then the role's required fields. Only when all pass does it open
                                // the confirmation sheet; no request is sent from this method.
                                if (id != null && id.intValue() == 2131296415) {// R.id.btn_submit

                                    // Both coordinates must be non-null. Until location updates
                                    // have filled them, submit stops here with a GPS toast.
                                    if (this.latitude == null || this.longitude == null) {
                                        ToastHelper.makeToast(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
                                    } else if (this.photoList.size() <= 1) {
                                        ToastHelper.makeToast(0, this, "Anda harus mengisi foto terlebih dahulu!").show();
                                    } else {
                                        SessionUser sessionUser1 = this.sessionUserDSO;
                                        if (sessionUser1 == null) {
                                            Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                            throw null;
                                        }
                                        // Role routing: "security-indoor" and "kapok-indoor" skip
                                        // to the last validator, "kapok" gets the first, and any
                                        // other role, including a null role, gets the middle one.
                                        // Checks.areEqual on a null role simply returns false at
                                        // each test.
                                        if (!Checks.areEqual(sessionUser1.role, "security-indoor")) {
                                            SessionUser sessionUser2 = this.sessionUserDSO;
                                            if (sessionUser2 == null) {
                                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                                throw null;
                                            }
                                            if (!Checks.areEqual(sessionUser2.role, "kapok-indoor")) {
                                                SessionUser sessionUser3 = this.sessionUserDSO;
                                                if (sessionUser3 == null) {
                                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                                    throw null;
                                                }
                                                if (Checks.areEqual(sessionUser3.role, "kapok")) {
                                                    // Every field in all three validators gets a
                                                    // FieldRule built from the same resource id, so each
                                                    // rule has the same form.
                                                    FormValidator validatorHelper = new FormValidator(20);
                                                    ActivityAddBencanaBinding activityAddBencanaBinding11 = this.binding;
                                                    if (activityAddBencanaBinding11 != null) {
                                                    // Only the "kapok" list includes filterText, and it
                                                    // leaves out siteText. This matches onCreate showing
                                                    // kapokLayout and hiding indoorLayout for that role.
                                                    validatorHelper.add(activityAddBencanaBinding11.filterText, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding12 = this.binding;
                                                    if (activityAddBencanaBinding12 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding12.categoryText, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding13 = this.binding;
                                                    if (activityAddBencanaBinding13 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding13.dateText, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding14 = this.binding;
                                                    if (activityAddBencanaBinding14 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding14.titleInput, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding15 = this.binding;
                                                    if (activityAddBencanaBinding15 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding15.locationInput, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding16 = this.binding;
                                                    if (activityAddBencanaBinding16 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding16.actionInput, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding17 = this.binding;
                                                    if (activityAddBencanaBinding17 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding17.impactInput, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding18 = this.binding;
                                                    if (activityAddBencanaBinding18 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding18.lossInput, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding19 = this.binding;
                                                    if (activityAddBencanaBinding19 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding19.chronologyInput, new FieldRule(2131820555));
                                                    ActivityAddBencanaBinding activityAddBencanaBinding20 = this.binding;
                                                    if (activityAddBencanaBinding20 != null) {
                                                    validatorHelper.add(activityAddBencanaBinding20.noteInput, new FieldRule(2131820555));
                                                    // Only a true result opens the confirmation sheet. A
                                                    // false result returns without any toast from this
                                                    // method.
                                                    if (validatorHelper.validateFields()) {
                                                        showConfirmDialog();
                                                    }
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
                                                    // Reached only if binding was null at one of the
                                                    // lookups above. It throws the same
                                                    // uninitialized-property exception as the other
                                                    // accessors.
                                                    Checks.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Used for roles other than the three named ones. It
                                                // checks category, title, location, action, impact,
                                                // loss, chronology and note, but not site, filter or
                                                // date.
                                                FormValidator validatorHelperKapok = new FormValidator(20);
                                                ActivityAddBencanaBinding activityAddBencanaBinding21 = this.binding;
                                                if (activityAddBencanaBinding21 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding21.categoryText, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding22 = this.binding;
                                                if (activityAddBencanaBinding22 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding22.titleInput, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding23 = this.binding;
                                                if (activityAddBencanaBinding23 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding23.locationInput, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding24 = this.binding;
                                                if (activityAddBencanaBinding24 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding24.actionInput, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding25 = this.binding;
                                                if (activityAddBencanaBinding25 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding25.impactInput, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding26 = this.binding;
                                                if (activityAddBencanaBinding26 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding26.lossInput, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding27 = this.binding;
                                                if (activityAddBencanaBinding27 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding27.chronologyInput, new FieldRule(2131820555));
                                                ActivityAddBencanaBinding activityAddBencanaBinding28 = this.binding;
                                                if (activityAddBencanaBinding28 != null) {
                                                validatorHelperKapok.add(activityAddBencanaBinding28.noteInput, new FieldRule(2131820555));
                                                if (validatorHelperKapok.validateFields()) {
                                                    showConfirmDialog();
                                                }
                                                return;
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        // Indoor roles land here. Their list adds siteText and
                                        // dateText to the common fields, matching the indoorLayout
                                        // that onCreate shows for them.
                                        FormValidator validatorHelperSecurity = new FormValidator(20);
                                        ActivityAddBencanaBinding activityAddBencanaBinding = this.binding;
                                        if (activityAddBencanaBinding != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding.siteText, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding2 = this.binding;
                                        if (activityAddBencanaBinding2 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding2.categoryText, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding3 = this.binding;
                                        if (activityAddBencanaBinding3 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding3.dateText, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding4 = this.binding;
                                        if (activityAddBencanaBinding4 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding4.titleInput, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding5 = this.binding;
                                        if (activityAddBencanaBinding5 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding5.locationInput, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding6 = this.binding;
                                        if (activityAddBencanaBinding6 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding6.actionInput, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding7 = this.binding;
                                        if (activityAddBencanaBinding7 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding7.impactInput, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding8 = this.binding;
                                        if (activityAddBencanaBinding8 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding8.lossInput, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding9 = this.binding;
                                        if (activityAddBencanaBinding9 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding9.chronologyInput, new FieldRule(2131820555));
                                        ActivityAddBencanaBinding activityAddBencanaBinding10 = this.binding;
                                        if (activityAddBencanaBinding10 != null) {
                                        validatorHelperSecurity.add(activityAddBencanaBinding10.noteInput, new FieldRule(2131820555));
                                        if (validatorHelperSecurity.validateFields()) {
                                            showConfirmDialog();
                                        }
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
                                        Checks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                // The result comes back through onActivityResult under code 888,
                                // which records voicePath and restyles the record button.
                                this.startActivityForResult(new Intent(this, RecordAudioActivity.class), 888);
                            }
                        } else {
                            // A new fused client replaces the field, and getMapAsync runs
                            // onMapReady again, which clears the map and re-requests updates with
                            // locationCallback. onDestroy only unregisters from the client held in
                            // the field at that time.
                            FusedLocationProviderClient c = LocationServices.getFusedLocationProviderClient(this);

                            this.fusedLocationClient = c;
                            // This is the same fragment id used in onCreate. If no fragment is
                            // found, nothing further happens.
                            SupportMapFragment sM = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(2131296936);
                            if (sM != null) {
                                sM.getMapAsync(this);
                            }
                        }
                    } else {
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                        // zero-based, as DatePickerDialog expects, so the dialog opens on today's
                        // date.
                        Calendar c2 = Calendar.getInstance();
                        Integer yearValue = c2.get(1);
                        Integer monthValue = c2.get(2);
                        Integer dayValue = c2.get(5);
                        // DatePickerListener gets the same Calendar and this activity, so the
                        // chosen date is applied by that listener rather than here.
                        DatePickerDialog dlg = new DatePickerDialog(this, 2131886367, new DatePickerListener(c2, this, 0), yearValue.intValue(), monthValue.intValue(), dayValue.intValue());
                        dlg.setTitle("Pilih Tanggal");
                        dlg.show();
                    }
                } else {
                    // The category spinner is shown before the request. loadCategories receives
                    // this activity, the session token and the fixed string "8".
                    showCategoryProgress(true);
                    SessionUser session = this.sessionUserDSO;
                    if (session == null) {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // The session token authorizes the request.
                    String userId = String.valueOf(session.token);
                    IncidentViewModel viewModel = this.viewmodelIncident;
                    if (viewModel == null) {
                        Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                        throw null;
                    }
                    viewModel.loadCategories(this, userId, "8");
                }
            } else {
                // FilterChoiceListener receives the label array, so tapped index 0 corresponds to
                // "By Regional and Area" and index 1 to "By Witel".
                String[] filterList = new String[]{"By Regional and Area", "By Witel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems((CharSequence[]) filterList, new FilterChoiceListener(filterList, this, 0));
                builder.show();
            }
        } else {
            // The site spinner is shown before the role check. Which request follows depends on
            // the session role.
            showSiteProgress(true);
            SessionUser session = this.sessionUserDSO;
            if (session == null) {
                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                throw null;
            }
            String strValue = String.valueOf(session.token);
            SessionUser user = this.sessionUserDSO;
            if (user == null) {
                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                throw null;
            }
            // With a null role the switch is skipped and no request is made after the spinner
            // appears.
            String role = user.role;
            if (role != null) {
                // Java's string switch compares the hash first and then calls equals. Only the
                // exact strings "kapok", "security-indoor" and "kapok-indoor" lead to a request.
                switch (role.hashCode()) {
                    case 101817654: {
                        if (role.equals("kapok")) {
                            IncidentViewModel viewModel = this.viewmodelIncident;
                            if (viewModel == null) {
                                Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                throw null;
                            }
                            SessionUser witelUser = this.sessionUserDSO;
                            if (witelUser == null) {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                            // The session's witelId and areaId are turned into strings with
                            // String.valueOf before being passed to loadSites along with the
                            // token.
                            String witelId = String.valueOf(witelUser.witelId);
                            SessionUser areaUser = this.sessionUserDSO;
                            if (areaUser == null) {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                            String areaId = String.valueOf(areaUser.areaId);
                            viewModel.loadSites(this, strValue, witelId, areaId);
                        }
                        return;
                    }
                    case 154624384: {
                        if (role.equals("security-indoor")) {
                            // "security-indoor" requests start data instead of sites, sending the
                            // device's current UTC offset in whole hours.
                            TimeZone tz = TimeZone.getDefault();
                            // getOffset for the current instant includes daylight saving in effect
                            // at that moment, in milliseconds.
                            int offset = tz.getOffset(new Date().getTime());
                            // Integer division truncates toward zero. UTC+7 gives 25200000/3600000
                            // = 7, i.e. "7"; UTC+5:30 gives 19800000 → 5; UTC−3 gives −10800000 →
                            // "-3".
                            String zone = String.valueOf(offset / 3600000);
                            String message = StringUtils.concat("waktu zone = ", zone);
                            Log.d(this.tag, message);
                            StartViewModel startViewModel = this.viewmodelStartMe;
                            if (startViewModel == null) {
                                Checks.throwUninitializedPropertyAccessException("viewmodelStartMe");
                                throw null;
                            }
                            startViewModel.loadStartMe(this, strValue, zone);
                        }
                        return;
                    }
                    // "kapok-indoor" sends exactly the same loadSites request as "kapok".
                    case 1018542794: {
                        if (!role.equals("kapok-indoor")) {
                            return;
                        }
                        IncidentViewModel viewModel = this.viewmodelIncident;
                        if (viewModel == null) {
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                        SessionUser witelUser = this.sessionUserDSO;
                        if (witelUser == null) {
                            Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        String witelId = String.valueOf(witelUser.witelId);
                        SessionUser areaUser = this.sessionUserDSO;
                        if (areaUser == null) {
                            Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        String areaId = String.valueOf(areaUser.areaId);
                        viewModel.loadSites(this, strValue, witelId, areaId);
                        return;
                    }
                    // Any other role with a non-null value matches no case, so nothing is
                    // requested.
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Item id 16908332 finishes the activity and reports the event as handled. Any other menu item
     * is passed on to onContextItemSelected.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter("item", item);
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        }

        return this.onContextItemSelected(item);
    }

    /**
     * Clears the Http entry keyed "addBencanaAlam" if one exists, then stops location updates.
     * After that, the fused provider no longer calls locationCallback for this activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (Http.exists("addBencanaAlam")) {
            Http.clear("addBencanaAlam");
        }

        FusedLocationProviderClient client = this.fusedLocationClient;
        if (client != null) {
            // Removal must use the same locationCallback instance passed to
            // requestLocationUpdates; a different object would leave the updates running.
            client.removeLocationUpdates(this.locationCallback);
        }

    }

    /**
     * Builds the screen, then wires everything in a fixed order. The binding comes first because
     * every later step reads it, and the session user is loaded before the role-based layout
     * choice. The initial photo entry is added before the adapter is built. The location client
     * exists before getMapAsync can call onMapReady. The view models are fetched before their
     * LiveData is observed. A required view that cannot be found ends in the exception at the
     * bottom.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached. setContentView below attaches
        // the root once the binding has been built.
        View inflated = this.getLayoutInflater().inflate(2131493131, null, false);
        // missingId is set to each id just before it is looked up. When a lookup returns null,
        // control drops to the exception at the end, and its message names that id. For example, a
        // null result for 2131296409 leaves missingId at 2131296409.
        int missingId = 2131296408;
        // Each e_2.v result is cast to the expected widget type and null-checked. Only a non-null
        // result lets the nesting go one level deeper.
        MaterialButton button = (MaterialButton) com.bumptech.glide.e_2.v(inflated, 2131296408);
        if (button != null) {
            missingId = 2131296409;
            if ((MaterialButton) com.bumptech.glide.e_2.v(inflated, 2131296409) != null) {
                missingId = 2131296415;
                AppCompatButton button3 = (AppCompatButton) com.bumptech.glide.e_2.v(inflated, 2131296415);
                if (button3 != null) {
                    missingId = 2131296588;
                    EditText editText = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296588);
                    if (editText != null) {
                        missingId = 2131296594;
                        EditText editText2 = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296594);
                        if (editText2 != null) {
                            missingId = 2131296596;
                            EditText editText3 = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296596);
                            if (editText3 != null) {
                                missingId = 2131296598;
                                EditText editText4 = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296598);
                                if (editText4 != null) {
                                    missingId = 2131296599;
                                    EditText editText5 = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296599);
                                    if (editText5 != null) {
                                        missingId = 2131296605;
                                        EditText editText6 = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296605);
                                        if (editText6 != null) {
                                            missingId = 2131296608;
                                            EditText editText7 = (EditText) com.bumptech.glide.e_2.v(inflated, 2131296608);
                                            if (editText7 != null) {
                                                missingId = 2131296802;
                                                ImageView imageView = (ImageView) com.bumptech.glide.e_2.v(inflated, 2131296802);
                                                if (imageView != null) {
                                                    missingId = 2131296887;
                                                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.v(inflated, 2131296887);
                                                    if (linearLayout != null) {
                                                        missingId = 2131296888;
                                                        LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.e_2.v(inflated, 2131296888);
                                                        if (linearLayout2 != null) {
                                                            missingId = 2131296839;
                                                            View moduleTitle = com.bumptech.glide.e_2.v(inflated, 2131296839);
                                                            if (moduleTitle != null) {
                                                                // The view at 2131296839 is wrapped with
                                                                // ProgressOverlayBinding.bind, and that sub-binding
                                                                // is passed into the main binding.
                                                                ProgressOverlayBinding toolbarId = ProgressOverlayBinding.bind(moduleTitle);
                                                                missingId = 2131296936;
                                                                // The fragment container, toolbar, button 2131296409
                                                                // and text view 2131297657 must exist but are not
                                                                // passed to the binding. The toolbar is fetched
                                                                // again with findViewById below.
                                                                if ((FragmentContainerView) com.bumptech.glide.e_2.v(inflated, 2131296936) != null) {
                                                                    missingId = 2131297015;
                                                                    if ((Toolbar) com.bumptech.glide.e_2.v(inflated, 2131297015) != null) {
                                                                        missingId = 2131297085;
                                                                        ProgressBar progressBar = (ProgressBar) com.bumptech.glide.e_2.v(inflated, 2131297085);
                                                                        if (progressBar != null) {
                                                                            missingId = 2131297094;
                                                                            ProgressBar progressBar2 = (ProgressBar) com.bumptech.glide.e_2.v(inflated, 2131297094);
                                                                        if (progressBar2 != null) {
                                                                            missingId = 2131297101;
                                                                            ProgressBar progressBar3 = (ProgressBar) com.bumptech.glide.e_2.v(inflated, 2131297101);
                                                                        if (progressBar3 != null) {
                                                                            missingId = 2131297158;
                                                                            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.v(inflated, 2131297158);
                                                                            if (recyclerView != null) {
                                                                                missingId = 2131297569;
                                                                                TextView textView = (TextView) com.bumptech.glide.e_2.v(inflated, 2131297569);
                                                                                if (textView != null) {
                                                                                    missingId = 2131297599;
                                                                                    TextView textView2 = (TextView) com.bumptech.glide.e_2.v(inflated, 2131297599);
                                                                                    if (textView2 != null) {
                                                                                        missingId = 2131297601;
                                                                                        TextView textView3 = (TextView) com.bumptech.glide.e_2.v(inflated, 2131297601);
                                                                                        if (textView3 != null) {
                                                                                            missingId = 2131297605;
                                                                                            TextView textView4 = (TextView) com.bumptech.glide.e_2.v(inflated, 2131297605);
                                                                                            if (textView4 != null) {
                                                                                                missingId = 2131297637;
                                                                                                TextView textView5 = (TextView) com.bumptech.glide.e_2.v(inflated, 2131297637);
                                                                                                if (textView5 != null) {
                                                                                                    missingId = 2131297657;
                                                                                                    if ((TextView) com.bumptech.glide.e_2.v(inflated, 2131297657) != null) {
                                                                                                        ConstraintLayout root = (ConstraintLayout) inflated;
                                                                                                        // The arguments must follow the constructor's
                                                                                                        // parameter order. Swapping two views of the same
                                                                                                        // type still compiles but binds them to the wrong
                                                                                                        // fields.
                                                                                                        ActivityAddBencanaBinding binding = new ActivityAddBencanaBinding(root, button, button3, editText, editText2, editText3, editText4, editText5, editText6, editText7, imageView, linearLayout, linearLayout2, toolbarId, progressBar, progressBar2, progressBar3, recyclerView, textView, textView2, textView3, textView4, textView5);
                                                                                                        this.binding = binding;
                                                                                                        Checks.checkNotNullExpressionValue("getRoot(...)", root);
                                                                                                        // setContentView attaches the checked root.
                                                                                                        // findViewById for the toolbar only finds it after
                                                                                                        // this call.
                                                                                                        this.setContentView(root);
                                                                                                        this.setSupportActionBar((Toolbar) this.findViewById(2131297015));
                                                                                                        ActionBar a = this.getSupportActionBar();
                                                                                                        if (a != null) {
                                                                                                            a.setDisplayHomeAsUpEnabled(true);
                                                                                                            a.setDisplayShowTitleEnabled(false);
                                                                                                        }
                                                                                                        // BackPressedCallback variant 0 is added without a
                                                                                                        // lifecycle owner, so it stays registered with this
                                                                                                        // activity's dispatcher until it is removed
                                                                                                        // explicitly.
                                                                                                        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
                                                                                                        BackPressedCallback obj = new BackPressedCallback(this, 0);
                                                                                                        dispatcher.addCallback(obj);
                                                                                                        // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the
                                                                                                        // keyboard stays closed when the form opens even
                                                                                                        // though it has edit fields.
                                                                                                        this.getWindow().setSoftInputMode(3);
                                                                                                        this.bottomSheetDialog = new BottomSheetDialog(this);
                                                                                                        // The loaded user is stored and its role read at
                                                                                                        // once, so loadUser must return a non-null user
                                                                                                        // here.
                                                                                                        SessionUser user = this.sessionUserDSO = new AppDataHelper(this).loadUser();
                                                                                                        String role = user.role;
                                                                                                        // "kapok" shows only kapokLayout. "security-indoor"
                                                                                                        // and "kapok-indoor" show only indoorLayout. Every
                                                                                                        // other role, including a null role, hides both
                                                                                                        // sections.
                                                                                                        if (role != null && role.equals("kapok")) {
                                                                                                            ActivityAddBencanaBinding b2 = this.binding;
                                                                                                            if (b2 == null) {
                                                                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            b2.indoorLayout.setVisibility(8);
                                                                                                            ActivityAddBencanaBinding b3 = this.binding;
                                                                                                            if (b3 == null) {
                                                                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            b3.kapokLayout.setVisibility(0);
                                                                                                        } else if (role != null && (role.equals("security-indoor") || role.equals("kapok-indoor"))) {
                                                                                                            ActivityAddBencanaBinding b4 = this.binding;
                                                                                                            if (b4 == null) {
                                                                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            b4.indoorLayout.setVisibility(0);
                                                                                                            ActivityAddBencanaBinding b5 = this.binding;
                                                                                                            if (b5 == null) {
                                                                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            b5.kapokLayout.setVisibility(8);
                                                                                                        } else {
                                                                                                            ActivityAddBencanaBinding b6 = this.binding;
                                                                                                            if (b6 == null) {
                                                                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            b6.indoorLayout.setVisibility(8);
                                                                                                            ActivityAddBencanaBinding b7 = this.binding;
                                                                                                            if (b7 == null) {
                                                                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            b7.kapokLayout.setVisibility(8);
                                                                                                        }

                                                                                                        // Each form view tapped gets this activity as its
                                                                                                        // listener, and onClick tells them apart by view id.
                                                                                                        // setOnClickListener replaces any earlier listener
                                                                                                        // on the same view.
                                                                                                        ActivityAddBencanaBinding b8 = this.binding;
                                                                                                        Checks.checkNotNull(b8);
                                                                                                        b8.siteText.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b9 = this.binding;
                                                                                                        Checks.checkNotNull(b9);
                                                                                                        b9.filterText.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b10 = this.binding;
                                                                                                        Checks.checkNotNull(b10);
                                                                                                        b10.categoryText.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b11 = this.binding;
                                                                                                        Checks.checkNotNull(b11);
                                                                                                        b11.categoryText.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b12 = this.binding;
                                                                                                        Checks.checkNotNull(b12);
                                                                                                        b12.dateText.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b13 = this.binding;
                                                                                                        Checks.checkNotNull(b13);
                                                                                                        b13.mapIcon.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b14 = this.binding;
                                                                                                        Checks.checkNotNull(b14);
                                                                                                        b14.recordButton.setOnClickListener(this);
                                                                                                        ActivityAddBencanaBinding b15 = this.binding;
                                                                                                        Checks.checkNotNull(b15);
                                                                                                        // CurrencyTextWatcher variant 1 is attached only to
                                                                                                        // lossInput. The other inputs get no text watcher.
                                                                                                        CurrencyTextWatcher watch = new CurrencyTextWatcher(this, 1);
                                                                                                        b15.lossInput.addTextChangedListener(watch);
                                                                                                        ActivityAddBencanaBinding bind = this.binding;
                                                                                                        if (bind == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        bind.submitButton.setOnClickListener(this);
                                                                                                        // The first list entry is added before the adapter
                                                                                                        // is built, so the adapter shows it from the first
                                                                                                        // layout. Submit's size check counts this entry.
                                                                                                        PhotoItem photo = new PhotoItem("", null, true);
                                                                                                        this.photoList.add(photo);
                                                                                                        ActivityAddBencanaBinding bind2 = this.binding;
                                                                                                        if (bind2 == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // mapIcon starts hidden. The map is still set up
                                                                                                        // immediately below, without waiting for a tap.
                                                                                                        bind2.mapIcon.setVisibility(8);

                                                                                                        // The client is created before getMapAsync so that
                                                                                                        // onMapReady finds a non-null client and can start
                                                                                                        // updates.
                                                                                                        FusedLocationProviderClient c = LocationServices.getFusedLocationProviderClient(this);
                                                                                                        this.fusedLocationClient = c;
                                                                                                        SupportMapFragment m = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(2131296936);
                                                                                                        if (m != null) {
                                                                                                            m.getMapAsync(this);
                                                                                                        }
                                                                                                        // ContentCallback with index 2 and ApiCallback
                                                                                                        // with index 17 both receive this activity and
                                                                                                        // handle the adapter's events.
                                                                                                        ImageAdapter b = new ImageAdapter(this, true, this.photoList, new ContentCallback(2, this));
                                                                                                        // The adapter gets this activity, the shared
                                                                                                        // photoList and ContentCallback 2. ApiCallback 17 is
                                                                                                        // set as its listener right after construction.
                                                                                                        this.photoAdapter = b;
                                                                                                        b.listener = new ApiCallback(17, this);

                                                                                                        ActivityAddBencanaBinding binding1 = this.binding;
                                                                                                        if (binding1 == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        binding1.photoRecycler.setAdapter(b);
                                                                                                        // StartViewModel, GetAddressViewModel and
                                                                                                        // IncidentViewModel come from providers built with
                                                                                                        // ViewModelProvider.NewInstanceFactory(). DraftViewModel comes from a provider built
                                                                                                        // from the activity alone.
                                                                                                        ViewModelProvider viewModelProvider1 = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
                                                                                                        // NewInstanceFactory builds each view model with its
                                                                                                        // no-argument constructor. The instances live in the
                                                                                                        // activity's ViewModelStore, so a recreated activity
                                                                                                        // gets the same view models and their current
                                                                                                        // LiveData values.
                                                                                                        this.viewmodelStartMe = (StartViewModel) viewModelProvider1.get(StartViewModel.class);
                                                                                                        ViewModelProvider viewModelProvider2 = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
                                                                                                        this.viewmodelGetAddress = (GetAddressViewModel) viewModelProvider2.get(GetAddressViewModel.class);
                                                                                                        ViewModelProvider viewModelProvider3 = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
                                                                                                        this.viewmodelIncident = (IncidentViewModel) viewModelProvider3.get(IncidentViewModel.class);

                                                                                                        // DraftViewModel uses the provider's default factory
                                                                                                        // for this activity.
                                                                                                        this.viewmodelDraft = (DraftViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(DraftViewModel.class);
                                                                                                        StartViewModel statetwo = this.viewmodelStartMe;
                                                                                                        if (statetwo == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelStartMe");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // Every observer follows the same pattern: an
                                                                                                        // AddBencanaAlamCallback variant number selects the
                                                                                                        // handling, ObserverForwarder variant 0 wraps it,
                                                                                                        // and the activity is the LifecycleOwner. Updates
                                                                                                        // arrive only while the activity is started, and the
                                                                                                        // observers are removed on destroy.
                                                                                                        AddBencanaAlamCallback startService = new AddBencanaAlamCallback(this, 2);
                                                                                                        ObserverForwarder forwarder = new ObserverForwarder(startService, 0);
                                                                                                        // startMeData feeds variant 2 and startMeError feeds
                                                                                                        // variant 3. These are the results of the start-data
                                                                                                        // request made for "security-indoor".
                                                                                                        statetwo.startMeData.observe(this, forwarder);
                                                                                                        StartViewModel stateone = this.viewmodelStartMe;
                                                                                                        if (stateone == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelStartMe");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback finishSvc = new AddBencanaAlamCallback(this, 3);
                                                                                                        ObserverForwarder forwarder1 = new ObserverForwarder(finishSvc, 0);
                                                                                                        stateone.startMeError.observe(this, forwarder1);
                                                                                                        IncidentViewModel incident = this.viewmodelIncident;
                                                                                                        if (incident == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback dso = new AddBencanaAlamCallback(this, 4);
                                                                                                        ObserverForwarder forwarder2 = new ObserverForwarder(dso, 0);
                                                                                                        // siteData feeds variant 4, sectorsErrorLiveData
                                                                                                        // variant 5, siteError variant 6 and
                                                                                                        // buildingsErrorLiveData variant 7. The local
                                                                                                        // variable names do not follow these streams; the
                                                                                                        // LiveData field and the variant number are what
                                                                                                        // pair up.
                                                                                                        incident.siteData.observe(this, forwarder2);
                                                                                                        IncidentViewModel dso_high = this.viewmodelIncident;
                                                                                                        if (dso_high == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback dso_low = new AddBencanaAlamCallback(this, 5);
                                                                                                        ObserverForwarder forwarder3 = new ObserverForwarder(dso_low, 0);
                                                                                                        dso_high.sectorsErrorLiveData.observe(this, forwarder3);
                                                                                                        IncidentViewModel alarm = this.viewmodelIncident;
                                                                                                        if (alarm == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback normal = new AddBencanaAlamCallback(this, 6);
                                                                                                        ObserverForwarder forwarder4 = new ObserverForwarder(normal, 0);
                                                                                                        alarm.siteError.observe(this, forwarder4);
                                                                                                        IncidentViewModel dso_2 = this.viewmodelIncident;
                                                                                                        if (dso_2 == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback success = new AddBencanaAlamCallback(this, 7);
                                                                                                        ObserverForwarder forwarder5 = new ObserverForwarder(success, 0);
                                                                                                        dso_2.buildingsErrorLiveData.observe(this, forwarder5);
                                                                                                        IncidentViewModel dso_high2 = this.viewmodelIncident;
                                                                                                        if (dso_high2 == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback lowsuccess = new AddBencanaAlamCallback(this, 8);
                                                                                                        ObserverForwarder forwarder6 = new ObserverForwarder(lowsuccess, 0);
                                                                                                        // submitData feeds variant 8 and submitError feeds
                                                                                                        // variant 9.
                                                                                                        dso_high2.submitData.observe(this, forwarder6);
                                                                                                        IncidentViewModel alarm2 = this.viewmodelIncident;
                                                                                                        if (alarm2 == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback alert = new AddBencanaAlamCallback(this, 9);
                                                                                                        ObserverForwarder forwarder7 = new ObserverForwarder(alert, 0);
                                                                                                        alarm2.submitError.observe(this, forwarder7);
                                                                                                        IncidentViewModel success2 = this.viewmodelIncident;
                                                                                                        if (success2 == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback reactiveError = new AddBencanaAlamCallback(this, 10);
                                                                                                        ObserverForwarder forwarder8 = new ObserverForwarder(reactiveError, 0);
                                                                                                        // regionalData feeds variant 10, areaData variant 11
                                                                                                        // and witelData variant 12, whatever the local
                                                                                                        // variable names suggest.
                                                                                                        success2.regionalData.observe(this, forwarder8);
                                                                                                        IncidentViewModel reactiveSuccess = this.viewmodelIncident;
                                                                                                        if (reactiveSuccess == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback proactiveError = new AddBencanaAlamCallback(this, 11);
                                                                                                        ObserverForwarder forwarder9 = new ObserverForwarder(proactiveError, 0);
                                                                                                        reactiveSuccess.areaData.observe(this, forwarder9);
                                                                                                        IncidentViewModel proactiveSuccess = this.viewmodelIncident;
                                                                                                        if (proactiveSuccess == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback draftError = new AddBencanaAlamCallback(this, 12);
                                                                                                        ObserverForwarder forwarder10 = new ObserverForwarder(draftError, 0);
                                                                                                        proactiveSuccess.witelData.observe(this, forwarder10);
                                                                                                        GetAddressViewModel addrVm = this.viewmodelGetAddress;
                                                                                                        if (addrVm == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelGetAddress");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback changed = new AddBencanaAlamCallback(this, 0);
                                                                                                        ObserverForwarder forwarder11 = new ObserverForwarder(changed, 0);
                                                                                                        // addressData feeds variant 0 and addressError feeds
                                                                                                        // variant 1 on the address view model.
                                                                                                        addrVm.addressData.observe(this, forwarder11);
                                                                                                        GetAddressViewModel msgVm = this.viewmodelGetAddress;
                                                                                                        if (msgVm == null) {
                                                                                                            Checks.throwUninitializedPropertyAccessException("viewmodelGetAddress");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        AddBencanaAlamCallback summary = new AddBencanaAlamCallback(this, 1);
                                                                                                        ObserverForwarder forwarder12 = new ObserverForwarder(summary, 0);
                                                                                                        msgVm.addressError.observe(this, forwarder12);
                                                                                                        // Successful setup returns here, so the exception
                                                                                                        // below runs only when a required view was not
                                                                                                        // found.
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
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the last attempted id into its resource name for the message.
        // Because missingId was set just before the failed lookup, the message names the view that
        // was not found.
        throw new NullPointerException("Missing required view with ID: " + inflated.getResources().getResourceName(missingId));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause. Because the cast is unchecked, the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)", although the
        // method never returns normally.
        throw (T) thrown;
    }
}
