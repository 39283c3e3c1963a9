/*
 * Runs the security module's feature-selection screen. onCreate builds the view binding, requests
 * a set of runtime permissions chosen by SDK level, and creates five view models with eight
 * LiveData observers. It then starts four authenticated GET requests for the profile, the SOP
 * list, the version check and the information items. Each response handler is given the matching
 * view model, whose LiveData is observed by DataCallback instances tagged 0 to 7. onClick routes
 * taps by view id to the rules screen, the first SOP document, a logout confirmation, or the
 * security flow, which either shows a blocking update dialog or fetches the messaging token.
 * sendToken posts device details using the same session token.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur;

import app.databinding.ChooseFiturBinding;

import session.SessionUser;

import app.security.choosefitur.DataCallback;
import app.security.choosefitur.TokenTaskListener;
import app.security.choosefitur.LogoutConfirmationKt;

import app.checkin.flow.BackPressedCallback;
import app.checkin.flow.ObserverForwarder;

import com.google.android.gms.tasks.TaskExecutors;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.dialog.DialogButtonListener;
import app.overlay.BaseActivity;
import app.overlay.AppDataHelper;
import ui.CheckoutClickListener;

import network.Http;
import callback.MapCallback;
import C6.GetRequest;
import app.messaging.HttpRequest;
import app.messaging.ApiCall;
import app.messaging.MultiTaskHandler;

import util.StringUtils;
import checks.Checks;

import app.launcher.PermissionLauncher;
import request.PermissionRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import api.ApiCallback;
import app.parcel.PageResult;
import app.parcel.VersionItem;
import app.sop.SopDocumentItem;
import app.firebase.ProfileLoadCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.core.AppHelper;

import app.security.DraftViewModel;
import app.security.ReportViewModel;
import app.security.SessionViewModel;
import app.security.HistoryViewModel;
import app.security.CheckVersionViewModel;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obvolor.mybirawasuperapps.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every view that has this activity as its listener; onCreate registers it on
 * imgRules and buttonDraft.
 */
