/*
 * Shows a map, follows the device location and, when the action button is tapped, posts an SOS
 * with the current coordinates for the session user's tour. onCreate checks and binds the layout,
 * starts the asynchronous map load, loads the session user and observes four LiveData streams
 * through SosCallbackHandler. onMapReady builds the location request and either starts updates
 * through locationCallback or asks for permission; onRequestPermissionsResult starts the updates
 * once fine location is granted. onClick sends nothing while latitude or longitude is null.
 * onDestroy cancels the request tagged "addSOS" and stops location updates. Separately,
 * onActivityResult turns a picked image into a watermarked PNG in the cache directory and stores
 * its path.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import toast.ToastHelper;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import session.SessionUser;

import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.LocationPermissionListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.ObserverForwarder;
import app.checkin.flow.SosCallbackHandler;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AlertDialog;
import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import app.core.AppHelper;

import app.messaging.HttpRequest;

import network.Http;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationServices;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import checks.Checks;
import util.StringUtils;

import com.google.android.gms.maps.GoogleMap;

import model.style.CoordinatePair;
import model.style.TextStyle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.ViewModelProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ProfileLoadCallback;

import app.security.AttendanceViewModel;
import app.security.GetAddressViewModel;

/**
 * getMapAsync in onCreate leads to onMapReady, which starts the whole location flow.
 */
