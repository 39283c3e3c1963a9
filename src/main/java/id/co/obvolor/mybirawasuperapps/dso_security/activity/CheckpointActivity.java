/*
 * Runs the checkpoint submission screen. It binds the layout, reads the checkpoint id and name
 * from the launching intent, and collects a watermarked photo, a voice recording, a description
 * and the device location before offering a confirmation sheet. onCreate wires the views, the view
 * models and five LiveData observers, then asks for the map. onMapReady starts fused location
 * updates once a location permission is granted, and onRequestPermissionsResult retries that setup
 * after the system prompt. Photo and recording results come back through onActivityResult under
 * the request codes onClick starts them with (223 and 889). The map and location request are only
 * filled by onMapReady, so the getters that read them throw until it has run; onDestroy cancels
 * the pending submit request and stops location updates.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.content.res.ResourcesCompat;

import toast.ToastHelper;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.ActionBar;
import com.google.android.gms.maps.OnMapReadyCallback;

import rules.FieldRule;

import session.SessionUser;

import app.checkin.flow.CheckpointClickListener;
import app.checkin.flow.CheckpointPhotoProcessor;
import app.checkin.flow.FilterChoiceListener;
import app.checkin.flow.LocationResultCallback;
import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.ObserverForwarder;
import app.checkin.flow.CheckpointResultCallback;
import app.checkin.flow.LocationPermissionListener;

import app.core.AppHelper;

import app.dso.task.TaskRunner;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import app.security.CheckpointViewModel;
import app.security.DraftViewModel;
import app.security.GetAddressViewModel;

import com.google.android.gms.maps.GoogleMap;
import form.FormValidator;
import app.databinding.ProgressOverlayBinding;

import app.watermark.WatermarkOptions;

import databinding.CheckpointBinding;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.repository.ListRepository;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import network.Http;


import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.co.obvolor.mybirawasuperapps.dso_security.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the click listener for the image card, maps icon, record, submit and SOS views, and as
 * the map-ready callback; the state for one submission lives in the public fields below.
 */
public final class CheckpointActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {
    public static final int defaultFlag = 0;
    public GetAddressViewModel addressViewModel;
    public CheckpointBinding binding;
    public BottomSheetDialog bottomSheetDialog;
    public CheckpointViewModel checkpointViewModel;
    /**
     * Read from the "checkpoint_id" extra; 0 means the extra was absent or zero, and onCreate then
     * closes the screen.
     */
    public int checkpointId;
    public String checkpointName;
    public AppHelper confirmationBinding;
    public DraftViewModel activityViewModel;
    /**
     * Path returned by the recording screen under "pathVoice"; voiceFile wraps it and stays null
     * when no path came back.
     */
    public String voicePath;
    public File voiceFile;
    /**
     * onCreate clears it, and onClick uses null versus non-null to choose between picking a new
     * image and the View/Edit menu.
     */
    public File photoFile;
    public String photoName;
    public long timestamp;
    public boolean isMockLocation;
    public LocationRequest locationRequest;
    public FusedLocationProviderClient fusedLocationClient;
    public GoogleMap googleMap;
    /**
     * Created in the constructor and final, so the instance passed to requestLocationUpdates is
     * the same one removeLocationUpdates receives in onDestroy.
     */
    public final LocationResultCallback locationCallback;
    public SessionUser sessionUser;
    /**
     * Set by the first SOS tap; the second tap opens the SOS screen and clears it.
     */
    public boolean sosPressed;
    public final String logTag = "AddIncidentActivity";
    public final String TAG = logTag;
    public boolean firstLaunch = true;
    /**
     * Both must be non-null before the submit button opens the confirmation sheet.
     */
    public String latitude, longitude;

    /**
     * Runs before onCreate, so checkpointName starts empty rather than null and the location
     * callback exists before any map or permission path can register it.
     */
    public CheckpointActivity() {
        checkpointName = "";
        locationCallback = new LocationResultCallback(this, 7);
    }