public final class ChooseFiturActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Used as the log tag by sendToken.
     */
    public final String tag = "ChooseFiturActivity";
    public AppHelper appHelper;
    /**
     * Only updateAvailable is initialised to true; isLoading starts false. While updateAvailable
     * is true, tapping imgSecurity shows the update dialog instead of fetching the messaging
     * token.
     */
    public boolean isLoading, updateAvailable = true;
    public boolean sosPending;
    public SessionUser sessionUser;
    public ArrayList items = new ArrayList();
    public AppDataHelper appDataHelper;
    /**
     * Stays null until something assigns it; while it is null, tapping imgSop does nothing.
     */
    public PageResult sopDocumentData;
    public SessionViewModel viewmodelProfile;
    public HistoryViewModel viewmodelSopFile;
    public CheckVersionViewModel viewmodelCheckVersion;
    public BottomSheetDialog bottomSheetDialog;
    public DraftViewModel viewmodelDraft;
    public ReportViewModel viewmodelInformation;
    /**
     * The loading overlay whose text onClick sets before starting the token fetch.
     */
    public h1_2 bindingSec;
    public ChooseFiturBinding binding;

    /**
     * Read only in the imgSecurity branch of onClick. It must be set before that tap while
     * updateAvailable is true, or onClick throws the uninitialized error.
     */
    public PageResult dataCheckVersion;
    public String version;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the layout's root must itself be a
        // ConstraintLayout for the cast below to hold.
        View rootView = getLayoutInflater().inflate(R.layout.activity_choose_fitur, null, false);
        AppCompatButton buttonDraft = (AppCompatButton) requireChildView(rootView, R.id.buttonDraft);
        ConstraintLayout root = (ConstraintLayout) rootView;
        CircleImageView imgProfile = (CircleImageView) requireChildView(rootView, R.id.imgProfile);
        // The result is dropped, but the lookup still makes onCreate fail fast with the resource
        // name if the layout lacks this view.
        requireChildView(rootView, 2131296789);
        ImageView imgRules = (ImageView) requireChildView(rootView, R.id.imgRules);
        ImageView imgSecurity = (ImageView) requireChildView(rootView, R.id.imgSecurity);
        ImageView imgSop = (ImageView) requireChildView(rootView, R.id.imgSop);
        requireChildView(rootView, 2131296872);
        LinearLayout infoLayout = (LinearLayout) requireChildView(rootView, 2131296873);
        requireChildView(rootView, 2131296874);
        requireChildView(rootView, 2131296879);
        requireChildView(rootView, 2131296880);
        h1_2 loadingBinding = h1_2.e(requireChildView(rootView, R.id.layoutLoading));
        requireChildView(rootView, 2131296895);
        requireChildView(rootView, 2131296896);
        LinearLayout menuLayout = (LinearLayout) requireChildView(rootView, 2131296897);
        requireChildView(rootView, 2131297015);
        requireChildView(rootView, 2131297135);
        requireChildView(rootView, 2131297136);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) requireChildView(rootView, R.id.swipeRefresh);
        TextView titleText = (TextView) requireChildView(rootView, 2131297580);
        TextView subtitleText = (TextView) requireChildView(rootView, 2131297621);
        requireChildView(rootView, 2131297626);
        requireChildView(rootView, 2131297668);
        // Only the looked-up views that the binding needs are passed in. The argument order must
        // match the ChooseFiturBinding constructor.
        ChooseFiturBinding serverRoles = new ChooseFiturBinding(root, buttonDraft, imgProfile, imgRules, imgSecurity,
                imgSop, infoLayout, loadingBinding, menuLayout, swipeRefresh, titleText, subtitleText);
        this.binding = serverRoles;
        setContentView(root);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Added without a lifecycle owner, so it stays on the dispatcher until something removes
        // it.
        BackPressedCallback callback = new BackPressedCallback(this, 10);
        dispatcher.addCallback(callback);
        // This loading view is inflated separately; the overlay held inside binding replaces it
        // just below, so the text that onClick sets shows on the overlay it makes visible.
        h1_2 profiles = h1_2.e(getLayoutInflater().inflate(R.layout.layout_loading, null, false));
        this.bindingSec = profiles;
        this.bindingSec = loadingBinding;
        CheckoutClickListener.init();
        this.appDataHelper = new AppDataHelper(this);
        // Must run before the four loaders at the end of onCreate, because each reads the session
        // token from sessionUser.
        this.sessionUser = this.appDataHelper.loadUser();
        this.bottomSheetDialog = new BottomSheetDialog(this);
        // Picks the permission list by API level. On 34 or higher there are nine permissions,
        // including partial media access. On 33 there are eight, with media images, video and
        // notifications. From 29 to 32 there are six, ending with external-storage read. Below 29
        // there are seven, with both external-storage write and read.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            PermissionLauncher launcher = new PermissionLauncher(20, false);
            launcher.activity = this;
            PermissionRequest permissionRequest = launcher.permissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                    "android.permission.POST_NOTIFICATIONS");
            // Each branch has its own granted and denied callbacks, but all four share the same
            // rationale callback.
            permissionRequest.granted = new MapCallback(16);
            permissionRequest.denied = new MapCallback(10);
            permissionRequest.setRationale(new MapCallback(9));
        } else {
            // Example: a device on API 33 skips the first branch and lands here, so
            // READ_MEDIA_VISUAL_USER_SELECTED is not requested.
            if (sdkInt >= 33) {
                PermissionLauncher launcher1 = new PermissionLauncher(20, false);
                launcher1.activity = this;
                PermissionRequest permissionRequest1 = launcher1.permissions("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.POST_NOTIFICATIONS");
                permissionRequest1.granted = new MapCallback(11);
                permissionRequest1.denied = new MapCallback(12);
                permissionRequest1.setRationale(new MapCallback(9));
            } else if (sdkInt >= 29) {
                PermissionLauncher launcher2 = new PermissionLauncher(20, false);
                launcher2.activity = this;
                PermissionRequest permissionRequest2 = launcher2.permissions("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                permissionRequest2.granted = new MapCallback(13);
                permissionRequest2.denied = new MapCallback(14);
                permissionRequest2.setRationale(new MapCallback(9));
            } else {
                // API 28 and below still use the storage permissions instead of the media
                // permissions.
                PermissionLauncher launcher3 = new PermissionLauncher(20, false);
                launcher3.activity = this;
                PermissionRequest permissionRequest3 = launcher3.permissions("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                permissionRequest3.granted = new MapCallback(15);
                permissionRequest3.denied = new MapCallback(8);
                permissionRequest3.setRationale(new MapCallback(9));
            }
        }
        ((ImageView) binding.imgRules).setOnClickListener(this);
        ((AppCompatButton) binding.buttonDraft).setOnClickListener(this);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new TokenTaskListener(this));
        // These view models are scoped to this activity through ViewModelProvider, so a
        // configuration change returns the same instances. NewInstanceFactory builds them with
        // their no-argument constructor.
        this.viewmodelProfile = (SessionViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SessionViewModel.class);
        this.viewmodelSopFile = (HistoryViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HistoryViewModel.class);
        this.viewmodelCheckVersion = (CheckVersionViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckVersionViewModel.class);
        this.viewmodelInformation = (ReportViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReportViewModel.class);
        // Uses the provider's default factory, unlike the four above.
        this.viewmodelDraft = (DraftViewModel) new ViewModelProvider(this).get(DraftViewModel.class);
        final SessionViewModel profileViewModel = this.viewmodelProfile;
        if (profileViewModel == null) {
            Checks.throwUninitialized("viewmodelProfile");
            throw null;
        }

        // The tags pair with the streams as follows: 0 profile data, 1 SOP data, 2 SOP error, 3
        // profile error, 4 version data, 5 version error, 6 information data, 7 information error.
        // Observing with this activity as owner limits delivery to its active lifecycle.
        DataCallback profileCallback = new DataCallback(this, 0);
        ObserverForwarder profileObserver = new ObserverForwarder(profileCallback, 11);
        profileViewModel.dataLiveData.observe(this, profileObserver);
        final HistoryViewModel sopViewModel = this.viewmodelSopFile;
        if (sopViewModel == null) {
            Checks.throwUninitialized("viewmodelSopFile");
            throw null;
        }
        DataCallback sopCallback = new DataCallback(this, 1);
        ObserverForwarder sopObserver = new ObserverForwarder(sopCallback, 11);
        sopViewModel.dataLiveData.observe(this, sopObserver);
        HistoryViewModel sopErrorViewModel = this.viewmodelSopFile;
        if (sopErrorViewModel == null) {
            Checks.throwUninitialized("viewmodelSopFile");
            throw null;
        }
        DataCallback sopErrorCallback = new DataCallback(this, 2);
        ObserverForwarder sopErrorObserver = new ObserverForwarder(sopErrorCallback, 11);
        sopErrorViewModel.errorLiveData.observe(this, sopErrorObserver);
        final SessionViewModel profileErrorViewModel = this.viewmodelProfile;
        if (profileErrorViewModel == null) {
            Checks.throwUninitialized("viewmodelProfile");
            throw null;
        }

        DataCallback profileErrorCallback = new DataCallback(this, 3);
        ObserverForwarder profileErrorObserver = new ObserverForwarder(profileErrorCallback, 11);
        profileErrorViewModel.errorLiveData.observe(this, profileErrorObserver);
        final CheckVersionViewModel versionViewModel = this.viewmodelCheckVersion;
        if (versionViewModel == null) {
            Checks.throwUninitialized("viewmodelCheckVersion");
            throw null;
        }
        DataCallback versionCallback = new DataCallback(this, 4);
        ObserverForwarder versionObserver = new ObserverForwarder(versionCallback, 11);
        versionViewModel.dataLiveData.observe(this, versionObserver);
        final CheckVersionViewModel versionErrorViewModel = this.viewmodelCheckVersion;
        if (versionErrorViewModel == null) {
            Checks.throwUninitialized("viewmodelCheckVersion");
            throw null;
        }
        DataCallback versionErrorCallback = new DataCallback(this, 5);
        ObserverForwarder versionErrorObserver = new ObserverForwarder(versionErrorCallback, 11);
        versionErrorViewModel.errorLiveData.observe(this, versionErrorObserver);
        final ReportViewModel informationViewModel = this.viewmodelInformation;
        if (informationViewModel == null) {
            Checks.throwUninitialized("viewmodelInformation");
            throw null;
        }
        DataCallback informationCallback = new DataCallback(this, 6);
        ObserverForwarder informationObserver = new ObserverForwarder(informationCallback, 11);
        informationViewModel.dataLiveData.observe(this, informationObserver);
        ReportViewModel informationErrorViewModel = this.viewmodelInformation;
        if (informationErrorViewModel == null) {
            Checks.throwUninitialized("viewmodelInformation");
            throw null;
        }
        DataCallback informationErrorCallback = new DataCallback(this, 7);
        ObserverForwarder informationErrorObserver = new ObserverForwarder(informationErrorCallback, 11);
        informationErrorViewModel.errorLiveData.observe(this, informationErrorObserver);
        // Started only after every observer is attached, so each response finds its callback in
        // place. loadProfile goes first and turns on the refresh spinner.
        this.loadProfile();
        this.loadSopList();
        this.loadVersion();
        this.loadInformation();
    }

    /** The information items (MultiTaskHandler kind 25 posts them to viewmodelInformation). */
    public final void loadInformation() {
        // Reads sessionUser and viewmodelInformation directly, without the uninitialized checks
        // the other loaders use. A null token is concatenated as the text "Bearer null".
        GetRequest getRequest = Http.get("https://security-api.example/new/api/v1/security/information");
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer " + this.sessionUser.token);
        // All five requests in the class use priority 2.
        getRequest.priority = 2;
        getRequest.build().enqueue(new MultiTaskHandler(this.viewmodelInformation, new ArrayList(), this, 25));
    }

    /**
     * Builds a modal dialog showing the given message. Its button listener receives the dialog,
     * this activity and apkUrl.
     */
    public final void showUpdateDialog(String message, String apkUrl) {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        dialog.requestWindowFeature(1);
        // Back presses and outside taps cannot dismiss the dialog, so the listener on its button
        // is the way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_required);
        Window window = dialog.getWindow();
        // Fails here if the dialog has no window, rather than on the next line.
        Checks.checkNotNull(window);
        // A transparent window background lets only the layout's own drawn shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View tvMessage = (TextView) dialog.findViewById(R.id.tvUpdateMessage);
        View btnUpdate = (Button) dialog.findViewById(R.id.btnDownloadUpdate);
        ((TextView) tvMessage).setText(message);
        DialogButtonListener listener = new DialogButtonListener(dialog, this, apkUrl, 1);
        ((Button) btnUpdate).setOnClickListener(listener);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        ChooseFiturBinding gotoRulesActivity = this.binding;
        if (gotoRulesActivity == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        Pair<View, String> selfie = new Pair<>((CircleImageView) gotoRulesActivity.imgProfile, "imgProfile");
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, selfie);
        Integer id;
        // A null view gives a null id, which fails every branch below, so the tap is ignored.
        if (v != null) {
            id = v.getId();
        } else {
            id = null;
        }
        // The nested checks test imgSecurity, then imgSop, then imgRules, then buttonDraft. An id
        // matching none of them does nothing.
        if ((id == null || id != R.id.imgSecurity)) {
            if ((id == null || id != R.id.imgSop)) {
                if ((id == null || id != R.id.imgRules)) {
                    if (id != null && id == R.id.buttonDraft) {
                        DraftViewModel lifecycleOwner = this.viewmodelDraft;
                        if (lifecycleOwner == null) {
                            Checks.throwUninitialized("viewmodelDraft");
                            throw null;
                        }
                        // Runs logoutConfirmation in the draft view model's coroutine scope. The
                        // coroutine therefore belongs to that view model rather than to the
                        // activity.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LogoutConfirmationKt.logoutConfirmation(this, continuation));
                    }
                } else {
                    Intent intent1 = new Intent(this, RulesActivity.class);
                    this.startActivity(intent1);
                }
            } else {
                // Needs at least one document. An empty list makes get(0) throw, and checkNotNull
                // throws on a null list.
                PageResult sopDoc = this.sopDocumentData;
                if (sopDoc != null) {
                    ArrayList docs = sopDoc.data;
                    Checks.checkNotNull(docs);
                    // The first item's url is appended unencoded as the url parameter of a
                    // document-viewer address, then opened with an ACTION_VIEW intent.
                    Uri uri = Uri.parse("https://docs.google.com/gview?embedded=true&url=" + ((SopDocumentItem) docs.get(0)).url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    this.startActivity(intent);
                }
            }
        } else if (this.updateAvailable) {
            PageResult version = this.dataCheckVersion;
            if (version != null) {
                ArrayList versionItems = version.data;
                Checks.checkNotNull(versionItems);
                // The message ends with the first version item's name. String.valueOf turns a null
                // url into the text "null" instead of failing.
                this.showUpdateDialog(StringUtils.concat("Versi terbaru aplikasi telah tersedia, harap perbarui aplikasi dengan versi ", ((VersionItem) versionItems.get(0)).itemName), String.valueOf(((VersionItem) versionItems.get(0)).url));
            } else {
                Checks.throwUninitialized("dataCheckVersion");
                throw null;
            }
        } else {
            // Shows the preparing text on the overlay before making it visible, so the user sees
            // it while the token request runs.
            h1_2 secBinding = this.bindingSec;
            if (secBinding == null) {
                Checks.throwUninitialized("bindingSec");
                throw null;
            }
            ((TextView) secBinding.o).setText("Mempersiapkan fitur...");
            ChooseFiturBinding bindIfTrue = this.binding;
            if (bindIfTrue == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) ((h1_2) bindIfTrue.secBinding).n).setVisibility(View.VISIBLE);
            ChooseFiturBinding bindIfTrue2 = this.binding;
            if (bindIfTrue2 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            if (((FrameLayout) ((h1_2) bindIfTrue2.secBinding).n).getVisibility() == View.VISIBLE) {
                // Fetches the FCM token and hands the result to the activity on the main thread.
                FirebaseMessaging getToLatest = FirebaseMessaging.getInstance();
                TokenTaskListener onTokenCallback = new TokenTaskListener(this);
                getToLatest.getToken().addOnCompleteListener(TaskExecutors.MAIN_THREAD, onTokenCallback);
            }
        }
    }

    public final void loadVersion() {
        // The uninitialized error names sessionUserDSO, although the field is sessionUser.
        // loadProfile and loadSopList report it the same way.
        SessionUser version = this.sessionUser;
        if (version == null) {
            Checks.throwUninitialized("sessionUserDSO");
            throw null;
        }
        // String.valueOf turns a null token into "null", so the header becomes "Bearer null"
        // instead of throwing.
        String checkVersionViewModel = String.valueOf(version.token);
        CheckVersionViewModel lmRequestNotification = this.viewmodelCheckVersion;
        if (lmRequestNotification == null) {
            Checks.throwUninitialized("viewmodelCheckVersion");
            throw null;
        }
        ArrayList appContext = new ArrayList();
        GetRequest getRequest = Http.get("https://security-api.example/new/api/v1/security/version");
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer " + checkVersionViewModel);
        getRequest.priority = 2;
        // The handler receives the version view model, a fresh empty list and this activity, with
        // kind 22.
        getRequest.build().enqueue(new MultiTaskHandler(lmRequestNotification, appContext, this, 22));
    }

    public final void loadProfile() {
        ChooseFiturBinding listVersionItem = this.binding;
        if (listVersionItem == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ((SwipeRefreshLayout) listVersionItem.swipeRefresh).setRefreshing(true);
        SessionUser viewmodelPoint = this.sessionUser;
        if (viewmodelPoint == null) {
            Checks.throwUninitialized("sessionUserDSO");
            throw null;
        }
        String viewmodelPoint2 = String.valueOf(viewmodelPoint.token);
        SessionViewModel viewmodelProfile2 = this.viewmodelProfile;
        if (viewmodelProfile2 == null) {
            Checks.throwUninitialized("viewmodelProfile");
            throw null;
        }
        // Two separate empty lists become the callback's profiles and roles.
        ArrayList baseContext = new ArrayList();
        ArrayList activity = new ArrayList();
        GetRequest getRequest = Http.get("https://security-api.example/new/api/v1/whoami");
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer " + viewmodelPoint2);
        getRequest.priority = 2;
        ApiCall version = getRequest.build();
        // All fields are filled in before enqueue, so the callback is complete whenever the
        // response arrives.
        ProfileLoadCallback installedVersion = new ProfileLoadCallback();
        installedVersion.viewModel = viewmodelProfile2;
        installedVersion.profiles = baseContext;
        installedVersion.roles = activity;
        installedVersion.activity = this;
        version.enqueue(installedVersion);
    }

    public final void loadSopList() {
        SessionUser ratingViewModel = this.sessionUser;
        if (ratingViewModel == null) {
            Checks.throwUninitialized("sessionUserDSO");
            throw null;
        }
        String hashSet = String.valueOf(ratingViewModel.token);
        HistoryViewModel historyViewModel = this.viewmodelSopFile;
        if (historyViewModel == null) {
            Checks.throwUninitialized("viewmodelSopFile");
            throw null;
        }
        // A new list is made on every call, so a refresh never reuses the lists from an earlier
        // load.
        ArrayList imageUtility = new ArrayList();
        GetRequest getRequest = Http.get("https://security-api.example/new/api/v1/security/sop");
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer " + hashSet);
        getRequest.priority = 2;
        // The handler gets the SOP view model with kind 28, following the same pattern as
        // loadVersion.
        getRequest.build().enqueue(new MultiTaskHandler(historyViewModel, imageUtility, this, 28));
    }

    /**
     * Posts the device id and imei, tagged with the platform and a fixed app version string, to
     * the save-token endpoint. It needs sessionUser to be loaded first.
     */
    public final void sendToken(String deviceId, String imei) {
        try {
            SessionUser session = this.sessionUser;
            if (session == null) {
                Checks.throwUninitialized("sessionUserDSO");
                throw null;
            }
            String token = session.token;
            // JSONObject.put throws JSONException only for invalid values such as non-finite
            // numbers, and that is what the catch below covers.
            JSONObject body = new JSONObject();
            body.put("deviceid", deviceId);
            body.put("imei", imei);
            body.put("platform", "android");
            body.put("version_apk", "2.0.8.30");
            // Logs the whole body, imei included, at debug level.
            String logMessage = "tes : " + body;
            Log.d(this.tag, logMessage);
            HttpRequest addHeaderCallback = Http.post("https://security-api.example/new/api/v1/security/savetoken");
            addHeaderCallback.addHeader("Authorization", "Bearer " + token);
            addHeaderCallback.setBody(body);
            addHeaderCallback.priority = 2;
            ApiCall call = addHeaderCallback.build();
            // The response goes to ApiCallback with kind 20 and this activity.
            ApiCallback callback = new ApiCallback(20, this);
            call.enqueue(callback);
        } catch (JSONException e) {
            // Rethrows the JSONException unchanged, although the method declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    // Finds a required child view and fails with its resource name when it is missing.
    private static View requireChildView(View rootView, int id) {
        View child = e_2.v(rootView, id);
        // Example: a layout without imgRules fails here with "Missing required view with ID: "
        // followed by its full resource name.
        if (child == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), though the
        // method never returns.
        throw (T) thrown;
    }

}
