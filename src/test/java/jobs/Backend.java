package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import org.robolectric.Robolectric;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.splashscreen.SplashScreen;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.gson.JsonElement;

import app.incident.SecurityTourFragment;
import app.incident.DashboardFragment;
import android.view.MotionEvent;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.GeofenceBroadcastReceiver;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.GeofenceTransitionsJobIntentService;

import java.lang.reflect.Method;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.incident.IncidentFragment;
import network.Http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.draft.Draft;
import app.security.DraftViewModel;
import dao.AdjustmentListBinding;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.Supplier;

/** The stub backend shared by the job tests, and the waits they need for its answers. */
final class Backend {
    static BackendServer server;

    static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("backend.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 5 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app at its launcher activity and returns the intent of the screen that the splash opens. */
    static Intent startApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the app starts it. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_dso_pref", Context.MODE_PRIVATE);
    }

    private Backend() {
    }

    /** Logs the user in from the app's start (splash → login → real login, password user + "123") and returns the hub that login opens, its four loads answered. */
    static ChooseFiturActivity hub(String username) throws IOException, InterruptedException {
        start();
        session().edit().putBoolean("seen", true).commit();
        LoginActivity login = open(startApp(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(username + "123");
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        ChooseFiturActivity hub = open(shadowOf(login).getNextStartedActivity(), ChooseFiturActivity.class);
        ViewPager information = hub.findViewById(R.id.vp_information);
        SwipeRefreshLayout swipe = hub.findViewById(R.id.swipeRefresh);
        await(() -> !swipe.isRefreshing() && hub.sopDocumentData != null
                && hub.dataCheckVersion != null && information.getAdapter() != null);
        shadowOf(hub).clearNextStartedActivities();
        return hub;
    }

    /** Taps the security feature in the user's hub (app version matching the server's) and returns the intent that opens SECHomeActivity. */
    static Intent securityHome(String username) throws IOException, InterruptedException {
        ChooseFiturActivity hub = hub(username);
        hub.findViewById(R.id.imgSecurity).performClick();
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        return shadowOf(hub).getNextStartedActivity();
    }

    /**
     * Grants the location permissions and sets the device's GPS fix, which the fused location
     * stand-in hands to the screens that listen; mock marks the fix as coming from a mock provider.
     */
    static void location(double latitude, double longitude, boolean mock) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setMock(mock);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Ends every tour on the stub backend, so a test starts with none running. */
    static void endTours() {
        synchronized (server.store()) {
            for (JsonElement tour : server.store().list("tours")) {
                tour.getAsJsonObject().addProperty("is_active", false);
            }
        }
    }

    /**
     * Opens the security home from the app's start (login → hub → security) and returns its first
     * tab (Beranda) with its loads answered: start data, the running tour (or its absence) and,
     * with a tour, the shifts.
     */
    static SecurityTourFragment homeTab(String username) throws IOException, InterruptedException {
        SECHomeActivity home = open(securityHome(username), SECHomeActivity.class);
        SecurityTourFragment tab = (SecurityTourFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        awaitHomeTab(tab);
        return tab;
    }

    /** Waits until the home tab has answered a (re)load: loading overlay hidden, check-in image tappable. */
    static void awaitHomeTab(SecurityTourFragment tab) throws InterruptedException {
        View overlay = tab.requireActivity().findViewById(R.id.layoutLoading);
        View start = tab.requireView().findViewById(R.id.iv_start_tour);
        await(() -> overlay.getVisibility() == View.GONE && start.isClickable());
    }

    /** Hands the result of the screen a tab or activity started back to the activity that started it. */
    static void returnResult(Activity starter, Intent started, Activity finished) {
        shadowOf(starter).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the home tab's check-in image (no tour running) and returns the check-in screen, its shifts and location answered. */
    static CheckinActivity openCheckin(SecurityTourFragment tab) throws InterruptedException {
        tab.requireView().findViewById(R.id.iv_start_tour).performClick();
        CheckinActivity checkin = open(shadowOf(tab.requireActivity()).getNextStartedActivity(), CheckinActivity.class);
        await(() -> checkin.binding.progressLabel.getVisibility() == View.GONE && checkin.latitude != null);
        return checkin;
    }

    /** Takes a photo for the screen through the image picker stand-in it started, and hands the picked file back. */
    static void takePhoto(Activity screen) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        returnResult(screen, pick, open(pick, ImagePickerActivity.class));
    }

    /** Checks in on the check-in screen: a photo, the note, "Check-in", "Ya" on the confirm sheet; waits for the screen to close. */
    static void checkIn(CheckinActivity checkin, String note) throws InterruptedException {
        checkin.binding.cardPhoto.performClick();
        takePhoto(checkin);
        await(() -> checkin.imageFile != null);
        checkin.binding.etNote.setText(note);
        checkin.binding.btnCheckin.performClick();
        ((View) checkin.confirmHelper.store).performClick();
        await(checkin::isFinishing);
    }

    /**
     * Starts a tour for the user from the app's start through check-in at the current location
     * (set with location()): home tab → check-in → photo, note, confirm. The result goes back to
     * the home tab, which returns reloaded with the tour; the next activity it started is the
     * uniform checklist, which the home tab opens after a check-in.
     */
    static SecurityTourFragment startTour(String username, String note) throws IOException, InterruptedException {
        SecurityTourFragment tab = homeTab(username);
        CheckinActivity checkin = openCheckin(tab);
        checkIn(checkin, note);
        returnResult(tab.requireActivity(), checkin.getIntent(), checkin);
        awaitHomeTab(tab);
        return tab;
    }

    /**
     * Does the uniform checklist from the home tab (a tour running): opens it (the screen the home
     * tab started after check-in, else through its button), ticks "select all" at the current
     * location, "Submit", "Ya"; the result goes back to the home tab, which returns reloaded. Its
     * next started activity is then the active-tour screen, which it opens after the checklist.
     */
    static SecurityTourFragment uniformChecklist(SecurityTourFragment tab) throws InterruptedException {
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        if (started == null) {
            tab.requireView().findViewById(R.id.fab_checklist_uniform).performClick();
            started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        }
        ChecklistUniformActivity checklist = open(started, ChecklistUniformActivity.class);
        await(() -> !checklist.items.isEmpty() && checklist.getLatitude() != 0.0);
        checklist.findViewById(R.id.chk_agree).performClick();
        checklist.findViewById(R.id.btn_submit).performClick();
        ((View) checklist.getBottomSheetBinding().store).performClick();
        await(checklist::isFinishing);
        returnResult(tab.requireActivity(), started, checklist);
        awaitHomeTab(tab);
        return tab;
    }

    /**
     * Opens the security home from the app's start (login → hub → security), lets its home tab
     * load and taps the Checkpoint tab; returns that tab with its loads answered (start data and,
     * with an area, the shifts).
     */
    static DashboardFragment checkpointTab(String username) throws IOException, InterruptedException {
        SECHomeActivity home = open(securityHome(username), SECHomeActivity.class);
        awaitHomeTab((SecurityTourFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        home.findViewById(R.id.bottom_navigation).findViewById(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardFragment tab = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        awaitCheckpointTab(tab);
        return tab;
    }

    /** Waits until the Checkpoint tab has answered a (re)load: start data shown and, with an area, the shifts. */
    static void awaitCheckpointTab(DashboardFragment tab) throws InterruptedException {
        await(() -> tab.dataResponse != null && !tab.binding.swipeRefresh.isRefreshing()
                && (tab.sessionUser.areaId == 0 || tab.startViewModel.shiftLiveData.getValue() != null));
    }

    /**
     * Taps the Checkpoint tab's scan icon (a tour running, its uniform checklist done, no drafts)
     * and returns the scanner it opens, at the current location (set with location()).
     */
    static CheckBarcodeActivity openScanner(DashboardFragment tab) throws InterruptedException {
        shadowOf(tab.requireActivity()).clearNextStartedActivities();
        tab.requireView().findViewById(R.id.iv_draft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBarcodeActivity scanner = open(shadowOf(tab.requireActivity()).getNextStartedActivity(), CheckBarcodeActivity.class);
        await(() -> scanner.latitude != 0.0);
        return scanner;
    }

    /** Hands the scanner a read QR code and returns the screen it starts when the backend knows the code (else null). */
    static Intent scan(CheckBarcodeActivity scanner, String code) throws InterruptedException {
        shadowOf(scanner).clearNextStartedActivities();
        scanner.mScannerView.deliverResult(code);
        await(() -> shadowOf(scanner).peekNextStartedActivity() != null || scanner.mScannerView.isPreviewing());
        return shadowOf(scanner).getNextStartedActivity();
    }

    /**
     * Records a voice note in the RecordAudioActivity that the screen started (its next started
     * activity), with the microphone granted: holds the record button for a second, lets go, taps
     * the save button, and hands the result (extra "pathVoice") back to the screen.
     */
    static RecordAudioActivity recordVoiceNote(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        Intent started = shadowOf(screen).getNextStartedActivity();
        RecordAudioActivity recorder = open(started, RecordAudioActivity.class);
        View record = recorder.findViewById(R.id.btn_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        recorder.findViewById(R.id.button1).performClick();
        returnResult(screen, started, recorder);
        return recorder;
    }

    /**
     * Opens the active-tour screen from the home tab that runs a tour: the screen the home tab
     * started (after the uniform checklist), else through its tour image. Waits for the screen's
     * first loads: the tour's checkpoints drawn on the map and the next-checkpoint answer.
     */
    static StartActivity openTour(SecurityTourFragment tab) throws InterruptedException {
        return tourScreen(tab).get();
    }

    /** openTour, giving the screen's controller (to pause it, for one). */
    static ActivityController<StartActivity> tourScreen(SecurityTourFragment tab) throws InterruptedException {
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        if (started == null) {
            tab.requireView().findViewById(R.id.iv_start_tour).performClick();
            started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        }
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class, started).setup();
        StartActivity tour = screen.get();
        await(() -> !tour.pendingItems.isEmpty() && (tour.viewmodelSequence.getListLiveData().getValue() != null
                || tour.viewmodelSequence.getDetailLiveData().getValue() != null));
        return screen;
    }

    /**
     * Plays the system's job scheduler for geofence transitions: each broadcast that reached
     * GeofenceBroadcastReceiver (which enqueues it as work of GeofenceTransitionsJobIntentService)
     * is handed to a new service's onHandleWork, as the job would be; then the main looper runs.
     */
    static void runGeofenceWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Method work = GeofenceTransitionsJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null && GeofenceBroadcastReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                work.invoke(Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get(), intent);
            }
        }
        shadowOf(app).clearBroadcastIntents();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks out on the active-tour screen: "Checkout", "Ya" on the confirm sheet; waits for the answer (screen closing, or the button enabled again). */
    static void checkOut(StartActivity tour) throws InterruptedException {
        tour.binding.checkoutButton.performClick();
        ((View) tour.dialogBinding.confirmButton).performClick();
        await(() -> tour.isFinishing() || tour.binding.checkoutButton.isEnabled());
    }

    /**
     * Opens the Kejadian (incident) tab from the app's start for a user with a running tour and
     * the uniform checklist done: check-in at the current location (set with location()) at the
     * place picked for the role (a sector for kapok, a building for indoor roles; null for
     * security), checklist, Kejadian; its first page of events answered.
     */
    static IncidentFragment incidentTab(String username, String place) throws IOException, InterruptedException {
        SecurityTourFragment home = homeTab(username);
        CheckinActivity checkin = openCheckin(home);
        if (place != null) {
            Dialog before = ShadowDialog.getLatestDialog();
            if (checkin.binding.layoutKapok.getVisibility() == View.VISIBLE) {
                checkin.binding.tvSelectArea.performClick();
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
                before = ShadowDialog.getLatestDialog();
            } else {
                checkin.binding.tvSelectIndoor.performClick();
            }
            pick(before, place);
        }
        checkIn(checkin, "Mulai patroli");
        returnResult(home.requireActivity(), checkin.getIntent(), checkin);
        awaitHomeTab(home);
        uniformChecklist(home);
        shadowOf(home.requireActivity()).clearNextStartedActivities();
        return openIncidentTab((SECHomeActivity) home.requireActivity());
    }

    /** Taps the Kejadian item of the security home's bottom navigation and returns the tab, its first page answered. */
    static IncidentFragment openIncidentTab(SECHomeActivity home) throws InterruptedException {
        home.findViewById(2131296349).findViewById(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IncidentFragment tab = (IncidentFragment) home.getSupportFragmentManager().findFragmentById(2131296637);
        awaitEvents(tab);
        return tab;
    }

    /** Waits until the incident tab's list has its answer: no request running and no loading row left. */
    static void awaitEvents(IncidentFragment tab) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !Http.isRequestRunning("dataListIncident")
                && tab.adapterIncident.items.stream().allMatch(row -> ((app.model.ItemIncident) row).id != null));
    }

    /**
     * Opens an add-report form from the incident tab's menu: the "Lapor" button, then the
     * report's button (2131296613 incident, 2131296614 regular report, 2131296615 vandalism,
     * 2131296616 natural disaster); returns the intent it started, or null when it started none.
     */
    static Intent openReportMenu(IncidentFragment tab, int button) {
        View menu = tab.requireView().findViewById(2131296620);
        if (!((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) menu).isExtended()) {
            menu.performClick();
        }
        shadowOf(tab.requireActivity()).clearNextStartedActivities();
        tab.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(tab.requireActivity()).getNextStartedActivity();
    }

    /** Picks the row with this label in the list picker dialog that the last tap opened (once its list has come). */
    static void pick(Dialog before, String label) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Picks a photo in a form: taps the add tile of its photo list, "camera" in the source
     * dialog, and hands the picker stand-in's file back; waits until the form lists one photo more.
     */
    static void pickPhoto(Activity form, RecyclerView photos, List<?> photoList) throws InterruptedException {
        int before = photoList.size();
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 400);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296923).performClick();
        takePhoto(form);
        await(() -> photoList.size() > before);
    }

    private static ServerSocket silent;
    private static final List<Socket> held = new ArrayList<>();

    /** Makes the backend unreachable: every request goes to a server that accepts and never answers, until reachable(). */
    static void unreachable() throws IOException {
        silent = new ServerSocket(0);
        ServerSocket socket = silent;
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = socket.accept();
                    synchronized (held) {
                        held.add(s);
                    }
                }
            } catch (IOException closed) {
                // reachable() closed it
            }
        });
        accept.setDaemon(true);
        accept.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + silent.getLocalPort());
    }

    /** Makes the backend refuse connections (nothing listens at its address), as without a network, until reachable(). */
    static void refusing() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    /** Makes the backend reachable again; requests left hanging fail at once. */
    static void reachable() throws IOException {
        System.setProperty("backend.url", server.baseUrl());
        if (silent != null) {
            silent.close();
        }
        synchronized (held) {
            for (Socket s : held) {
                s.close();
            }
            held.clear();
        }
    }

    /** Answers the date picker and the time picker that follow a tap on the date field with their preset (now). */
    static void pickNow() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends every tour, removes every stored event and every stored draft, so a test starts with none. */
    static void noTourNoEventsNoDrafts() {
        endTours();
        synchronized (server.store()) {
            server.store().list("events").asList().clear();
        }
        drafts().deleteAllDrafts();
    }

    /** The app's draft table (Room), as the app opens it. */
    static AdjustmentListBinding drafts() {
        return DraftViewModel.getDatabase(RuntimeEnvironment.getApplication()).draftDao();
    }

    /** A checkpoint-visit draft of the tour, as the app stores one. */
    static Draft checkpointDraft(int tourId) {
        return new Draft("checkpoint", tourId, "107.610300", "-6.917500", "Gedung STO Lembong", 11,
                "Pos Gerbang Utama", 0, "Gerbang aman", 1, "Gedung STO Lembong", 1, "Sektor Lembong", null, null, null,
                null, null, null, "", "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList<String>());
    }

    /** A running tour of the guard on the stub backend, started at that time; place is "" or e.g. "\"building_id\": 2". */
    static int seedTour(int userId, Date since, String place) {
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(since);
        synchronized (server.store()) {
            int id = Math.max(1000, server.store().nextId("tours"));
            server.store().list("tours").add(JsonParser.parseString("{\"id\": " + id + ", \"worker_id\": " + userId
                    + ", \"is_active\": true, \"created_at\": \"" + at + "\", \"updated_at\": \"" + at + "\", \"members\": ["
                    + userId + "]" + (place.isEmpty() ? "" : ", " + place) + "}"));
            return id;
        }
    }

    /** A copy of a stored item (tour, adjustment…), read while the server may change it. */
    static JsonObject copyOf(String collection, int id) {
        synchronized (server.store()) {
            return server.store().byId(collection, id).deepCopy();
        }
    }

    /** A copy of the event stored last, or null when there is none. */
    static JsonObject lastEvent() {
        synchronized (server.store()) {
            JsonArray events = server.store().list("events");
            return events.size() == 0 ? null : events.get(events.size() - 1).getAsJsonObject().deepCopy();
        }
    }

    /** Stores an event of that reporter created that many minutes ago (not before today began), as the reports do. */
    static JsonObject storeEvent(int id, int userId, int minutesAgo, String fields) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 1);
        return storeEvent(id, userId, new Date(Math.max(System.currentTimeMillis() - minutesAgo * 60_000L, today.getTimeInMillis())), fields);
    }

    /** Stores an event of that reporter created at that time, at the guard's post; fields are its other JSON members. */
    static JsonObject storeEvent(int id, int userId, Date at, String fields) {
        JsonObject e = JsonParser.parseString("{\"id\": " + id + ", \"tour_id\": 0, \"user_id\": " + userId + ", \"lat\": \"-6.9175\","
                + " \"long\": \"107.6103\", \"created_at\": \"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(at) + "\", "
                + fields + "}").getAsJsonObject();
        synchronized (server.store()) {
            server.store().list("events").add(e);
        }
        return e;
    }

    /** Gives the first shift schedule one shift from begin to end (their clock times); returns the hours it had. */
    static JsonArray replaceShiftHours(Date begin, Date end) {
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        synchronized (server.store()) {
            JsonObject shifts = server.store().list("shifts").get(0).getAsJsonObject();
            JsonArray hours = shifts.getAsJsonArray("hours");
            shifts.add("hours", JsonParser.parseString("[{\"shift_id\": 1, \"name\": \"pagi\", \"begin\": \"" + time.format(begin)
                    + "\", \"end\": \"" + time.format(end) + "\", \"change_of_day\": false}]"));
            return hours;
        }
    }

    /** Gives the first shift schedule back the hours that replaceShiftHours returned. */
    static void restoreShiftHours(JsonArray hours) {
        synchronized (server.store()) {
            server.store().list("shifts").get(0).getAsJsonObject().add("hours", hours);
        }
    }

    /** The list's item view at a position: the list laid out at 1080 x 1920 and scrolled to it. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The incident tab's card at a position, scrolled into view. */
    static View card(IncidentFragment tab, int position) {
        return item(tab.requireView().findViewById(2131297178), position);
    }

    /** The screen shows its own title only: the app's label stands nowhere on it (not beside its toolbar's title). */
    static void assertOwnTitleOnly(Activity screen) {
        assertFalse(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.app_name)));
    }

    /** The texts a view shows, top to bottom. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The class name of the screen that the activity started last, or null when it started none. */
    static String startedScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Pulls the layout down as the user does to refresh: its refresh listener runs. */
    static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Checks a logout from the screen: it closes, the session is logged out and login opens as a new task. */
    static void assertLoggedOut(Activity screen) {
        assertTrue(screen.isFinishing());
        assertFalse(session().getBoolean("islogin", true));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(newTask, login.getFlags() & newTask);
    }

    /**
     * Taps a screen's SOS button twice: the first tap only asks for another; returns the intent of
     * the SOS screen that the second opens. A third tap right after starts over: it opens nothing.
     */
    static Intent tapSosTwice(View sos, Activity screen) {
        sos.performClick();
        assertEquals("Klik sekali lagi untuk sos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        sos.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SOSActivity.class.getName(), opened.getComponent().getClassName());
        sos.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        return opened;
    }

    /** Fills the incident form of an indoor guard: the building and the type picked, the date and time now, the description. */
    static void fillIncidentReport(AddIncidentActivity form, String building, String type, String description) throws InterruptedException {
        form.binding.textView2.performClick();
        pick(ShadowDialog.getLatestDialog(), building);
        form.binding.textView3.performClick();
        pick(ShadowDialog.getLatestDialog(), type);
        form.binding.textView5.performClick();
        pickNow();
        form.binding.etDescription.setText(description);
    }

    /**
     * Fills the natural-disaster form of an indoor guard: the building and the type picked, the date
     * and time now, then its texts in this order: type of disaster, people, logistics, budget, loss,
     * STO / plaza, notes.
     */
    static void fillDisasterReport(AddBencanaAlamActivity form, String building, String type, String... texts) throws InterruptedException {
        form.binding.siteText.performClick();
        pick(ShadowDialog.getLatestDialog(), building);
        form.binding.categoryText.performClick();
        pick(ShadowDialog.getLatestDialog(), type);
        form.binding.dateText.performClick();
        pickNow();
        TextView[] fields = {form.binding.typeDisastersInput, form.binding.humanResourceInput, form.binding.requiredLogisticsInput,
                form.binding.budgetEstimatesInput, form.binding.lossInput, form.binding.stoPlazaInput, form.binding.notesInput};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(texts[i]);
        }
    }

    /** Waits until a sent form closes, and checks that it tells the screen that opened it to refresh. */
    static void assertSentWithRefresh(Activity form) throws InterruptedException {
        await(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("refresh", false));
    }

    /**
     * After the confirm of a report that the server refuses (its tour ended): checks that the send
     * button waits and then comes back, the loading view hides, the form stays open, and neither an
     * event nor a draft is kept.
     */
    static void assertRefusedFormStaysOpen(Activity form, View send, View loading) throws InterruptedException {
        assertFalse(send.isEnabled());
        await(send::isEnabled);
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(form.isFinishing());
        assertNull(lastEvent());
        assertTrue(drafts().getAllDrafts().isEmpty());
    }

    /** Checks the place a stored item (tour, event, check-out…) holds. */
    static void assertAt(JsonObject stored, double latitude, double longitude) {
        assertEquals(latitude, stored.get("lat").getAsDouble(), 1e-9);
        assertEquals(longitude, stored.get("long").getAsDouble(), 1e-9);
    }

    /** Checks that the backend keeps the local file's bytes at that path. */
    static void assertKept(File file, String path) throws IOException {
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.store().file(path));
    }

    /** The location permissions that the app asks for. */
    static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /** The guard refuses the location permissions. */
    static void denyLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
    }

    /** The guard allows location when the screen asked for it (with that request code): the screen hears the answer, then the fix comes. */
    static void allowLocation(Activity screen, int requestCode, double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        screen.onRequestPermissionsResult(requestCode, LOCATION, new int[]{0, 0});
        location(latitude, longitude, false);
    }

    /** Checks that each field shows the error of a required field. */
    static void assertRequired(TextView... fields) {
        for (TextView field : fields) {
            assertEquals(field.getContext().getString(R.string.required_field), String.valueOf(field.getError()));
        }
    }

    /**
     * Sends a form (send, then the confirm sheet's button) while the backend refuses connections: the call
     * with this tag fails while the form is open, which stays sending; then leaves the form, the backend
     * still refusing.
     */
    static void sendRefusedAndLeave(ActivityController<? extends ComponentActivity> screen, View send, Supplier<Object> confirm, View loading,
            String tag) throws IOException, InterruptedException {
        refusing();
        send.performClick();
        ((View) confirm.get()).performClick();
        await(() -> Http.isRequestRunning(tag));
        await(() -> !Http.isRequestRunning(tag));
        assertEquals(View.VISIBLE, loading.getVisibility());
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        screen.pause().stop().destroy();
    }

    /**
     * Sends a form while the backend does not answer, and leaves it before an answer comes: its send
     * button, "Ya" on the confirm sheet (confirm reads it once the sheet is made; the loading view
     * shows), back, the screen destroyed; then the backend answers again.
     */
    static void sendUnansweredAndLeave(ActivityController<? extends ComponentActivity> screen, View send, Supplier<Object> confirm, View loading)
            throws IOException {
        unreachable();
        send.performClick();
        ((View) confirm.get()).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        screen.pause().stop().destroy();
        reachable();
    }
}
