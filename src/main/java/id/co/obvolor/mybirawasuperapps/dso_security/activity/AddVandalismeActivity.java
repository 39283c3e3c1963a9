package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.content.res.ResourcesCompat;

import network.Http;

import toast.ToastHelper;

import app.util.LogUtil;

import app.databinding.ProgressOverlayBinding;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationServices;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import callbacks.ContentCallback;

import databinding.AddVandalismeBinding;

import rules.FieldRule;

import session.SessionUser;

import app.checkin.flow.AddVandalismeCallback;
import app.checkin.flow.BackPressedCallback;
import listeners.ConfirmDialogListener;
import app.checkin.flow.DatePickerListener;
import app.checkin.flow.FilterChoiceListener;
import app.checkin.flow.LocationPermissionListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.ObserverForwarder;
import app.checkin.flow.VandalismePhotoProcessor;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageAdapter;
import app.bridge.DelegateWrapper;
import app.core.AppHelper;
import app.form.CurrencyTextWatcher;
import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import app.security.DraftViewModel;
import app.security.GetAddressViewModel;
import app.security.IncidentViewModel;
import app.security.StartViewModel;
import form.FormValidator;
import app.watermark.WatermarkOptions;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import photo.PhotoItem;

import checks.Checks;
import util.StringUtils;


import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import id.co.obvolor.mybirawasuperapps.R;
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
 * Implements View.OnClickListener so that a single onClick serves every view that onCreate
 * registers with this activity, and OnMapReadyCallback so that getMapAsync, called from onCreate
 * and from the relocation click, reports back through onMapReady. Most fields are public and are
 * read or written by the helper callbacks built with this activity, such as AddVandalismeCallback,
 * ConfirmDialogListener and LocationResultCallback. Changing a field name or type can therefore
 * affect those helpers as well as this class.
 */