    // Formats a byte count as a readable size such as "1.5 MB".
    public static final String formatFileSize(CheckpointActivity activity, long bytes) {
        // Zero and negative sizes return here, which also keeps Math.log10 away from 0 (negative
        // infinity) and negatives (NaN).
        if (bytes <= 0) return "0";
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        // Picks the unit by how many whole powers of 1024 fit: for 1536 bytes,
        // log10(1536)/log10(1024) ≈ 1.06 truncates to 1, the value becomes 1536/1024 = 1.5, and
        // the pattern (at most one decimal) gives "1.5 KB" in an English locale.
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unitIndex)) + ' ' + units[unitIndex];
    }

    @Override
    public final void onMapReady(GoogleMap holder) {
        // Stored first because every call below goes through getGoogleMap, which throws while this
        // field is null.
        googleMap = holder;

        getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
        getGoogleMap().getUiSettings().setAllGesturesEnabled(true);

        // Updates come every 6 s and never faster, only after about 10 m of movement; priority 102
        // is the fused location API's balanced power accuracy.
        locationRequest = new LocationRequest();
        getLocationRequest().setInterval(6000L);
        getLocationRequest().setFastestInterval(6000L);
        getLocationRequest().setSmallestDisplacement(10);
        getLocationRequest().setPriority(102);

        // Location updates and the my-location layer start when either fine or coarse location is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {

            FusedLocationProviderClient fusedLocationCallbacks = fusedLocationClient;
            if (fusedLocationCallbacks != null) {
                // Looper.myLooper() is the thread onMapReady runs on, the main thread, so location
                // results are delivered there.
                fusedLocationCallbacks.requestLocationUpdates(getLocationRequest(), locationCallback, Looper.myLooper());
            }

            // Turns on the current-location layer and its button while locking scroll and zoom
            // gestures, overriding the all-gestures setting made above.
            getGoogleMap().setMyLocationEnabled(true);
            getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            getGoogleMap().getUiSettings().setScrollGesturesEnabled(false);
            getGoogleMap().getUiSettings().setZoomGesturesEnabled(false);

        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {

            // Reached only when both permissions are denied, since this condition is the exact
            // negation of the one above; the rationale dialog appears when the user has declined
            // fine location before, otherwise the system prompt is shown directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Location Permission Needed");
                alertDialogBuilder.setMessage("This app needs the Location permission, please accept to use location functionality");
                alertDialogBuilder.setPositiveButton("OK", new LocationPermissionListener(this, 5));
                alertDialogBuilder.create().show();
            } else {
                // Request code 111 is the one onRequestPermissionsResult checks before resuming
                // location setup.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 111);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The whole body is wrapped so checked exceptions from bitmap decoding and file writes are
        // rethrown unchecked through sneakyThrow instead of being declared.
        try {
            super.onActivityResult(requestCode, resultCode, intent);

            String tag = logTag;
            // 223 is the code onClick gives the image source dialog; any other code is handled
            // only when it is 889 (the recording screen) with RESULT_OK (-1), and everything else
            // is ignored.
            if (requestCode != 223) {
                if (requestCode != 889 || resultCode != -1) return;

                String pathVoice = intent != null ? intent.getStringExtra("pathVoice") : null;
                voicePath = pathVoice;
                Log.d(tag, "pathVoice : " + pathVoice);

                // voiceFile stays null when the result carried no path, yet the record button
                // below is still restyled with the valid icon and primary tint.
                voiceFile = voicePath != null ? new File(voicePath) : null;

                ((MaterialButton) binding.recordButton).setIcon(ContextCompat.getDrawable(this, R.drawable.sdso_ic_valid));
                ((MaterialButton) binding.recordButton).setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.btnPrimary));
                return;
            }

            int typeType = 0;
            String errorMessage;

            // For the image request, RESULT_OK (-1) processes the picked photo, 64 carries an
            // error message under "extra.error", and any other code, such as a cancel, shows "Task
            // Canceled".
            switch (resultCode) {
                case -1:
                    Uri selectedImageUri = intent != null ? intent.getData() : null;
                    String filePath = com.bumptech.glide.d_2.q(this, selectedImageUri);
                    Log.d(tag, "File Path: " + filePath);

                    // One Date feeds both the watermark text and the cache file name, so the two
                    // refer to the same instant.
                    Date date = Calendar.getInstance().getTime();
                    Locale locale = new Locale("id", "ID");
                    SimpleDateFormat sdfTimeWatermark = new SimpleDateFormat("HH:mm:ss", locale);
                    // Style 0 is DateFormat.FULL, so the date is written in long Indonesian form
                    // including the weekday, while the time uses 24-hour HH:mm:ss.
                    String dateWatermark = SimpleDateFormat.getDateInstance(0,
                            new Locale("id", "ID")).format(date);
                    String timeWatermark = sdfTimeWatermark.format(date);

                    Log.d(tag, "dateWatermark " + dateWatermark + " " + timeWatermark);

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);

                    Bitmap resultBitmap = com.bumptech.glide.d_2.r(filePath, bitmap);
                    // The name embeds Date.toString(), which has one-second resolution, so two
                    // captures in the same second share a file; createNewFile then returns false
                    // and the stream below overwrites the earlier image.
                    File path = new File(getCacheDir(), "imgCheckpointSec " + date + ".png");

                    path.createNewFile();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Typeface typeface = ResourcesCompat.getFont(this, R.font.open_sans_regular);
                    WatermarkOptions option = new WatermarkOptions(typeface);
                    Bitmap watermarkImage = com.bumptech.glide.e_2.g(resultBitmap, "imgCheckpointSec\n" + dateWatermark + " " + timeWatermark, option);
                    // The watermarked bitmap is encoded as JPEG at quality 100 into memory before
                    // any bytes reach the file.
                    watermarkImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    byte[] byteArrayBitmap = bytes.toByteArray();
                    FileOutputStream fos = new FileOutputStream(path);

                    // The finally block closes the stream even if the write fails; the exception
                    // still propagates to the outer catch.
                    try {
                        fos.write(byteArrayBitmap);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    String imagePath = path.getPath();
                    File result = new File(imagePath);
                    CheckpointPhotoProcessor checkpointImageCompressor = new CheckpointPhotoProcessor(this,
                            result, null);

                    // The written file is handed to a coroutine on the activity's lifecycle scope,
                    // so that work is cancelled if the activity is destroyed first; the default
                    // start mode schedules it immediately.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, checkpointImageCompressor);
                    return;

                case 64:
                    errorMessage = intent != null ? intent.getStringExtra("extra.error") : null;
                    // Falls back to "Unknown Error!" when the error result carries no message.
                    ToastHelper.make(this, errorMessage != null ? errorMessage : "Unknown Error!", typeType).show();
                    return;

                default:
                    ToastHelper.make(this, "Task Canceled", typeType).show();
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including an IOException from the file
            // write; this throw itself is never reached because sneakyThrow always throws first.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onClick(View view) {
        // Boxed so a null view yields a null id, which every branch below tests before comparing.
        Integer viewId = view != null ? view.getId() : null;

        if (viewId != null && viewId == R.id.ivCheckpointImage) {
            if (photoFile != null) {
                // With a photo already taken, tapping the image offers View and Edit; the same
                // array is passed to the choice listener along with this activity.
                String[] dialogItems = {"View", "Edit"};
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setItems((CharSequence[]) dialogItems, new FilterChoiceListener(dialogItems, this, 3));
                alertDialogBuilder.show();
            } else {
                // Without a photo, the image source dialog opens with the camera provider and
                // request code 223, whose result returns to onActivityResult.
                AppHelper imageSourceDialog = new AppHelper(this);
                imageSourceDialog.queue = new ListRepository(11);
                imageSourceDialog.second = ImageProvider.CAMERA;
                imageSourceDialog.showImageSourceDialog(223);
            }
        } else if (viewId != null && viewId == R.id.btRecordLocal) {
            // Code 889 routes the recording result to the branch in onActivityResult that reads
            // "pathVoice".
            startActivityForResult(new Intent(this, RecordAudioActivity.class), 889);
        } else if (viewId != null && viewId == R.id.icon_maps) {
            // Recreates the location client and asks for the map again, which runs onMapReady once
            // more and registers another location update request.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapsv);

            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        } else if (viewId != null && viewId == R.id.valid) {
            // Submission needs both coordinates first; otherwise the toast asks the user to make
            // sure GPS is on.
            if (latitude != null && longitude != null) {
                // The description field carries a rule with the surveyerror_description message;
                // if validateFields fails, nothing further happens here.
                FormValidator formValidator = new FormValidator(20);

                formValidator.addRule((EditText) binding.descriptionInput, new FieldRule(R.string.surveyerror_description));

                if (formValidator.validateFields()) {
                    // A fresh confirmation layout is inflated on each valid tap and replaces the
                    // content of the bottom sheet created in onCreate; its texts read "Confirm",
                    // "Are you sure you want to submit the checkpoint?", "Cancel" and "Yes".
                    confirmationBinding = AppHelper.inflateSecondLayout(LayoutInflater.from(this));

                    ConstraintLayout constraintLayout = (ConstraintLayout) confirmationBinding.first;

                    bottomSheetDialog.setContentView(constraintLayout);
                    ((TextView) confirmationBinding.context).setText("Konfirmasi");
                    ((TextView) confirmationBinding.queue).setText("Apakah Anda yakin ingin submit checkpoint?");
                    ((AppCompatButton) confirmationBinding.second).setText("Batal");
                    ((AppCompatButton) confirmationBinding.store).setText("Ya");

                    // After the sheet is shown, the Yes button gets CheckpointClickListener with 1
                    // and the Cancel button gets it with 0.
                    bottomSheetDialog.show();
                    ((AppCompatButton) confirmationBinding.store).setOnClickListener(new CheckpointClickListener(this, 1));
                    ((AppCompatButton) confirmationBinding.second).setOnClickListener(new CheckpointClickListener(this, 0));
                }
            } else {
                ToastHelper.makeWithType(0, this, "Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!").show();
            }
        } else if (viewId != null && viewId == R.id.sosLayout) {
            // SOS only opens on the second tap; the first tap arms it for a short time
            if (sosPressed) {
                startActivity(new Intent(this, SOSActivity.class));
                sosPressed = false;
                return;
            }

            // The first tap only arms the flag and shows "tap once more for SOS"; a runnable is
            // posted to the main looper 2000 ms later.
            sosPressed = true;

            ToastHelper.makeWithType(0, this, "Klik sekali lagi untuk sos").show();

            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(3, this), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent so the root can be passed straight to setContentView.
        View view = getLayoutInflater().inflate(2131493140, null, false);
        CheckpointBinding inflate = null;
        // missingId is updated just before each lookup, so when a lookup returns null it still
        // names the view that broke the chain and is reported below.
        int missingId = R.id.btRecordLocal;
        MaterialButton recordButton = (MaterialButton) com.bumptech.glide.e_2.v(view, R.id.btRecordLocal);
        if (recordButton != null) {
            // Some looked-up views are only checked for presence and are not passed to the
            // binding.
            missingId = 2131296409;
            if ((MaterialButton) com.bumptech.glide.e_2.v(view, 2131296409) != null) {
                missingId = R.id.valid;
                AppCompatButton submitButton = (AppCompatButton) com.bumptech.glide.e_2.v(view, R.id.valid);
                if (submitButton != null) {
                    missingId = R.id.ivCheckpointImage;
                    MaterialCardView imageCard = (MaterialCardView) com.bumptech.glide.e_2.v(view, R.id.ivCheckpointImage);
                    if (imageCard != null) {
                        missingId = 2131296588;
                        EditText descriptionInput = (EditText) com.bumptech.glide.e_2.v(view, 2131296588);
                        if (descriptionInput != null) {
                            missingId = 2131296790;
                            ImageView imageView = (ImageView) com.bumptech.glide.e_2.v(view, 2131296790);
                            if (imageView != null) {
                                missingId = 2131296801;
                                if ((ImageView) com.bumptech.glide.e_2.v(view, 2131296801) != null) {
                                    missingId = R.id.icon_maps;
                                    ImageView mapsIcon = (ImageView) com.bumptech.glide.e_2.v(view, R.id.icon_maps);
                                    if (mapsIcon != null) {
                                        missingId = 2131296839;
                                        View includedView = com.bumptech.glide.e_2.v(view, 2131296839);
                                        if (includedView != null) {
                                            ProgressOverlayBinding includedBinding = ProgressOverlayBinding.bind(includedView);
                                            missingId = R.id.mapsv;
                                            if ((FragmentContainerView) com.bumptech.glide.e_2.v(view, R.id.mapsv) != null) {
                                                // The toolbar is the one lookup where missingId is
                                                // set only on failure, in the else branch.
                                                if ((Toolbar) com.bumptech.glide.e_2.v(view, R.id.toolbar) != null) {
                                                    missingId = R.id.sosLayout;
                                                    RelativeLayout sosLayout = (RelativeLayout) com.bumptech.glide.e_2.v(view, R.id.sosLayout);
                                                    if (sosLayout != null) {
                                                        missingId = 2131297569;
                                                        TextView textView = (TextView) com.bumptech.glide.e_2.v(view, 2131297569);
                                                        if (textView != null) {
                                                            missingId = 2131297657;
                                                            if ((TextView) com.bumptech.glide.e_2.v(view, 2131297657) != null) {
                                                                inflate = new CheckpointBinding((ConstraintLayout) view,
                                                                        recordButton, submitButton, imageCard, descriptionInput,
                                                                        imageView, mapsIcon, includedBinding, sosLayout, textView);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingId = R.id.toolbar;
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
        // inflate stays null unless every lookup in the chain returned a view.
        if (inflate == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = inflate;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        setContentView(constraintLayout);

        // The toolbar becomes the action bar with an up arrow and no title; onOptionsItemSelected
        // treats the up arrow as a plain finish.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Added to the dispatcher so system back presses are sent to this callback while it is
        // enabled.
        BackPressedCallback backPressedCallback = new BackPressedCallback(this, 5);

        onBackPressedDispatcher.addCallback(backPressedCallback);

        checkpointId = getIntent().getIntExtra("checkpoint_id", 0);
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        checkpointName = String.valueOf(getIntent().getStringExtra("checkpoint_name"));

        // finish() does not stop this method; the rest of onCreate still runs before the activity
        // closes.
        if (checkpointId == 0) {
            ToastHelper.makeWithType(0, this, "Anda tidak sedang dalam area Check-in!").show();
            finish();
        }
        // Mode 3 keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(3);

        bottomSheetDialog = new BottomSheetDialog(this);
        sessionUser = new AppDataHelper(this).loadUser();

        ((MaterialCardView) binding.imageCard).setOnClickListener(this);
        ((ImageView) binding.mapsIcon).setOnClickListener(this);
        ((MaterialButton) binding.recordButton).setOnClickListener(this);
        ((AppCompatButton) binding.submitButton).setOnClickListener(this);

        SessionUser sessionUser2 = sessionUser;

        // Only users whose roleFlag is non-zero see the SOS layout and get its click handler; for
        // others it is GONE and has no handler.
        if (sessionUser2.roleFlag != 0) {
            ((RelativeLayout) binding.sosLayout).setOnClickListener(this);
            ((RelativeLayout) binding.sosLayout).setVisibility(0);
        } else {
            ((RelativeLayout) binding.sosLayout).setVisibility(8);
        }

        // Photo state starts empty so the first image tap opens the source dialog rather than the
        // View/Edit menu.
        photoName = null;
        photoFile = null;

        ((ImageView) binding.mapsIcon).setVisibility(8);

        // The maps icon is hidden, and the map is requested here directly so onMapReady starts
        // location setup without a tap.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapsv);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        // The checkpoint and address view models use a plain instance factory, while
        // DraftViewModel uses the provider's default factory; all three are scoped to this
        // activity and survive configuration changes.
        ViewModelProvider.NewInstanceFactory checkpointViewModelFactory = new ViewModelProvider.NewInstanceFactory();
        CheckpointViewModel checkpointViewModel = (CheckpointViewModel) new ViewModelProvider(this,
                checkpointViewModelFactory).get(CheckpointViewModel.class);

        this.checkpointViewModel = checkpointViewModel;

        ViewModelProvider.NewInstanceFactory addressViewModelFactory = new ViewModelProvider.NewInstanceFactory();
        this.addressViewModel = (GetAddressViewModel) new ViewModelProvider(this, addressViewModelFactory).get(GetAddressViewModel.class);

        ViewModelProvider activityViewModelProvider = new ViewModelProvider((ViewModelStoreOwner) this);
        Class<DraftViewModel> modelClass = DraftViewModel.class;
        DraftViewModel viewModel = (DraftViewModel) activityViewModelProvider.get(modelClass);

        this.activityViewModel = viewModel;

        // Each index tells a CheckpointResultCallback which LiveData it serves: 0
        // checkpointResult, 1 checkpointStatus, 2 checkpointProgress, 3 addressResult, 4
        // addressError; each callback is wrapped in an ObserverForwarder with the same argument 7.
        int checkpointProgressFlag = 0;
        int checkpointResultFlag = 1;
        int checkpointStatusFlag = 2;
        int addressResultFlag = 3;
        int addressErrorFlag = 4;

        int typeType = 7;

        CheckpointViewModel viewmodelCheckpoint = checkpointViewModel;

        CheckpointResultCallback checkpointResultCallback = new CheckpointResultCallback(this, checkpointProgressFlag);
        ObserverForwarder checkpointResultObserver = new ObserverForwarder(checkpointResultCallback, typeType);

        // With this activity as owner, updates arrive only while it is at least started, and the
        // observers are removed on destroy.
        viewmodelCheckpoint.checkpointResult.observe(this, checkpointResultObserver);

        CheckpointViewModel viewmodelCheckpoint2 = this.checkpointViewModel;

        CheckpointResultCallback checkpointStatusCallback = new CheckpointResultCallback(this, checkpointResultFlag);
        ObserverForwarder checkpointStatusObserver = new ObserverForwarder(checkpointStatusCallback, typeType);

        viewmodelCheckpoint2.checkpointStatus.observe(this, checkpointStatusObserver);

        CheckpointViewModel viewmodelCheckpoint3 = this.checkpointViewModel;

        CheckpointResultCallback checkpointProgressCallback = new CheckpointResultCallback(this, checkpointStatusFlag);
        ObserverForwarder checkpointProgressObserver = new ObserverForwarder(checkpointProgressCallback, typeType);

        viewmodelCheckpoint3.checkpointProgress.observe(this, checkpointProgressObserver);

        GetAddressViewModel viewmodelGetAddress = addressViewModel;

        CheckpointResultCallback addressResultCallback = new CheckpointResultCallback(this, addressResultFlag);
        ObserverForwarder addressResultObserver = new ObserverForwarder(addressResultCallback, typeType);

        viewmodelGetAddress.addressResult.observe(this, addressResultObserver);

        GetAddressViewModel viewmodelGetAddress2 = addressViewModel;

        CheckpointResultCallback addressErrorCallback = new CheckpointResultCallback(this, addressErrorFlag);
        ObserverForwarder addressErrorObserver = new ObserverForwarder(addressErrorCallback, typeType);

        viewmodelGetAddress2.addressError.observe(this, addressErrorObserver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancels an in-flight request tagged "addCheckpoint" so no response is delivered after
        // the screen is gone.
        if (Http.hasRequest("addCheckpoint")) {
            Http.cancelRequest("addCheckpoint");
        }

        // Stops the updates started in onMapReady or onRequestPermissionsResult; removal needs the
        // same callback instance that was registered.
        FusedLocationProviderClient fusedLocationCallbacks = fusedLocationClient;
        if (fusedLocationCallbacks != null) {
            fusedLocationCallbacks.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Other items go to onContextItemSelected rather than the superclass's options handler.
        return onContextItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 111) {
            // Only the first result is checked, which is fine location from the array sent with
            // code 111; granting coarse location alone leaves it denied and shows "Permission
            // denied".
            if (grantResults.length != 0 && grantResults[0] == 0) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {

                    // getLocationRequest and getGoogleMap below throw unless onMapReady has
                    // already stored the request and the map.
                    FusedLocationProviderClient fusedLocationCallbacks = fusedLocationClient;
                    if (fusedLocationCallbacks != null) {
                        fusedLocationCallbacks.requestLocationUpdates(getLocationRequest(), locationCallback, Looper.myLooper());
                    }
                    getGoogleMap().setMyLocationEnabled(true);
                    getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
                    getGoogleMap().getUiSettings().setScrollGesturesEnabled(false);
                    getGoogleMap().getUiSettings().setZoomGesturesEnabled(false);
                }
            } else {
                // Length 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, "Permission denied", 1).show();
            }
        }
    }

    /**
     * Returns the map stored by onMapReady and fails fast with a NullPointerException naming
     * mGoogleMap if it has not arrived yet.
     */
    public final GoogleMap getGoogleMap() {
        GoogleMap obfuscatedHolder = googleMap;
        if (obfuscatedHolder != null) return obfuscatedHolder;
        throw new NullPointerException("mGoogleMap");
    }

    /**
     * Same contract for the location request, which only onMapReady creates.
     */
    public final LocationRequest getLocationRequest() {
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) return locationRequest;

        throw new NullPointerException("mLocationRequest");
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; callers
        // write throw sneakyThrow(...) only to end the statement.
        throw (T) thrown;
    }
}