public final class SOSActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_ZERO = DEFAULT_STATE;
    public final String logTag = "AddIncidentActivity";
    public final String TAG = logTag;
    public ProfileLoadCallback binding;
    /**
     * Cleared, together with disabling the action button, when an SOS request is sent.
     */
    public boolean canSubmit = true;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Created once, so the same instance goes to requestLocationUpdates and to
     * removeLocationUpdates in onDestroy. The fused location client removes updates only for the
     * callback object it was given.
     */
    public final LocationResultCallback locationCallback = new LocationResultCallback(this, 8);
    public GoogleMap googleMap;
    public LocationRequest locationRequest;
    public boolean isMockLocation;


    /**
     * onClick refuses to send while latitude or longitude is null. imagePath is filled by the
     * image branch of onActivityResult.
     */
    public String imagePath, latitude, longitude;

    public AttendanceViewModel viewmodelSOS;
    public GetAddressViewModel viewmodelGetAddress;
    /**
     * Loaded in onCreate. onClick reads its token and tourId each time an SOS is sent.
     */
    public SessionUser sessionUser;
    /**
     * Request code shared by requestPermissions in onMapReady and the check in
     * onRequestPermissionsResult, which lets the result be matched.
     */
    private static int FINE_LOCATION = 111;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any failure inside, including the checked IOException from the file work, reaches the
        // catch at the end and is thrown on unchanged through rethrow.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 222 is handled; other results end after the superclass call.
            if (requestCode == 222) {
                switch (resultCode) {
                    // On RESULT_OK the returned URI is used twice: as a File for its modification
                    // time, and through MediaStore for the pixels.
                    case -1:
                        Uri uri = data != null ? data.getData() : null;
                        String uriPath;
                        // Builds a File from the URI's path. If that path is not an existing file,
                        // lastModified() returns 0, so the watermark shows the Unix-epoch date.
                        File fileki = uri != null && (uriPath = uri.getPath()) != null ? new File(uriPath) : null;
                        if (data != null) {
                            Uri resultUri = data.getData();
                            if (resultUri != null) {
                                resultUri.getPath();
                            }
                        }

                        // A null File gives a null timeInMili, so the method stops here, either
                        // inside checkNotNull or at longValue() below, before any bitmap work.
                        Long timeInMili = fileki != null ? fileki.lastModified() : null;
                        Checks.checkNotNull(timeInMili);
                        long lastModified = timeInMili.longValue();

                        Date modifiedDate = new Date(lastModified);

                        // With the Indonesian locale, the date style passed as 0 comes out with
                        // Indonesian day and month names.
                        Locale indoLocale = new Locale("id", "ID");
                        // Pattern letter "HH" counts hours 0 to 23, so a quarter past midnight
                        // prints as "00:15:00".
                        java.text.DateFormat currentTime = new SimpleDateFormat("HH:mm:ss", indoLocale);
                        java.text.DateFormat dateFormat = DateFormat.getDateInstance(0, indoLocale);
                        String dateText = dateFormat.format(modifiedDate);
                        String timeText = currentTime.format(modifiedDate);
                        // For a file changed at 14:05:09, the logged text ends with that date text
                        // followed by " 14:05:09".
                        String watermarkLog = "dateWatermark " + dateText + " " + timeText;
                        Log.d(this.logTag, watermarkLog);


                        ContentResolver resolver = this.getContentResolver();
                        // Decodes the full image from the URI. This throws IOException when the
                        // URI cannot be opened, and that exception goes to the outer catch.
                        Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                        Bitmap bitmap = imageBitmap;
                        Checks.checkNotNullExpressionValue("getBitmap(...)", imageBitmap);

                        String dateString = StringUtils.concat(dateText, " ", timeText);

                        // Several style fields are assigned twice. drawWatermark sees the later
                        // values: textAlign -1, textColor 255 and textSize 12.0.
                        TextStyle textStyle = new TextStyle();
                        textStyle.textColor = 50;
                        textStyle.textSize = 20.0;
                        textStyle.textAlign = -16777216;
                        textStyle.style = Paint.Style.FILL;
                        CoordinatePair cpNtStyle = new CoordinatePair();
                        textStyle.boundingBox = cpNtStyle;
                        textStyle.text = dateString;
                        cpNtStyle.latitude = 0.05;
                        cpNtStyle.longitude = 0.9;
                        textStyle.textAlign = -1;
                        textStyle.strokeWidth = 2131230732;
                        textStyle.padding = 0.1F;
                        textStyle.shadowRadius = 5.0F;
                        textStyle.shadowDx = 5.0F;
                        textStyle.shadowColor = -16776961;


                        textStyle.textColor = 255;
                        textStyle.textSize = 12.0;

                        ArrayList listTextStyle = new ArrayList();
                        ArrayList listObfuscated = new ArrayList();
                        // The decoded bitmap goes into bitmap, inputImage and outputImage alike.
                        // After drawing, outputImage is read back as the image to save.
                        AppHelper imageWatermark = new AppHelper(9);
                        imageWatermark.canvas = this;
                        imageWatermark.style = textStyle;
                        imageWatermark.bitmap = bitmap;
                        imageWatermark.inputImage = bitmap;
                        imageWatermark.outputImage = bitmap;

                        int listSize = listObfuscated.size();

                        int index;
                        for (index = 0; index < listSize; ++index) {

                            if (listObfuscated.get(index) != null) {
                                throw new ClassCastException();
                            }
                        }

                        // The main style is drawn first, then each entry of listTextStyle in
                        // order. That list is created empty above, so only textStyle is drawn.
                        imageWatermark.drawWatermark(textStyle);
                        index = listTextStyle.size();

                        for (int i = 0; i < index; ++i) {

                            imageWatermark.drawWatermark((TextStyle) listTextStyle.get(i));
                        }

                        Bitmap outputImage = (Bitmap) imageWatermark.outputImage;
                        Checks.checkNotNullExpressionValue("getOutputImage(...)", outputImage);
                        File pathImg = this.getCacheDir();

                        // The name embeds the modification time. For example, 1700000000000 gives
                        // "imgAddSOSSec 1700000000000.png", so different times get different
                        // files, and the same time overwrites the same file.
                        String imageName = "imgAddSOSSec " + timeInMili + ".png";
                        File imageHasil = new File(pathImg, imageName);
                        imageHasil.createNewFile();
                        ByteArrayOutputStream obs;
                        obs = new ByteArrayOutputStream();

                        // PNG is lossless, so Bitmap.compress ignores the quality argument 0.
                        outputImage.compress(Bitmap.CompressFormat.PNG, 0, obs);
                        byte[] datas = obs.toByteArray();

                        // The stream is closed in finally even when the write fails; the write
                        // error then goes on to the outer catch.
                        FileOutputStream fos = new FileOutputStream(imageHasil);
                        try {
                            fos.write(datas);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        // Reads the saved file back in 8192-byte chunks until read returns -1. A
                        // read error is printed, and the bytes read up to that point are kept.
                        InputStream inputStreamHasil = new FileInputStream(imageHasil);

                        ByteArrayOutputStream byteBuffer1;
                        byte[] buffer1;
                        int len;
                        byte[] hasil1;
                        buffer1 = new byte[8192];
                        byteBuffer1 = new ByteArrayOutputStream();

                        try {
                            while (true) {
                                len = inputStreamHasil.read(buffer1);

                                if (len == -1) {
                                    break;
                                }

                                byteBuffer1.write(buffer1, 0, len);
                            }
                        } catch (IOException readError) {
                            readError.printStackTrace();
                        }
                        inputStreamHasil.close();

                        hasil1 = byteBuffer1.toByteArray();

                        String logPath = this.logTag;
                        // Of everything this branch computes, imagePath is the value it leaves on
                        // the activity.
                        this.imagePath = imageHasil.getPath();
                        String dataDecode = "path : " + imagePath;

                        Log.d(logPath, dataDecode);

                        Base64.encodeToString(hasil1, 0);
                        URLConnection.getFileNameMap().getContentTypeFor(imagePath);

                        return;

                    // Result code 64 carries its message in "extra.error". A missing message falls
                    // back to "Unknown Error!".
                    case 64:
                        String errorResult = data != null ? data.getStringExtra("extra.error") : null;
                        if (errorResult == null) {
                            errorResult = "Unknown Error!";
                        }

                        ToastHelper.makeText(this, errorResult, 0).show();
                        return;
                    // Every other result code, including a plain cancel, shows "Task Canceled".
                    default:
                        ToastHelper.makeText(this, "Task Canceled", 0).show();
                }

            }
        } catch (Throwable thrown) {
            // The compiler only needs the declared RuntimeException type here. At run time the
            // original Throwable is thrown as it is, whether checked or not.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches neither branch below, so nothing happens.
        Integer id = v != null ? v.getId() : null;
        // 2131296402 is the ID of the view bound as backButton in onCreate and 2131296415 that of
        // actionButton. Any other ID is ignored.
        if (id == null || id != 2131296402) {
            if (id != null && id == 2131296415) {
                // Both coordinates must be set. Otherwise a toast asks the user to turn on GPS and
                // no request is made.
                if (this.longitude != null && this.latitude != null) {
                    // canSubmit is cleared, the action button disabled and the loading overlay
                    // shown before sending, so a second tap cannot start another request while
                    // this one is pending.
                    this.canSubmit = false;
                    ProfileLoadCallback currentBinding = this.binding;
                    if (currentBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    } else {
                        ((AppCompatButton) currentBinding.actionView).setEnabled(false);
                        this.setLoadingVisible(true);

                        SessionUser dp = this.sessionUser;
                        if (dp == null) {

                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        // String.valueOf turns a null token into the text "null". The header then
                        // reads "Bearer null" instead of failing here.
                        String tokens = String.valueOf(dp.token);


                        dp = this.sessionUser;
                        if (dp == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        // tourId goes straight into the URL path; for example, tourId 42 gives a
                        // path ending in "/tour/42/sos".
                        int tripId = dp.tourId;
                        AttendanceViewModel postSOS = this.viewmodelSOS;
                        if (postSOS != null) {

                            String longs = String.valueOf(this.longitude);
                            String lat = String.valueOf(this.latitude);
                            // Holds long, lat and notes, all as strings, for example long "106.8",
                            // lat "-6.2" and notes "SOS Alarm". A JSONException is only printed,
                            // and the request is still sent with whatever was added.
                            JSONObject body = new JSONObject();

                            try {
                                body.put("long", longs);
                                body.put("lat", lat);
                                body.put("notes", "SOS Alarm");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String tag = postSOS.tag;
                            String message = "dataPostSOS : " + body;

                            Log.d(tag, message);

                            // The URL is built from tripId. The request sends a JSON Accept
                            // header, a bearer Authorization header and the body above.
                            HttpRequest post = Http.create("https://api.example/new/api/v2/security/tour/" + tripId + "/sos");

                            post.addHeader("Accept", "application/json");
                            post.addHeader("Authorization", "Bearer ".concat(tokens));
                            post.addJsonBody(body);
                            post.method = 2;
                            // onDestroy passes this same tag to Http.cancelByTag, so leaving the
                            // screen cancels a request that is still pending.
                            post.tag = "addSOS";
                            post.build().enqueue(new g1_2(postSOS, 18, this));

                        } else {
                            Checks.throwUninitialized("viewmodelSOS");
                            throw null;

                        }
                    }
                } else {

                    (ToastHelper.makeTextWithFlag(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!")).show();
                }
            }
        } else {

            // The back button finishes without setting a result.
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = this.getLayoutInflater().inflate(2131493134, null, false);
        // View binding: each required child view is looked up; the first missing ID is reported
        int missingId = 2131296402;
        // Same pattern as DraftActivity: missingId moves forward before each lookup, so the
        // exception at the end names the first view that returned null. The MaterialButton, the
        // map container, the toolbar and the second TextView are only checked for presence.
        AppCompatButton backButton = (AppCompatButton) e_2.v(view, 2131296402);
        if (backButton != null) {
            missingId = 2131296409;
            if ((MaterialButton) e_2.v(view, 2131296409) != null) {
                missingId = 2131296415;
                AppCompatButton actionButton = (AppCompatButton) e_2.v(view, 2131296415);
                if (actionButton != null) {
                    missingId = 2131296839;
                    View loadingView = e_2.v(view, 2131296839);
                    if (loadingView != null) {
                        h1_2 loadingBinding = h1_2.e(loadingView);
                        missingId = 2131296936;
                        if ((FragmentContainerView) e_2.v(view, 2131296936) != null) {
                            // missingId still holds the map container's ID at this point. The
                            // toolbar's ID is set only in the else branch, so each missing view is
                            // reported under its own ID.
                            if ((Toolbar) e_2.v(view, 2131297015) != null) {
                                missingId = 2131297569;
                                TextView textView = (TextView) e_2.v(view, 2131297569);
                                if (textView != null) {
                                    missingId = 2131297657;
                                    if ((TextView) e_2.v(view, 2131297657) != null) {
                                        ConstraintLayout vs = (ConstraintLayout) view;
                                        // The binding is created only after every lookup succeeds.
                                        // The return at the end of the wiring is the only way to
                                        // skip the exception below.
                                        this.binding = new ProfileLoadCallback(vs, backButton, actionButton, loadingBinding, textView);
                                        Checks.checkNotNullExpressionValue("getRoot(...)", vs);
                                        this.setContentView(vs);

                                        // Find the toolbar view inside the activity layout
                                        Toolbar toolbar = (Toolbar) this.findViewById(2131297015);
                                        // Sets the Toolbar to act as the ActionBar for this Activity window.
                                        this.setSupportActionBar(toolbar);
                                        ActionBar actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                            actionBar.setDisplayShowTitleEnabled(false);
                                        }

                                        // Add back handler with callback
                                        // Get the OnBackPressedDispatcher from the AppCompatActivity
                                        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();

                                        // Create the callback instance
                                        BackPressedCallback backPressedCallback = new BackPressedCallback(this, 8);

                                        // Register the callback with the dispatcher
                                        onBackPressedDispatcher.addCallback(backPressedCallback);

                                        // Obtain the FusedLocationProviderClient.
                                        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


                                        // The map fragment is looked up by the container's ID. If
                                        // it is absent, onMapReady never runs, so no permission
                                        // request is made and no location updates start.
                                        SupportMapFragment fragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(2131296936);
                                        if (fragment != null) {
                                            fragment.getMapAsync(this);
                                        }


                                        this.getWindow().setSoftInputMode(3);

                                        new BottomSheetDialog(this);

                                        // The session user is read once here. onClick takes the
                                        // token and tourId from it at send time.
                                        this.sessionUser = (new AppDataHelper(this)).loadUser();

                                        ProfileLoadCallback hasil = this.binding;
                                        if (hasil == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        } else {
                                            ((AppCompatButton) hasil.singleButton).setOnClickListener(this);
                                            hasil = this.binding;
                                            if (hasil == null) {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            } else {
                                                ((AppCompatButton) hasil.actionView).setOnClickListener(this);


                                                AttendanceViewModel postSOS;

                                                // NewInstanceFactory builds both view models through
                                                // their no-argument constructors. The provider
                                                // returns the same instances while this activity's
                                                // ViewModelStore lives.
                                                postSOS = (AttendanceViewModel) (new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())).get(AttendanceViewModel.class);


                                                this.viewmodelSOS = postSOS;

                                                GetAddressViewModel getAddress;

                                                getAddress = (GetAddressViewModel) (new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())).get(GetAddressViewModel.class);


                                                this.viewmodelGetAddress = getAddress;


                                                if (postSOS != null) {

                                                    // All four observers use this activity as lifecycle
                                                    // owner. viewmodelSOS supplies data and error
                                                    // updates, and viewmodelGetAddress supplies address
                                                    // and loading updates. Each goes to
                                                    // SosCallbackHandler with its own number, 0 to 3.
                                                    ObserverForwarder dataObserver = new ObserverForwarder(new SosCallbackHandler(this, 0), 9);
                                                    postSOS.dataLiveData.observe(this, dataObserver);

                                                    ObserverForwarder obs;
                                                    obs = new ObserverForwarder(new SosCallbackHandler(this, 1), 9);
                                                    postSOS.errorLiveData.observe(this, obs);


                                                    if (getAddress != null) {

                                                        obs = new ObserverForwarder(new SosCallbackHandler(this, 2), 9);
                                                        getAddress.addressLiveData.observe(this, obs);
                                                        ObserverForwarder lisLoading = new ObserverForwarder(new SosCallbackHandler(this, 3), 9);
                                                        getAddress.loadingLiveData.observe(this, lisLoading);

                                                        // This return is the only way out of onCreate that
                                                        // avoids the missing-view exception.
                                                        return;

                                                    } else {
                                                        Checks.throwUninitialized("viewmodelGetAddress");
                                                        throw null;

                                                    }
                                                } else {

                                                    Checks.throwUninitialized("viewmodelSOS");
                                                    throw null;

                                                }


                                            }

                                        }
                                    }
                                }
                            } else {
                                missingId = 2131297015;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, a missing action button reports the
        // resource name of 2131296415.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The map must be stored before any call to getGoogleMap(), which throws while googleMap
        // is null. onRequestPermissionsResult also depends on this having happened.
        this.googleMap = googleMap;
        this.getGoogleMap().getUiSettings().setIndoorLevelPickerEnabled(false);

        this.getGoogleMap().setBuildingsEnabled(true);
        // A new request is built each time the map becomes ready. It asks for updates every 10000
        // ms (10 s) and no more often than that.
        this.locationRequest = new LocationRequest();
        this.getLocationRequest().setInterval(10000L);

        this.getLocationRequest().setFastestInterval(10000L);
        this.getLocationRequest().setPriority(100);

        // When either permission is granted, updates start. When both are missing, the user is
        // prompted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            // fusedLocationClient is set in onCreate. Updates go to locationCallback on the
            // calling thread's looper, which for this map callback is the main thread.
            FusedLocationProviderClient client = this.fusedLocationClient;
            if (client != null) {
                LocationRequest request = this.getLocationRequest();
                LocationResultCallback callback = this.locationCallback;
                Looper looper = Looper.myLooper();

                client.requestLocationUpdates(request, callback, looper);
            }

            // setMyLocationEnabled is reached only on paths where a location permission has been
            // confirmed granted.
            this.getGoogleMap().setMyLocationEnabled(true);
            this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
            this.getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
            this.getGoogleMap().getUiSettings().setCompassEnabled(false);
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // The else-if condition is the exact opposite of the first, so it is reached whenever
            // neither permission is granted. If the system asks for a rationale, a dialog explains
            // first and its OK button goes to LocationPermissionListener. Otherwise both
            // permissions are requested at once with FINE_LOCATION as the request code.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Location Permission Needed");
                builder.setMessage("This app needs the Location permission, please accept to use location functionality");
                builder.setPositiveButton("OK", new LocationPermissionListener(this, 6));
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},

                        FINE_LOCATION);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in onMapReady is handled here.
        if (requestCode == FINE_LOCATION) {
            // grantResults follows the order of the requested array, so index 0 is fine location.
            // An empty array, as when the request is interrupted, falls through to the "Permission
            // denied" toast.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    FusedLocationProviderClient client = this.fusedLocationClient;
                    if (client != null) {
                        LocationRequest request = this.getLocationRequest();
                        LocationResultCallback callback = this.locationCallback;
                        Looper looper = Looper.myLooper();

                        client.requestLocationUpdates(request, callback, looper);
                    }

                    // The map exists here, because only onMapReady makes the request that leads to
                    // this callback.
                    this.getGoogleMap().setMyLocationEnabled(true);
                    this.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(false);
                    this.getGoogleMap().getUiSettings().setMapToolbarEnabled(false);
                    this.getGoogleMap().getUiSettings().setCompassEnabled(false);
                    return;
                }
            } else {
                (Toast.makeText(this, "Permission denied", 1)).show();
            }
        }

    }

    /**
     * Returns the map stored by onMapReady. Before that method runs, it throws instead of
     * returning.
     */
    public final GoogleMap getGoogleMap() {
        GoogleMap map = this.googleMap;
        if (map == null) {
            Checks.throwUninitialized("mGoogleMap");
            throw null;

        } else {
            return map;
        }
    }

    /**
     * Returns the request built in onMapReady and throws before that. Both permission paths
     * therefore depend on onMapReady having run first.
     */
    public final LocationRequest getLocationRequest() {
        LocationRequest request = this.locationRequest;
        if (request == null) {
            Checks.throwUninitialized("mLocationRequest");
            throw null;
        } else {
            return request;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes without setting a result, unlike DraftActivity, which returns a
        // "refresh" extra.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return onContextItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the SOS request by the tag set in onClick. It then removes updates for the same
        // locationCallback instance registered in onMapReady or onRequestPermissionsResult.
        Http.cancelByTag("addSOS");
        FusedLocationProviderClient client = this.fusedLocationClient;
        if (client != null) {
            client.removeLocationUpdates(this.locationCallback
            );
        }


    }

    /**
     * Shows or hides the FrameLayout reached through binding.loadingOverlay. VISIBLE shows it, and
     * GONE hides it so it takes up no layout space.
     */
    public final void setLoadingVisible(boolean show) {
        ProfileLoadCallback currentBinding = null;
        if (show) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            } else {
                ((FrameLayout) ((h1_2) currentBinding.loadingOverlay).n).setVisibility(View.VISIBLE);
            }
        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            } else {
                ((FrameLayout) ((h1_2) currentBinding.loadingOverlay).n).setVisibility(View.GONE);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erases to Throwable, so the original
        // exception is thrown unchanged and callers need not declare it. The declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