public final class AddVandalismeActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Base value for the selector ints handed to helper callbacks. AddVandalismeCallback gets
     * DEFAULT_FLAG plus 0 to 12, one value per observed LiveData. ConfirmDialogListener gets
     * DEFAULT_FLAG for the confirm button and DEFAULT_FLAG + 1 for the cancel button. Changing
     * this value shifts every one of those selectors at the same time.
     */
    public static final int DEFAULT_FLAG = 0;
    public static final int ZERO = DEFAULT_FLAG;
    /**
     * Log tag passed to Log.d and LogUtil.logValue in onActivityResult, and to Log.d in the
     * time-zone branch of onClick.
     */
    public final String TAG = "AddVandalismeActivity";
    /**
     * Assigned once in onCreate, and only after every required view has been found. Each method
     * that reads it first tests it for null and calls Checks.throwUninitialized("binding") if it
     * is still unset, for example when a method runs before onCreate got that far. The throw null
     * that follows each such call ends the branch and raises NullPointerException if that helper
     * ever returns.
     */
    public AddVandalismeBinding binding;
    /**
     * Backing list for the photo adapter. onCreate seeds it with PhotoItem("", null, true) before
     * the adapter exists, so a list of size 1 holds only that seed. The submit branch of onClick
     * therefore asks for size greater than 1: with two entries, at least one real photo has been
     * added.
     */
    public final ArrayList<PhotoItem> photoList = new ArrayList<>();
    /**
     * Built in onCreate over photoList with a ContentCallback(5, this) and a DelegateWrapper
     * listener, and attached to binding.recyclerView. The adapter and this activity share the same
     * list instance.
     */
    public ImageAdapter photoAdapter;
    // The same adapter under the name the photo menu reads (set with it).
    public ImageAdapter imageAdapter;
    /**
     * Stays null until the first onMapReady call. It is read only through getGoogleMap, which
     * throws while the field is unset, so map calls must come after getMapAsync has delivered the
     * map.
     */
    public GoogleMap mGoogleMap;
    public boolean locationReady;
    /**
     * Replaced with a new instance each time onMapReady runs. It is read through
     * getLocationRequest, including by onRequestPermissionsResult, which depends on the request
     * that onMapReady built just before it showed the permission prompt.
     */
    public LocationRequest locationRequest;
    /**
     * Loaded from AppDataHelper in onCreate. Its token, role, regionId and witelId drive three
     * things: the loads started in onClick, which form section onCreate shows, and which field
     * rules the submit check applies.
     */
    public SessionUser sessionUserDSO;
    /**
     * Four view models fetched in onCreate before their observers are attached. onClick calls
     * their load methods, and the results return through AddVandalismeCallback on the matching
     * LiveData rather than as return values.
     */
    public StartViewModel viewmodelStartMe;
    public GetAddressViewModel viewmodelGetAddress;
    public IncidentViewModel viewmodelIncident;
    public DraftViewModel viewmodelDetail;
    // The same view model under the name the form's callback reads (set with it).
    public DraftViewModel viewmodelDraft;
    /**
     * Created in onCreate before the map is requested, and created again on each relocation click
     * after the updates of the old client are removed. onMapReady and onRequestPermissionsResult
     * request updates only while it is non-null.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * The submit branch of onClick does not continue unless latitude and longitude are both
     * non-null. pathVoice holds the "pathVoice" extra returned under request code 888 and may be
     * null if that result carried no intent.
     */
    public String longitude, latitude, pathVoice;
    /**
     * voiceFile is built from pathVoice in onActivityResult, and is set to null when no path came
     * back.
     */
    public File photoFile, voiceFile;
    public boolean isFirstRun = true;

    /**
     * Created once in onCreate and reused by every showConfirmationDialog call. Each call gives it
     * a freshly inflated content view, so earlier sheet views are replaced rather than stacked.
     */
    public BottomSheetDialog bottomSheetDialog;
    public Integer regionId, witelId, areaId;
    public Integer selectedBuildingId, selectedSectorId, selectedIncidentTypeId;
    /**
     * Views of the confirmation sheet most recently inflated by showConfirmationDialog; each call
     * overwrites it.
     */
    public AppHelper bottomSheetBinding;
    public int photoCount;
    public long pendingTimestamp;
    public String lastFilePath;
    /**
     * A single instance for the life of the activity. removeLocationUpdates in onClick and
     * onDestroy can then name the same callback that requestLocationUpdates registered in
     * onMapReady and onRequestPermissionsResult. Removal is matched by callback instance, so
     * creating a new callback for each call would leave earlier registrations running.
     */
    public final LocationResultCallback locationCallback = new LocationResultCallback(this, 3);

    /**
     * Formats a byte count in binary units. The base-1024 logarithm, truncated to an int, picks
     * the unit, and the count is divided by 1024 raised to that power. For 1536:
     * log10(1536)/log10(1024) is about 1.06, so index 1, and 1536/1024 = 1.5, giving "1.5", " "
     * and "KB". For 1000 the ratio is about 0.997, so index 0, giving "1,000" and "B" with the
     * default locale's grouping separator.
     */
    public static final String formatFileSize(AddVandalismeActivity addVandalismeActivity, long j) {
        // The only use of the activity argument: getClass() throws NullPointerException when that
        // argument is null, and the value is otherwise ignored.
        addVandalismeActivity.getClass();
        // Zero and negative counts return "0" with no unit. Without this test, log10 would give
        // negative infinity for zero and NaN for negative values, and the index cast would turn
        // those into unusable array positions.
        if (j <= 0) {
            return "0";
        }
        // Five units, so only indexes 0 to 4 exist. A count of 1024 to the fifth power bytes or
        // more yields index 5 and throws ArrayIndexOutOfBoundsException.
        String[] strArr = new String[]{"B", "KB", "MB", "GB", "TB"};
        double d = j;
        int log10 = (int) (Math.log10(d) / Math.log10(1024.0d));
        // The pattern "#,##0.#" keeps at most one decimal, rounded half-even by DecimalFormat's
        // default, and groups thousands with the default locale's symbols. The number, a space and
        // the unit go to StringUtils.concatAll in that order.
        return StringUtils.concatAll(new DecimalFormat("#,##0.#").format(d / Math.pow(1024.0d, (double) log10)), " ", strArr[log10]);
    }

    /**
     * Shows or hides binding.progressBar. The bar is set to GONE rather than INVISIBLE, so when
     * hidden it takes no layout space. onClick shows it before the role-based start or buildings
     * load.
     */
    public final void setProgressBarVisible(boolean z) {
        if (z) {
            AddVandalismeBinding addVandalismeBinding = this.binding;
            if (addVandalismeBinding != null) {
                addVandalismeBinding.progressBar.setVisibility(View.VISIBLE);
                return;
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
        AddVandalismeBinding addVandalismeBinding2 = this.binding;
        if (addVandalismeBinding2 != null) {
            addVandalismeBinding2.progressBar.setVisibility(View.GONE);
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Same visible/gone toggle for binding.progressBar2. onClick shows it just before the incident
     * list load.
     */
    public final void setSubmitLoadingVisible(boolean z) {
        if (z) {
            AddVandalismeBinding addVandalismeBinding = this.binding;
            if (addVandalismeBinding != null) {
                addVandalismeBinding.progressBar2.setVisibility(View.VISIBLE);
                return;
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
        AddVandalismeBinding addVandalismeBinding2 = this.binding;
        if (addVandalismeBinding2 != null) {
            addVandalismeBinding2.progressBar2.setVisibility(View.GONE);
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Same visible/gone toggle for binding.progressBar3.
     */
    public final void setOverlayVisible(boolean z) {
        if (z) {
            AddVandalismeBinding addVandalismeBinding = this.binding;
            if (addVandalismeBinding != null) {
                addVandalismeBinding.progressBar3.setVisibility(View.VISIBLE);
                return;
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
        AddVandalismeBinding addVandalismeBinding2 = this.binding;
        if (addVandalismeBinding2 != null) {
            addVandalismeBinding2.progressBar3.setVisibility(View.GONE);
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Returns mGoogleMap when it is set and throws otherwise. onMapReady and
     * onRequestPermissionsResult call it for every map setting, so neither may run its map code
     * before the map has been delivered.
     */
    public final GoogleMap getGoogleMap() {
        GoogleMap googleMap = this.mGoogleMap;
        if (googleMap != null) {
            return googleMap;
        }
        Checks.throwUninitialized("mGoogleMap");
        throw null;
    }

    /**
     * Returns the request built by onMapReady and throws while it is still null, which is the case
     * until the first onMapReady call.
     */
    public final LocationRequest getLocationRequest() {
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            return locationRequest;
        }
        Checks.throwUninitialized("mLocationRequest");
        throw null;
    }

    /**
     * Runs after getMapAsync from onCreate or from the relocation click. It stores the map and
     * builds a fresh LocationRequest. If either location permission is granted, it starts updates
     * and the my-location layer. Otherwise it asks for permission, first showing a rationale
     * dialog when the system reports that one should be shown.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Disabling the indoor level picker and enabling 3D buildings are display settings applied
        // before any location work, so they take effect whether or not permission is granted.
        getGoogleMap().getUiSettings().setIndoorLevelPickerEnabled(false);
        getGoogleMap().setBuildingsEnabled(true);
        // A new request object on each call replaces the one used by earlier registrations. With
        // both the interval and the fastest interval at 10000 ms, updates are requested every 10
        // seconds and are not accepted more often than that.
        LocationRequest locationRequest = new LocationRequest();
        this.locationRequest = locationRequest;
        getLocationRequest().setInterval(10000L);
        getLocationRequest().setFastestInterval(10000L);
        getLocationRequest().setPriority(100);
        // Both permissions are read before branching, so that either one on its own is enough to
        // enable location updates below.
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        int checkSelfPermission2 = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        // 0 counts as granted here, matching the "Permission denied" branch in
        // onRequestPermissionsResult for any other value. Updates start when either fine or
        // coarse location is granted.
        if (checkSelfPermission == 0 || checkSelfPermission2 == 0) {
            // Updates are requested only when a client exists. They are delivered on the calling
            // thread's Looper, which is the main thread, since the map callback runs there.
            if (fusedLocationClient != null) {
                Looper myLooper = Looper.myLooper();
                LocationRequest locationRequest2 = getLocationRequest();
                LocationResultCallback locationCallback = this.locationCallback;
                fusedLocationClient.requestLocationUpdates(locationRequest2, locationCallback, myLooper);
            }
            // GoogleMap.setMyLocationEnabled throws SecurityException without a location
            // permission, which is why it sits inside the granted branch. After the layer is
            // turned on, the built-in my-location button, map toolbar and compass are switched
            // off.
            getGoogleMap().setMyLocationEnabled(true);
            getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
            getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
            getGoogleMap().getUiSettings().setCompassEnabled(false);
        } else if (checkSelfPermission != 0 && checkSelfPermission2 != 0) {
            // shouldShowRequestPermissionRationale is true when the user has declined fine
            // location before and can still be asked. In that case the dialog's OK button goes to
            // LocationPermissionListener(this, 3); in every other case the system prompt opens
            // directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Location Permission Needed");
                builder.setMessage("This app needs the Location permission, please accept to use location functionality");
                builder.setPositiveButton("OK", new LocationPermissionListener(this, 3));
                builder.create().show();
            } else {
                // Request code 111 is the code that onRequestPermissionsResult tests for. Fine
                // location is first in this array, so grantResults[0] in that method refers to it.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 111);
            }
        }
    }

    /**
     * Handles two request codes. 888 returns a voice recording path. 222 returns an image URI,
     * which is decoded, passed through the e_2.g helper, saved to the cache as a JPEG byte stream
     * and handed to VandalismePhotoProcessor. Any other code, and 888 with a result other than
     * RESULT_OK, changes nothing. The body sits in a try so that checked I/O exceptions can be
     * rethrown unchecked, since this override cannot declare them.
     */
    @Override
    public final void onActivityResult(int i, int resultCode, Intent intent) {
        try {
            super.onActivityResult(i, resultCode, intent);
            // Starts null and is used only by the error path of request 222 for result code 64,
            // where it holds the message read from the intent.
            String str = null;
            String str2 = this.TAG;
            // Every request code other than 222 goes to this test, which acts only on 888 with
            // RESULT_OK. All other codes fall through the whole method without effect.
            if (i != 222) {
                if (i == 888 && resultCode == RESULT_OK) {
                    String stringExtra;
                    if (intent != null) {
                        // The intent can be null even on RESULT_OK. pathVoice and voiceFile then
                        // both end up null.
                        stringExtra = intent.getStringExtra("pathVoice");
                    } else {
                        stringExtra = null;
                    }
                    this.pathVoice = stringExtra;
                    LogUtil.logValue("pathVoice : ", stringExtra, str2);
                    String str3 = this.pathVoice;
                    this.voiceFile = str3 != null ? new File(str3) : null;
                    AddVandalismeBinding addVandalismeBinding = this.binding;
                    if (addVandalismeBinding != null) {
                        // The button's icon and background tint are replaced by drawable
                        // 2131165390 and color 2131034264 as soon as an OK result arrives, even
                        // when pathVoice came back null.
                        addVandalismeBinding.button.setIcon(ContextCompat.getDrawable(this, 2131165390));
                        AddVandalismeBinding addVandalismeBinding2 = this.binding;
                        if (addVandalismeBinding2 != null) {
                            addVandalismeBinding2.button.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131034264));
                            return;
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            } else if (resultCode != RESULT_OK) {
                if (resultCode != 64) {
                    ToastHelper.makeText(this, "Task Canceled", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (intent != null) {
                    str = intent.getStringExtra("extra.error");
                }
                if (str == null) {
                    str = "Unknown Error!";
                }
                ToastHelper.makeText(this, str, Toast.LENGTH_SHORT).show();
            } else {
                Uri uri;
                if (intent != null) {
                    uri = intent.getData();
                } else {
                    uri = null;
                }
                // The URI is passed to Checks.checkNotNull before use. Both the file path and the
                // bitmap below are derived from it.
                Checks.checkNotNull(uri);
                Uri fileUri = uri;

                // The value from d_2.q is only logged here and then passed, together with the
                // decoded bitmap, to d_2.r.
                String filePath = com.bumptech.glide.d_2.q(this, fileUri);
                Log.d(str2, "File Path: " + filePath);

                // One timestamp feeds both the text passed with the image and the cache file name,
                // so the two always agree.
                Date c = Calendar.getInstance().getTime();

                // The Indonesian locale with DateFormat.FULL produces weekday and month names in
                // Indonesian. The time pattern "HH:mm:ss" is 24-hour, so the afternoon shows as
                // hours 12 to 23 with no AM/PM marker.
                Locale locIndo = new Locale("id", "ID");
                DateFormat df, tf;
                df = DateFormat.getDateInstance(DateFormat.FULL, locIndo);
                tf = new SimpleDateFormat("HH:mm:ss", locIndo);
                String date, time;
                date = df.format(c);
                time = tf.format(c);

                Log.d(str2, "dateWatermark " + date + " " + time);
                // The full image is decoded through the content resolver. For unreadable content,
                // getBitmap throws FileNotFoundException or IOException, which the outer catch
                // rethrows unchecked.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), fileUri);
                Checks.checkNotNullExpressionValue("getBitmap(...)", bitmap);
                Bitmap img = com.bumptech.glide.d_2.r(filePath, bitmap);
                // The name includes Date.toString, which has one-second resolution. Two results in
                // the same second therefore map to one name: createNewFile returns false for the
                // existing file, and the FileOutputStream below overwrites it.
                File file = new File(this.getCacheDir(), "imgAddVandalSec " + c + ".png");
                file.createNewFile();
                // The bitmap is compressed into memory first and written to the file afterwards.
                // e_2.g receives the bitmap, the text "imgAddVandalSec", a newline, then the date
                // and time, plus a WatermarkOptions holding font 2131230721. Its returned bitmap
                // is compressed as JPEG at quality 100.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                Typeface f = ResourcesCompat.getFont(this, 2131230721);
                WatermarkOptions watermarkOption = new WatermarkOptions(f);
                Checks.checkNotNull(img);
                com.bumptech.glide.e_2.g(img, "imgAddVandalSec\n"+ date + " " + time, watermarkOption)
                        .compress(Bitmap.CompressFormat.JPEG, 100, bos);

                byte[] bitmapData = bos.toByteArray();
                // The finally block closes the stream even when write or flush throws, so the file
                // handle is released. The exception still propagates to the outer catch.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(bitmapData);
                    fos.flush();
                } finally {
                    fos.close();
                }

                // imgFile is a second File object over the same cache path as file. It is the one
                // captured by the coroutine below.
                String path = file.getPath();
                File imgFile = new File(path);
                // lifecycleScope ties the save to this activity, and the coroutine is cancelled
                // when the activity is destroyed. CoroutineStart.DEFAULT schedules it immediately
                // on the scope's main dispatcher. onActivityResult can therefore return before
                // VandalismePhotoProcessor.save has finished.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VandalismePhotoProcessor(this, imgFile).save(continuation));
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally. The throw keyword in front of it only lets
            // this catch block end without a fall-through path.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Dispatches on the clicked view's id to one of seven actions: the start or buildings load by
     * role, the filter choice dialog, the incident list load, the date picker, the location
     * restart, the submit check, and the voice recording. A null view or an id that matches no
     * branch does nothing.
     */
    @Override
    public void onClick(View view) {
        Integer num = null;
        if (view != null) {
            num = view.getId();
        }
        if (num != null && num == 2131297599) {
            // The progress bar is shown before the role switch. A role that matches no case, or a
            // null role, therefore leaves it visible with no load started by this method.
            this.setProgressBarVisible(true);
            String subscriberIdUser;
            if (sessionUserDSO != null) {
                // The session token, converted with String.valueOf, is the subscriber id for every
                // load in this method. A null token reference would be sent as the text "null".
                subscriberIdUser = String.valueOf(sessionUserDSO.token);
            } else {
                Checks.throwUninitialized("sessionUserDSO");
                throw null;
            }
            if (sessionUserDSO != null) {
                SessionUser sessionUserDSO1 = sessionUserDSO;

                String type = sessionUserDSO1.role;
                if (type != null) {
                    // Switching on hashCode and then calling equals selects the role. The equals
                    // guard stops another string with the same hash from matching; such a string
                    // leaves the switch through break and starts no load.
                    switch (type.hashCode()) {
                        case 154624384:
                            if (type.equals("security-indoor")) {
                                TimeZone tz = TimeZone.getDefault();
                                // The offset is in whole hours, by integer division of
                                // milliseconds. UTC+7 gives 25200000 / 3600000 = 7. UTC+5:30 gives
                                // 19800000 / 3600000 = 5, dropping the half hour. UTC-3 gives -3.
                                // The offset is taken for the current instant, so daylight saving
                                // is included.
                                String zoneTime = String.valueOf(tz.getOffset(new Date().getTime()) / 3600000);
                                String msg = StringUtils.concat("waktu zone = ",zoneTime);
                                Log.d(this.TAG, msg);
                                // security-indoor loads start data with the token and the hour
                                // offset. The result or error arrives through the startLiveData or
                                // startErrorLiveData observers attached in onCreate.
                                viewmodelStartMe.loadStartInfo(this, subscriberIdUser, zoneTime);
                                return;
                            }
                            break;
                        case 1018542794:
                            if (type.equals("kapok-indoor")) {
                                // Both kapok roles load buildings for the user's region and witel,
                                // each converted with String.valueOf. Results return through
                                // buildingsLiveData or buildingsErrorLiveData.
                                viewmodelIncident.loadBuildings(this, subscriberIdUser, String.valueOf(sessionUserDSO.regionId), String.valueOf(sessionUserDSO.witelId));
                                return;
                            }
                            break;
                        case 101817654:
                            if (type.equals("kapok")) {
                                viewmodelIncident.loadBuildings(this, subscriberIdUser, String.valueOf(sessionUserDSO.regionId), String.valueOf(sessionUserDSO.witelId));
                                return;
                            }
                            break;
                    }
                }
            } else {
                Checks.throwUninitialized("sessionUserDSO");
                throw null;
            }
        } else if (num != null) {
            if (num == 2131297605){
                // Two filter options. FilterChoiceListener(option, this, 2) receives the option
                // array, and on a tap it receives the index of the chosen entry from the dialog.
                String[] option = {"By Regional and Area", "By Witel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems((CharSequence[]) option, new FilterChoiceListener(option, this, 2));
                builder.show();
            }else
            if (num == 2131297601){
                // The second loading bar goes up before the incident list load, which sends the
                // token and the fixed value "7".
                this.setSubmitLoadingVisible(true);
                String subscriberIdUser;
                if (sessionUserDSO != null) {
                    subscriberIdUser = String.valueOf(sessionUserDSO.token);
                } else {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
                viewmodelIncident.loadIncidents(this, subscriberIdUser, "7");
            }else if (num == 2131297639) {
                // The picker opens on today's date. Calendar.MONTH is zero-based, which is also
                // what DatePickerDialog expects, so the month needs no adjustment.
                // DatePickerListener receives the same Calendar instance.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 2131886367, new DatePickerListener(c, this, 2), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setTitle("Pilih Tanggal");
                datePickerDialog.show();
            }
            else if (num == 2131296802){
                // Updates from the old client are removed before the client is replaced. Otherwise
                // the old registration would keep delivering to locationCallback alongside the new
                // one that onMapReady starts.
                if (fusedLocationClient != null) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                // getMapAsync calls onMapReady again. That rebuilds the LocationRequest and
                // requests updates on the new client if a location permission is granted; if not,
                // it goes back to the permission path.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(2131296936);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
            }else if (num == 2131296415){
                // The submit checks run in this order: a location fix (both coordinates non-null),
                // at least one photo beyond the seeded placeholder, then the field rules for the
                // user's role. Only a passing validator opens the confirmation sheet, and each
                // failed check shows its own error toast.
                if (latitude!= null && longitude!= null){
                if (photoList.size() > 1){
                    // security-indoor and kapok-indoor take the else branch further down. kapok
                    // and every other role are handled inside this block.
                    if (!Checks.areEqual(sessionUserDSO.role,"security-indoor") && !Checks.areEqual(sessionUserDSO.role,"kapok-indoor")){
                        if (Checks.areEqual(sessionUserDSO.role,"kapok")){
                            // kapok validates textView3, textView2 and textView4 plus nine edit
                            // texts. Every rule uses FieldRule(2131820555), and the validator is
                            // built with 20.
                            FormValidator validator = new FormValidator(20);
                            validator.addRule(binding.textView3, new FieldRule(2131820555));
                            validator.addRule(binding.textView2, new FieldRule(2131820555));
                            validator.addRule(binding.textView4, new FieldRule(2131820555));
                            validator.addRule(binding.editText, new FieldRule(2131820555));
                            validator.addRule(binding.editText9, new FieldRule(2131820555));
                            validator.addRule(binding.editText4, new FieldRule(2131820555));
                            validator.addRule(binding.editText2, new FieldRule(2131820555));
                            validator.addRule(binding.editText3, new FieldRule(2131820555));
                            validator.addRule(binding.editText7, new FieldRule(2131820555));
                            validator.addRule(binding.editText5, new FieldRule(2131820555));
                            validator.addRule(binding.editText6, new FieldRule(2131820555));
                            validator.addRule(binding.editText8, new FieldRule(2131820555));
                            if (validator.validateFields()){
                                showConfirmationDialog();
                            }
                        } else {
                            // Any role other than the three named ones validates only textView2
                            // and the same nine edit texts.
                            FormValidator validator = new FormValidator(20);
                            validator.addRule(binding.textView2, new FieldRule(2131820555));
                            validator.addRule(binding.editText, new FieldRule(2131820555));
                            validator.addRule(binding.editText9, new FieldRule(2131820555));
                            validator.addRule(binding.editText4, new FieldRule(2131820555));
                            validator.addRule(binding.editText2, new FieldRule(2131820555));
                            validator.addRule(binding.editText3, new FieldRule(2131820555));
                            validator.addRule(binding.editText7, new FieldRule(2131820555));
                            validator.addRule(binding.editText5, new FieldRule(2131820555));
                            validator.addRule(binding.editText6, new FieldRule(2131820555));
                            validator.addRule(binding.editText8, new FieldRule(2131820555));
                            if (validator.validateFields()){
                                showConfirmationDialog();
                            }
                        }
                    }else {
                        // The indoor roles validate textView1, textView2 and textView4 together
                        // with the nine edit texts. textView1 replaces the textView3 used by
                        // kapok.
                        FormValidator validator = new FormValidator(20);
                        validator.addRule(binding.textView1, new FieldRule(2131820555));
                        validator.addRule(binding.textView2, new FieldRule(2131820555));
                        validator.addRule(binding.textView4, new FieldRule(2131820555));
                        validator.addRule(binding.editText, new FieldRule(2131820555));
                        validator.addRule(binding.editText9, new FieldRule(2131820555));
                        validator.addRule(binding.editText4, new FieldRule(2131820555));
                        validator.addRule(binding.editText2, new FieldRule(2131820555));
                        validator.addRule(binding.editText3, new FieldRule(2131820555));
                        validator.addRule(binding.editText7, new FieldRule(2131820555));
                        validator.addRule(binding.editText5, new FieldRule(2131820555));
                        validator.addRule(binding.editText6, new FieldRule(2131820555));
                        validator.addRule(binding.editText8, new FieldRule(2131820555));
                        if (validator.validateFields()){
                            showConfirmationDialog();
                        }
                    }
                }
                else {
                    // Reached when photoList holds nothing but the placeholder entry, or is
                    // smaller still.
                    ToastHelper.makeErrorText(0, this, "Anda harus mengisi foto terlebih dahulu!").show();
                }
               }else{
                    // Reached when either coordinate is still null, for example before any
                    // location update has arrived.
                    ToastHelper.makeErrorText(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
                }
            }else  if(num == 2131296408){
                // The recording screen's answer comes back through onActivityResult under request
                // code 888, which reads the "pathVoice" extra.
                Intent recordAudio = new Intent(this, RecordAudioActivity.class);
                startActivityForResult(recordAudio,888);
            }
        }
    }

    /**
     * Inflates the layout and looks up each required view, failing with NullPointerException that
     * names the first one missing. It then builds the binding and sets up, in order: toolbar, back
     * handling, the sections for the user's role, click listeners, the photo list, the map
     * request, the view models and their observers. onMapReady runs later, after getMapAsync
     * delivers the map.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131493135, null, false);
        // i always holds the id of the view currently being looked up. When a lookup returns null,
        // the nesting is left without reaching the return, and the code after it throws using the
        // resource name of i.
        int i = 2131296408;
        MaterialButton materialButton = (MaterialButton) com.bumptech.glide.e_2.v(inflate, 2131296408);
        if (materialButton != null) {
            i = 2131296409;
            // Only checked for presence; this view is not passed to the binding.
            if ((MaterialButton) com.bumptech.glide.e_2.v(inflate, 2131296409) != null) {
                i = R.id.button1;
                AppCompatButton appCompatButton = (AppCompatButton) com.bumptech.glide.e_2.v(inflate, R.id.button1);
                if (appCompatButton != null) {
                    i = R.id.c;
                    EditText editText = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.c);
                    if (editText != null) {
                        i = R.id.d;
                        EditText editText2 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.d);
                        if (editText2 != null) {
                            i = R.id.e;
                            EditText editText3 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.e);
                            if (editText3 != null) {
                                i = R.id.f;
                                EditText editText4 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.f);
                                if (editText4 != null) {
                                    i = R.id.g;
                                    EditText editText5 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.g);
                                    if (editText5 != null) {
                                        i = R.id.h;
                                        EditText editText6 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.h);
                                        if (editText6 != null) {
                                            i = R.id.i;
                                            EditText editText7 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.i);
                                            if (editText7 != null) {
                                                i = R.id.j;
                                                EditText editText8 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.j);
                                                if (editText8 != null) {
                                                    i = 2131296608;
                                                    EditText editText9 = (EditText) com.bumptech.glide.e_2.v(inflate, 2131296608);
                                                    if (editText9 != null) {
                                                    i = R.id.imageView;
                                                    ImageView imageView = (ImageView) com.bumptech.glide.e_2.v(inflate, R.id.imageView);
                                                    if (imageView != null) {
                                                        i = R.id.linearLayout;
                                                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.v(inflate, R.id.linearLayout);
                                                        if (linearLayout != null) {
                                                            i = R.id.linearLayout1;
                                                            LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.e_2.v(inflate, R.id.linearLayout1);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.loadingOverlay;
                                                                View findViewByIdInChildren = com.bumptech.glide.e_2.v(inflate, R.id.loadingOverlay);
                                                                if (findViewByIdInChildren != null) {
                                                                    // The included overlay gets its own
                                                                    // ProgressOverlayBinding, bound from the found root
                                                                    // and passed into AddVandalismeBinding.
                                                                    ProgressOverlayBinding bind = ProgressOverlayBinding.bind(findViewByIdInChildren);
                                                                    i = 2131296936;
                                                                    // The map container and the toolbar are checked for
                                                                    // presence but not kept in the binding. The map
                                                                    // fragment is found later through the fragment
                                                                    // manager, and the toolbar through findViewById.
                                                                    if ((FragmentContainerView) com.bumptech.glide.e_2.v(inflate, 2131296936) != null) {
                                                                        // i is not advanced before this check. The else
                                                                        // branch near the end of the nesting sets it to the
                                                                        // toolbar id so the error names the right view.
                                                                        if ((Toolbar) com.bumptech.glide.e_2.v(inflate, 2131297015) != null) {
                                                                            i = R.id.progress_bar1;
                                                                            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.e_2.v(inflate, R.id.progress_bar1);
                                                                            if (progressBar != null) {
                                                                                i = R.id.progress_bar2;
                                                                                ProgressBar progressBar2 = (ProgressBar) com.bumptech.glide.e_2.v(inflate, R.id.progress_bar2);
                                                                                if (progressBar2 != null) {
                                                                                    i = R.id.progress_bar3;
                                                                                    ProgressBar progressBar3 = (ProgressBar) com.bumptech.glide.e_2.v(inflate, R.id.progress_bar3);
                                                                                    if (progressBar3 != null) {
                                                                                        i = R.id.recyclerView;
                                                                                        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.v(inflate, R.id.recyclerView);
                                                                                        if (recyclerView != null) {
                                                                                            i = R.id.textView;
                                                                                            TextView textView = (TextView) com.bumptech.glide.e_2.v(inflate, R.id.textView);
                                                                                            if (textView != null) {
                                                                                                i = R.id.textView1;
                                                                                                TextView textView2 = (TextView) com.bumptech.glide.e_2.v(inflate, R.id.textView1);
                                                                                                if (textView2 != null) {
                                                                                                    i = R.id.textView2;
                                                                                                    TextView textView3 = (TextView) com.bumptech.glide.e_2.v(inflate, R.id.textView2);
                                                                                                    if (textView3 != null) {
                                                                                                        i = R.id.textView3;
                                                                                                        TextView textView4 = (TextView) com.bumptech.glide.e_2.v(inflate, R.id.textView3);
                                                                                                        if (textView4 != null) {
                                                                                                            i = R.id.textView4;
                                                                                                            TextView textView5 = (TextView) com.bumptech.glide.e_2.v(inflate, R.id.textView4);
                                                                                                            if (textView5 != null) {
                                                                                                                i = R.id.textView5;
                                                                                                                if ((TextView) com.bumptech.glide.e_2.v(inflate, R.id.textView5) != null) {
                                                                                                                    // The inflated root is cast to ConstraintLayout. The
                                                                                                                    // cast throws ClassCastException if the layout's
                                                                                                                    // root is of another type.
                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                    AddVandalismeBinding binding = new AddVandalismeBinding(constraintLayout, materialButton, appCompatButton, editText, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9, imageView, linearLayout, linearLayout2, bind, progressBar, progressBar2, progressBar3, recyclerView, textView, textView2, textView3, textView4, textView5);

                                                                                                                    this.binding = binding;
                                                                                                                    Checks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                                                                                                    // The same root becomes the content view, so
                                                                                                                    // findViewById below searches the views that the
                                                                                                                    // binding already holds.
                                                                                                                    setContentView(constraintLayout);

                                                                                                                    // The toolbar becomes the action bar with an up
                                                                                                                    // arrow and no title. Selections from it are handled
                                                                                                                    // by onOptionsItemSelected.
                                                                                                                    Toolbar toolbar2 = (Toolbar) findViewById(2131297015);
                                                                                                                    setSupportActionBar(toolbar2);
                                                                                                                    ActionBar supportActionBar = getSupportActionBar();
                                                                                                                    if (supportActionBar != null) {
                                                                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                        supportActionBar.setDisplayShowTitleEnabled(false);
                                                                                                                    }
                                                                                                                    // The callback is added without a lifecycle owner,
                                                                                                                    // so it stays registered until it is removed rather
                                                                                                                    // than only while the activity is started.
                                                                                                                    OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                                                                                                    BackPressedCallback callback = new BackPressedCallback(this, 3);

                                                                                                                    // getClass() on the dispatcher acts only as a null
                                                                                                                    // check before addCallback.
                                                                                                                    onBackPressedDispatcher.getClass();
                                                                                                                    onBackPressedDispatcher.addCallback(callback);

                                                                                                                    getWindow().setSoftInputMode(3);
                                                                                                                    // The sheet dialog is created once here and later
                                                                                                                    // filled by showConfirmationDialog. That method
                                                                                                                    // throws if this field is still null.
                                                                                                                    bottomSheetDialog = new BottomSheetDialog(this);
                                                                                                                    // The session user has to be loaded here: the role
                                                                                                                    // switch below and every branch of onClick read it,
                                                                                                                    // and nothing else in this class assigns it.
                                                                                                                    sessionUserDSO = new AppDataHelper(this).loadUser();

                                                                                                                    // kapok shows linearLayout1 and hides linearLayout;
                                                                                                                    // security-indoor and kapok-indoor do the opposite.
                                                                                                                    String type = sessionUserDSO.role;
                                                                                                                    // Both sections stay hidden unless the user type matches one of the cases
                                                                                                                    typeVisibility:
                                                                                                                    {
                                                                                                                    if (type != null) {
                                                                                                                        switch (type.hashCode()) {
                                                                                                                            case 154624384:
                                                                                                                                if (type.equals("security-indoor")) {
                                                                                                                                    AddVandalismeBinding addVandalismeBinding = this.binding;
                                                                                                                                    if (addVandalismeBinding == null) {
                                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    addVandalismeBinding.linearLayout.setVisibility(View.VISIBLE);
                                                                                                                                    AddVandalismeBinding addVandalismeBinding2 = this.binding;
                                                                                                                                    if (addVandalismeBinding2 == null) {
                                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    addVandalismeBinding2.linearLayout1.setVisibility(View.GONE);
                                                                                                                                    break typeVisibility;
                                                                                                                                }
                                                                                                                                // A plain break leaves only the switch and falls
                                                                                                                                // into the block below that hides both sections, the
                                                                                                                                // same path an unmatched role takes. break
                                                                                                                                // typeVisibility skips that block.
                                                                                                                                break;
                                                                                                                            case 1018542794:
                                                                                                                                if (type.equals("kapok-indoor")) {
                                                                                                                                    AddVandalismeBinding addVandalismeBinding = this.binding;
                                                                                                                                    if (addVandalismeBinding == null) {
                                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    addVandalismeBinding.linearLayout.setVisibility(View.VISIBLE);
                                                                                                                                    AddVandalismeBinding addVandalismeBinding2 = this.binding;
                                                                                                                                    if (addVandalismeBinding2 == null) {
                                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    addVandalismeBinding2.linearLayout1.setVisibility(View.GONE);
                                                                                                                                    break typeVisibility;
                                                                                                                                }
                                                                                                                                break;
                                                                                                                            case 101817654:
                                                                                                                                if (type.equals("kapok")) {
                                                                                                                                    AddVandalismeBinding addVandalismeBinding = this.binding;
                                                                                                                                    if (addVandalismeBinding == null) {
                                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    addVandalismeBinding.linearLayout.setVisibility(View.GONE);
                                                                                                                                    AddVandalismeBinding addVandalismeBinding2 = this.binding;
                                                                                                                                    if (addVandalismeBinding2 == null) {
                                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    addVandalismeBinding2.linearLayout1.setVisibility(View.VISIBLE);
                                                                                                                                    break typeVisibility;
                                                                                                                                }
                                                                                                                                break;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    AddVandalismeBinding addVandalismeBinding = this.binding;
                                                                                                                    if (addVandalismeBinding == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding.linearLayout.setVisibility(View.GONE);
                                                                                                                    AddVandalismeBinding addVandalismeBinding3 = this.binding;
                                                                                                                    if (addVandalismeBinding3 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding3.linearLayout1.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                    AddVandalismeBinding addVandalismeBinding4 = this.binding;
                                                                                                                    if (addVandalismeBinding4 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // Each of these views gets this activity as its
                                                                                                                    // listener, so the id switch in onClick decides what
                                                                                                                    // every click does.
                                                                                                                    addVandalismeBinding4.textView1.setOnClickListener(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding5 = this.binding;
                                                                                                                    if (addVandalismeBinding5 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding5.textView3.setOnClickListener(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding6 = this.binding;
                                                                                                                    if (addVandalismeBinding6 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding6.textView2.setOnClickListener(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding7 = this.binding;
                                                                                                                    if (addVandalismeBinding7 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding7.textView4.setOnClickListener(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding8 = this.binding;
                                                                                                                    if (addVandalismeBinding8 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding8.imageView.setOnClickListener(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding9 = this.binding;
                                                                                                                    if (addVandalismeBinding9 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding9.button.setOnClickListener(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding10 = this.binding;
                                                                                                                    if (addVandalismeBinding10 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // editText5 gets a CurrencyTextWatcher, and it is
                                                                                                                    // also one of the nine fields that every submit rule
                                                                                                                    // set checks.
                                                                                                                    addVandalismeBinding10.editText5.addTextChangedListener(new CurrencyTextWatcher(this,2));
                                                                                                                    AddVandalismeBinding addVandalismeBinding11 = this.binding;
                                                                                                                    if (addVandalismeBinding11 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding11.button1.setOnClickListener(this);
                                                                                                                    // The seed entry goes into photoList before the
                                                                                                                    // adapter is created. The submit check depends on it
                                                                                                                    // being there by requiring more than one item.
                                                                                                                    PhotoItem photoItem = new PhotoItem("", null, true);
                                                                                                                    photoList.add(photoItem);
                                                                                                                    AddVandalismeBinding addVandalismeBinding12 = this.binding;
                                                                                                                    if (addVandalismeBinding12 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // imageView starts hidden even though it already has
                                                                                                                    // this activity as its click listener.
                                                                                                                    addVandalismeBinding12.imageView.setVisibility(View.GONE);
                                                                                                                    // The client is created before getMapAsync, so that
                                                                                                                    // onMapReady finds it non-null and can request
                                                                                                                    // updates on it.
                                                                                                                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                                                                                                                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(2131296936);
                                                                                                                    if (mapFragment != null) {
                                                                                                                        mapFragment.getMapAsync(this);
                                                                                                                    }
                                                                                                                    // The same adapter instance is stored under both
                                                                                                                    // field names and attached to the recycler view. Its
                                                                                                                    // listener is a DelegateWrapper around this
                                                                                                                    // activity.
                                                                                                                    ImageAdapter photoAdapter = new ImageAdapter(this, true, photoList, new ContentCallback(5, this));
                                                                                                                    this.photoAdapter = photoAdapter;
                                                                                                                    this.imageAdapter = photoAdapter;
                                                                                                                    photoAdapter.listener = new DelegateWrapper(this);
                                                                                                                    AddVandalismeBinding addVandalismeBinding13 = this.binding;
                                                                                                                    if (addVandalismeBinding13 == null) {
                                                                                                                        Checks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    addVandalismeBinding13.recyclerView.setAdapter(photoAdapter);
                                                                                                                    // NewInstanceFactory builds these three view models
                                                                                                                    // through their no-argument constructors, while
                                                                                                                    // DraftViewModel uses the activity's default
                                                                                                                    // factory. All four live in this activity's
                                                                                                                    // ViewModelStore, so they survive configuration
                                                                                                                    // changes and come back as the same instances when
                                                                                                                    // onCreate runs again.
                                                                                                                    this.viewmodelStartMe = (StartViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StartViewModel.class);
                                                                                                                    this.viewmodelGetAddress = (GetAddressViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GetAddressViewModel.class);
                                                                                                                    this.viewmodelIncident = (IncidentViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(IncidentViewModel.class);
                                                                                                                    this.viewmodelDetail = (DraftViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(DraftViewModel.class);
                                                                                                                    this.viewmodelDraft = this.viewmodelDetail;

                                                                                                                    // Every LiveData gets its own AddVandalismeCallback,
                                                                                                                    // chosen by an offset from DEFAULT_FLAG. The offsets
                                                                                                                    // 0 to 12 are used in this order: start, startError,
                                                                                                                    // checkpoint, checkpointError, buildings,
                                                                                                                    // buildingsError, types, typesError, witelError,
                                                                                                                    // area, areaError, address, addressError. Adding or
                                                                                                                    // reordering an observer means keeping these offsets
                                                                                                                    // in step with AddVandalismeCallback.
                                                                                                                    StartViewModel startViewModel = this.viewmodelStartMe;
                                                                                                                    // Every observer is tied to this activity's
                                                                                                                    // lifecycle. It receives values only while the
                                                                                                                    // activity is at least started and is removed on
                                                                                                                    // destroy. A LiveData that already holds a value
                                                                                                                    // delivers it on the next start, so results loaded
                                                                                                                    // before a configuration change reach the new
                                                                                                                    // callbacks.
                                                                                                                    if (startViewModel != null) {
                                                                                                                        AddVandalismeCallback addVandalismeCallback = new AddVandalismeCallback(this, DEFAULT_FLAG);
                                                                                                                        startViewModel.startLiveData.observe(this, new ObserverForwarder(addVandalismeCallback, 3));
                                                                                                                        StartViewModel startViewModel2 = this.viewmodelStartMe;
                                                                                                                        if (startViewModel2 != null) {
                                                                                                                            AddVandalismeCallback addVandalismeCallback2 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +1);
                                                                                                                            startViewModel2.startErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback2, 3));
                                                                                                                            IncidentViewModel incidentViewModel = this.viewmodelIncident;
                                                                                                                            if (incidentViewModel != null) {
                                                                                                                                AddVandalismeCallback addVandalismeCallback3 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +2);
                                                                                                                                incidentViewModel.checkpointLiveData.observe(this, new ObserverForwarder(addVandalismeCallback3, 3));
                                                                                                                                IncidentViewModel incidentViewModel2 = this.viewmodelIncident;
                                                                                                                                if (incidentViewModel2 != null) {
                                                                                                                                    AddVandalismeCallback addVandalismeCallback4 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +3);
                                                                                                                                    incidentViewModel2.checkpointErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback4, 3));
                                                                                                                                    IncidentViewModel incidentViewModel3 = this.viewmodelIncident;
                                                                                                                                    if (incidentViewModel3 != null) {
                                                                                                                                        AddVandalismeCallback addVandalismeCallback5 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +4);
                                                                                                                                        incidentViewModel3.buildingsLiveData.observe(this, new ObserverForwarder(addVandalismeCallback5, 3));
                                                                                                                                        IncidentViewModel incidentViewModel4 = this.viewmodelIncident;
                                                                                                                                        if (incidentViewModel4 != null) {
                                                                                                                                            AddVandalismeCallback addVandalismeCallback6 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +5);
                                                                                                                                            incidentViewModel4.buildingsErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback6, 3));
                                                                                                                                            IncidentViewModel incidentViewModel5 = this.viewmodelIncident;
                                                                                                                                            if (incidentViewModel5 != null) {
                                                                                                                                                AddVandalismeCallback addVandalismeCallback7 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +6);
                                                                                                                                                incidentViewModel5.typesLiveData.observe(this, new ObserverForwarder(addVandalismeCallback7, 3));
                                                                                                                                                IncidentViewModel incidentViewModel6 = this.viewmodelIncident;
                                                                                                                                                if (incidentViewModel6 != null) {
                                                                                                                                                    AddVandalismeCallback addVandalismeCallback8 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +7);
                                                                                                                                                    incidentViewModel6.typesErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback8, 3));
                                                                                                                                                    IncidentViewModel incidentViewModel7 = this.viewmodelIncident;
                                                                                                                                                    if (incidentViewModel7 != null) {
                                                                                                                                                        AddVandalismeCallback addVandalismeCallback9 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +8);
                                                                                                                                                        incidentViewModel7.witelErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback9, 3));
                                                                                                                                                        IncidentViewModel incidentViewModel8 = this.viewmodelIncident;
                                                                                                                                                        if (incidentViewModel8 != null) {
                                                                                                                                                            AddVandalismeCallback addVandalismeCallback10 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +9);
                                                                                                                                                            incidentViewModel8.areaLiveData.observe(this, new ObserverForwarder(addVandalismeCallback10, 3));
                                                                                                                                                            IncidentViewModel incidentViewModel9 = this.viewmodelIncident;
                                                                                                                                                            if (incidentViewModel9 != null) {
                                                                                                                                                                AddVandalismeCallback addVandalismeCallback11 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +10);
                                                                                                                                                                incidentViewModel9.areaErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback11, 3));
                                                                                                                                                                GetAddressViewModel addressViewModel = this.viewmodelGetAddress;
                                                                                                                                                                if (addressViewModel != null) {
                                                                                                                                                                    AddVandalismeCallback addVandalismeCallback12 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +11);
                                                                                                                                                                    addressViewModel.addressLiveData.observe(this, new ObserverForwarder(addVandalismeCallback12, 3));
                                                                                                                                                                    GetAddressViewModel getAddressViewModel = this.viewmodelGetAddress;
                                                                                                                                                                    if (getAddressViewModel != null) {
                                                                                                                                                                        AddVandalismeCallback addVandalismeCallback13 = new AddVandalismeCallback(this, AddVandalismeActivity.DEFAULT_FLAG +12);
                                                                                                                                                                        getAddressViewModel.addressErrorLiveData.observe(this, new ObserverForwarder(addVandalismeCallback13, 3));
                                                                                                                                                                        // Normal end of onCreate. The code after the nesting
                                                                                                                                                                        // runs only when a view lookup returned null.
                                                                                                                                                                        return;
                                                                                                                                                                    } else {
                                                                                                                                                                        Checks.throwUninitialized("viewmodelGetAddress");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    Checks.throwUninitialized("viewmodelGetAddress");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                                        throw null;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                Checks.throwUninitialized("viewmodelIncident");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            Checks.throwUninitialized("viewmodelStartMe");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        Checks.throwUninitialized("viewmodelStartMe");
                                                                                                                        throw null;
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
                                                                        } else {
                                                                            i = 2131297015;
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
        // i still holds the id of the first missing view, and its resource name goes into the
        // exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the "addVandalisme" entry from Http when Http reports that it contains one. Then it
     * unregisters locationCallback, so the client stops sending location updates to a destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (Http.contains("addVandalisme")) {
            Http.remove("addVandalisme");
        }
        FusedLocationProviderClient fusedLocationCallbacks = this.fusedLocationClient;
        if (fusedLocationCallbacks != null) {
            fusedLocationCallbacks.removeLocationUpdates(this.locationCallback);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter("item", item);
        // Only item id 16908332 closes the screen. Every other item is passed to
        // onContextItemSelected, and its result is returned.
        if (item.getItemId() != 16908332) {
            return onContextItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Completes the location setup after the prompt that onMapReady opened with request code 111.
     * Any other request code is only passed to super.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter("permissions", permissions);
        Checks.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(i, permissions, grantResults);
        if (i == 111) {
            // An empty grantResults happens when the prompt is interrupted and is treated as a
            // denial. Only index 0, which is fine location in the array from onMapReady, is
            // checked.
            if (grantResults.length == 0 || grantResults[0] != 0) {
                Toast.makeText(this, "Permission denied", 1).show();
                return;
            }
            // Only fine location is rechecked here, unlike onMapReady, which accepts either
            // permission. The getters below rely on onMapReady having run before it issued
            // request 111.
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
            if (checkSelfPermission == 0) {
                // The same start as in onMapReady: updates on the calling thread's Looper, the
                // my-location layer on, and the built-in button, toolbar and compass off.
                if (fusedLocationClient != null) {
                    Looper myLooper = Looper.myLooper();
                    LocationRequest locationRequest = getLocationRequest();
                    LocationResultCallback locationCallback = this.locationCallback;
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, myLooper);
                }
                getGoogleMap().setMyLocationEnabled(true);
                getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
                getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
                getGoogleMap().getUiSettings().setCompassEnabled(false);
            }
        }
    }

    /**
     * Called only from the submit branch of onClick, after validation passes. It inflates a fresh
     * sheet layout on each call, puts it into the shared bottomSheetDialog, and sets the title,
     * message and two button labels. It shows the dialog first and only then attaches
     * ConfirmDialogListener, with DEFAULT_FLAG for the "Ya" button and DEFAULT_FLAG + 1 for
     * "Batal".
     */
    public final void showConfirmationDialog(){
        AppHelper sb1Binding = AppHelper.inflateSecondLayout(LayoutInflater.from(this));
        bottomSheetBinding = sb1Binding;
        // The casts and texts below show what AppHelper's fields hold here: first is the root
        // layout, context the title, queue the message, second the cancel button and store the
        // confirm button.
        ConstraintLayout constarintL = ((ConstraintLayout) sb1Binding.first);
        Checks.checkNotNullExpressionValue("getRoot(...)", constarintL);
        BottomSheetDialog modalDialog = bottomSheetDialog;

        if (modalDialog != null) {
            modalDialog.setContentView(constarintL);
            AppHelper btnSheetBinding = this.bottomSheetBinding;
            Checks.checkNotNull(btnSheetBinding);
            ((TextView) btnSheetBinding.context).setText("Konfirmasi");
            AppHelper btnSheetBinding1 = this.bottomSheetBinding;
            Checks.checkNotNull(btnSheetBinding1);
            ((TextView) btnSheetBinding1.queue).setText("Apakah Anda yakin ingin submit vandalisme?");
            AppHelper btnSheetBinding2 = this.bottomSheetBinding;
            Checks.checkNotNull(btnSheetBinding2);
            ((AppCompatButton) btnSheetBinding2.second).setText("Batal");
            AppHelper btnSheetBinding3 = this.bottomSheetBinding;
            Checks.checkNotNull(btnSheetBinding3);
            ((AppCompatButton) btnSheetBinding3.store).setText("Ya");
            // dialog refers to the same bottomSheetDialog and is checked for null a second time
            // before show.
            final Dialog dialog = this.bottomSheetDialog;
            if (dialog != null) {
                dialog.show();
                AppHelper btnSheetBinding4 = this.bottomSheetBinding;
                Checks.checkNotNull(btnSheetBinding4);
                ((AppCompatButton) btnSheetBinding4.store).setOnClickListener(new ConfirmDialogListener(this, DEFAULT_FLAG));
                AppHelper btnSheetBinding5 = this.bottomSheetBinding;
                Checks.checkNotNull(btnSheetBinding5);
                ((AppCompatButton) btnSheetBinding5.second).setOnClickListener(new ConfirmDialogListener(this, DEFAULT_FLAG+1));
            } else {
                Checks.throwUninitialized("bottomSheetDialog");
                throw null;
            }
        } else {
            Checks.throwUninitialized("bottomSheetDialog");
            throw null;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause.
        // The cast is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged with its stack trace.
        throw (T) thrown;
    }
}
