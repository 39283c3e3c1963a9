/*
 * Drives the tour screen and the SOS screen end to end under Robolectric against the Backend test
 * server, whose JSON store and request log the tests read directly. Each test seeds a tour, sets a
 * device location and opens the screen through the home tab. It then checks views, map shapes,
 * logged requests and stored records. Asynchronous work is waited for with Backend.await, and the
 * main looper is advanced by hand to fire timed refreshes. Every test starts with no active tour,
 * so a tour from an earlier test cannot leak in.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.incident.SecurityTourFragment;

import id.co.obvolor.mybirawasuperapps.MyBirawaApplication;
import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.GeofenceTransitionsJobIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The active tour (patrol map, geofences, live tracking, check-out, SOS) and the SOS alarm. */
public class ActiveTourJobTest extends JobTest {

    @Before
    public void noTourRuns() {
        // Ends any tour a previous test left active, because Backend.server and its store are
        // shared by all tests.
        Backend.endTours();
    }

    /** A checkpoint visit of the tour, as the stub backend keeps it: an event naming the checkpoint. */
    private static void visit(int tourId, int checkpointId) {
        // The change happens under the store's monitor, the same lock the other helpers here take
        // while reading. Event ids are 9000 plus the current count, so with 3 events stored the
        // new one gets id 9003.
        synchronized (Backend.server.store()) {
            JsonArray events = Backend.server.store().list("events");
            events.add(JsonParser.parseString("{\"id\": " + (9000 + events.size()) + ", \"tour_id\": " + tourId
                    + ", \"checkpoint_id\": " + checkpointId + ", \"event_type_id\": 1}"));
        }
    }

    /**
     * Each match is deep-copied, so the caller can read the events after the lock is released
     * without seeing later changes.
     */
    private static List<JsonObject> sosEvents(int tourId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (Backend.server.store()) {
            for (JsonElement e : Backend.server.store().list("events")) {
                if (String.valueOf(tourId).equals(String.valueOf(e.getAsJsonObject().get("tour_id")))
                        && "5".equals(String.valueOf(e.getAsJsonObject().get("event_type_id")))) {
                    found.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return found;
    }

    /**
     * Counts exact matches of a method-and-path line in the server's request log. Tests take this
     * count before and after a period to see whether requests were sent.
     */
    private static int count(String request) {
        int n = 0;
        for (String r : Backend.server.requestLog()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Only markers that carry a tag count as checkpoint markers.
     */
    private static List<Marker> checkpointMarkers(StartActivity tour) {
        List<Marker> found = new ArrayList<>();
        for (Marker m : tour.googleMap.getMarkers()) {
            if (m.getTag() != null) {
                found.add(m);
            }
        }
        return found;
    }

    /** The guard's live position as the Firebase database stand-in holds it. */
    private static DataSnapshot driver(String userId) throws InterruptedException {
        AtomicReference<DataSnapshot> read = new AtomicReference<>();
        // Reads the node under the user id once; this is where DriverRepository writes. The
        // listener runs asynchronously, so the helper waits until a snapshot has arrived.
        FirebaseDatabase.getInstance().getReference().child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read.set(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Backend.await(() -> read.get() != null);
        return read.get();
    }

    @Test
    public void patrolMapShowsTheHeaderCheckpointsAndNextCheckpointRefreshedWhileResumed() throws Exception {
        // The guard starts far from the checkpoint circles checked below. The last argument false
        // marks the fix as not mocked.
        Backend.location(-6.9300, 107.6300, false);
        SecurityTourFragment tab = Backend.uniformChecklist(Backend.startTour("security", "Gerbang aman"));
        int tourId = Backend.session().getInt("tour_id", 0);
        ActivityController<StartActivity> screen = Backend.tourScreen(tab);
        StartActivity tour = screen.get();
        Backend.assertOwnTitleOnly(tour);
        // The screen reads its tour from the intent data, and that tour must match the id the
        // start flow saved in the session.
        assertEquals(tourId, (int) tour.dataIntent.activeTour.get(0).tourId);
        assertEquals("Budi Santoso", text(tour.binding.nameText));
        assertEquals(View.VISIBLE, tour.binding.extraLayout.getVisibility());
        assertEquals("Regu Lembong A", text(tour.binding.groupText));
        assertEquals("Area Jawa Barat\nWitel Bandung", text(tour.binding.buildingText));
        assertEquals(View.GONE, tour.binding.sectionLayout.getVisibility());
        // The start time is parsed from the stored tour in the server's format. It is shown in the
        // device locale as day and month, a newline, then the time.
        Date started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(Backend.copyOf("tours", tourId).get("created_at").getAsString());
        assertEquals(new SimpleDateFormat("dd MMM\nHH:mm", Locale.getDefault()).format(started), text(tour.binding.timeText));
        assertEquals(View.GONE, tour.binding.checkpointButton.getVisibility());

        // Checkpoints 11 and 12 have geofences; 13 (no geofence) gets neither marker nor circle.
        assertEquals(2, checkpointMarkers(tour).size());
        List<Circle> circles = tour.googleMap.getCircles();
        assertEquals(2, circles.size());
        // Compared with a 1e-9 tolerance, so the circle must use the stored coordinates without
        // rounding.
        assertEquals(-6.9175, circles.get(0).getCenter().latitude, 1e-9);
        assertEquals(107.6103, circles.get(0).getCenter().longitude, 1e-9);
        assertEquals(30.0, circles.get(0).getRadius(), 1e-9);
        assertEquals(25.0, circles.get(1).getRadius(), 1e-9);
        assertEquals(View.VISIBLE, tour.binding.checkpointCard.getVisibility());
        assertEquals("Pos Gerbang Utama", text(tour.binding.title));

        // A visited checkpoint moves the card on at the next refresh (30 s); with all visited it hides.
        int loads = count("GET /new/api/v1/security/start/me/checkpoint");
        visit(tourId, 11);
        // Advances the main looper by 30 s, the refresh period, so the scheduled reload fires
        // without real waiting. await then lets the network reply reach the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Backend.await(() -> "Ruang Genset".equals(text(tour.binding.title)));
        assertEquals("Ruang Genset", text(tour.binding.title));
        assertEquals(loads + 1, count("GET /new/api/v1/security/start/me/checkpoint"));
        visit(tourId, 12);
        visit(tourId, 13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Backend.await(() -> tour.binding.checkpointCard.getVisibility() == View.GONE);
        assertEquals(View.GONE, tour.binding.checkpointCard.getVisibility());
        // each refresh's checkpoints replace what the one before drew
        assertEquals(2, checkpointMarkers(tour).size());
        assertEquals(2, tour.googleMap.getCircles().size());

        // Paused, the screen stops refreshing.
        screen.pause();
        // The baseline is taken after the pause. 90 s is three refresh periods, so a timer still
        // running would add requests.
        int sequences = count("GET /new/api/v1/security/start/me/checkpoint/sequence");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // Waiting on a condition that never holds gives any pending request time to arrive before
        // the count is taken.
        Backend.await(() -> false);
        assertEquals(sequences, count("GET /new/api/v1/security/start/me/checkpoint/sequence"));
    }

    @Test
    public void indoorGuardSeesMessagesCheckpointRoundsAndBuildingsOnAStaticMapWithoutTracking() throws Exception {
        // The third argument is extra JSON for the seeded tour; here it ties the tour to a
        // building.
        int tourId = Backend.seedTour(103, new Date(), "\"building_id\": 2");
        Backend.location(-6.8851, 107.6136, false);
        StartActivity tour = Backend.openTour(Backend.homeTab("security-indoor"));
        assertEquals("Siti Rahma", text(tour.binding.nameText));
        assertEquals(View.GONE, tour.binding.extraLayout.getVisibility());
        assertEquals(View.GONE, tour.binding.indoorLayout.getVisibility());
        assertEquals(View.VISIBLE, tour.binding.sectionLayout.getVisibility());
        // The indoor section shows how many checkpoints were visited; here none of the single
        // checkpoint.
        assertEquals("0 dari 1 checkpoint sudah dikunjungi", text(tour.binding.messagesText));
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.ROOT);
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(Backend.copyOf("tours", tourId).get("created_at").getAsString()).getTime();
        // The round times step on from the tour start in one-hour steps (3600000 ms): start to
        // start+1 h, then start+1 h to start+2 h, both on a 24-hour clock.
        assertEquals(clock.format(new Date(start)) + " - " + clock.format(new Date(start + 3600000L)), text(tour.binding.witelText));
        assertEquals(clock.format(new Date(start + 3600000L)) + " - " + clock.format(new Date(start + 7200000L)), text(tour.binding.sectorText));
        assertEquals("Regional 3", text(tour.binding.buildingText));
        assertEquals(1, tour.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(Backend.item(tour.binding.recyclerView, 0).isShown());
        // The map is fixed: scrolling is off, and the camera sits on the device location.
        assertFalse(tour.googleMap.getUiSettings().isScrollGesturesEnabled());
        assertEquals(-6.8851, tour.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, tour.googleMap.getCircles().size());
        assertEquals("Lobi Dago", text(tour.binding.title));

        // Once a fix has arrived, the wait gives tracking time to post. Nothing may reach the
        // server or the tour record.
        Backend.await(() -> tour.latitude != null);
        Backend.await(() -> false);
        assertEquals(0, count("POST /new/api/v2/security/tour/" + tourId + "/track"));
        assertFalse(Backend.copyOf("tours", tourId).has("track"));
    }

    @Test
    public void aFixInsideACheckpointCircleReachesTheScreenThroughTheGeofenceReceiverAndJob() throws Exception {
        // JobIntentService keeps its work enqueuers (each holding a JobScheduler) in a static map, which
        // outlives Robolectric's application of an earlier test: start with none.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        Backend.seedTour(101, new Date(), "");
        Backend.location(-6.9300, 107.6300, false);
        StartActivity tour = Backend.openTour(Backend.homeTab("security"));
        Backend.await(() -> tour.latitude != null);
        // Once the screen has a fix, two reminders are stored in the app repository.
        assertEquals(2, ((MyBirawaApplication) RuntimeEnvironment.getApplication()).getRepository().getReminders().size());
        assertEquals(View.GONE, tour.binding.checkpointButton.getVisibility());

        // Moving onto the first circle's centre triggers an enter transition, which queues the
        // geofence job with id 590.
        Backend.location(-6.9175, 107.6103, false);
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Backend.await(() -> !jobs.getAllPendingJobs().isEmpty());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(590, job.getId());
        assertEquals(GeofenceTransitionsJobIntentService.class.getName(), job.getService().getClassName());
        // Runs the queued job so its result reaches the screen; afterwards the check-in button
        // shows for checkpoint 11.
        Backend.runGeofenceWork();
        assertEquals(View.VISIBLE, tour.binding.checkpointButton.getVisibility());
        assertEquals(11, tour.checkpointId);
        tour.binding.checkpointButton.performClick();
        Intent form = shadowOf(tour).getNextStartedActivity();
        assertEquals(CheckpointActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(11, form.getIntExtra("checkpoint_id", 0));

        // On leaving the circle again, the test waits for the broadcast before it runs the job,
        // because the job is queued from that broadcast.
        Backend.location(-6.9300, 107.6300, false);
        Backend.await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        Backend.runGeofenceWork();
        assertEquals(View.GONE, tour.binding.checkpointButton.getVisibility());
    }

    @Test
    public void eachFixPostsTheTrackAndWritesTheDriverPositionAndAMockFixClosesTheScreen() throws Exception {
        int tourId = Backend.seedTour(102, new Date(), "\"sector_id\": 1");
        Backend.location(-6.9175, 107.6103, false);
        StartActivity tour = Backend.openTour(Backend.homeTab("kapok"));
        assertEquals("Agus Prasetyo", text(tour.binding.nameText));
        assertEquals(View.GONE, tour.binding.extraLayout.getVisibility());
        assertEquals("Regional 3", text(tour.binding.buildingText));
        assertEquals(1, tour.binding.recyclerView.getAdapter().getItemCount());
        // The first fix is posted as the first track point of the stored tour.
        Backend.await(() -> Backend.copyOf("tours", tourId).has("track"));
        Backend.assertAt(Backend.copyOf("tours", tourId).getAsJsonArray("track").get(0).getAsJsonObject(), -6.9175, 107.6103);
        assertEquals(-6.9175, tour.googleMap.getCameraPosition().target.latitude, 1e-9);

        Backend.location(-6.9200, 107.6150, false);
        Backend.await(() -> Backend.copyOf("tours", tourId).getAsJsonArray("track").size() == 2);
        Backend.assertAt(Backend.copyOf("tours", tourId).getAsJsonArray("track").get(1).getAsJsonObject(), -6.92, 107.615);
        // The realtime database node is keyed by the user id, here 102. It holds the latest fix,
        // the tour id as a string and the guard's name.
        DataSnapshot driver = driver("102");
        assertEquals(-6.92, ((Number) driver.child("lat").getValue()).doubleValue(), 1e-9);
        assertEquals(107.615, ((Number) driver.child("lng").getValue()).doubleValue(), 1e-9);
        assertEquals(String.valueOf(tourId), driver.child("tourId").getValue());
        assertEquals("Agus Prasetyo", driver.child("nama").getValue());

        // true marks this fix as mocked. The screen must close with a message and not post it, so
        // the track stays at two points.
        Backend.location(-6.9210, 107.6160, true);
        Backend.await(tour::isFinishing);
        assertTrue(tour.isFinishing());
        // The expected text is read from the app's resources, so the test follows the resource
        // rather than a copied string.
        assertEquals(tour.getString(0x7f1100fd), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Backend.copyOf("tours", tourId).getAsJsonArray("track").size());
    }

    @Test
    public void checkoutStopsTheTourClearsGeofencesSessionAndDraftsAndTheHomeTabReloadsWithoutIt() throws Exception {
        int tourId = Backend.seedTour(101, new Date(), "");
        Backend.location(-6.9175, 107.6103, false);
        SecurityTourFragment tab = Backend.homeTab("security");
        StartActivity tour = Backend.openTour(tab);
        Backend.await(() -> tour.latitude != null);
        // A draft saved before checkout lets the test prove that confirming deletes drafts; it is
        // also why the dialog mentions drafts.
        tour.viewmodelDraft.saveDraft(Backend.checkpointDraft(tourId));

        tour.binding.checkoutButton.performClick();
        assertTrue(tour.bottomSheetDialog.isShowing());
        assertEquals("Konfirmasi", text((View) tour.dialogBinding.titleText));
        assertEquals("Apakah Anda yakin ingin melakukan Check-out dan menghapus semua draft yang ada?", text((View) tour.dialogBinding.messageText));
        assertEquals("Ya", text((View) tour.dialogBinding.confirmButton));
        ((View) tour.dialogBinding.confirmButton).performClick();
        Backend.await(tour::isFinishing);
        assertTrue(tour.isFinishing());
        assertEquals("Check-out berhasil!", ShadowToast.getTextOfLatestToast());

        // The server record is stopped, holds the checkout location from the last fix, and carries
        // the note the screen wrote.
        JsonObject stopped = Backend.copyOf("tours", tourId);
        assertFalse(stopped.get("is_active").getAsBoolean());
        Backend.assertAt(stopped.getAsJsonObject("checkout"), -6.9175, 107.6103);
        assertEquals("checkout", stopped.getAsJsonObject("checkout").get("notes").getAsString());
        // The default of -1 makes the check prove the key was written as 0, not merely missing.
        assertEquals(0, Backend.session().getInt("tour_id", -1));
        assertTrue(tour.viewmodelDraft.repository.getAllDrafts().isEmpty());
        assertTrue(((MyBirawaApplication) RuntimeEnvironment.getApplication()).getRepository().getReminders().isEmpty());
        // This result is what tells the home tab to reload; returnResult below delivers it.
        assertEquals(Activity.RESULT_OK, shadowOf(tour).getResultCode());
        assertTrue(shadowOf(tour).getResultIntent().getBooleanExtra("submitCheckinBool", false));

        // The geofences are gone: a fix leaving and entering the circle broadcasts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        Backend.location(-6.9300, 107.6300, false);
        Backend.location(-6.9175, 107.6103, false);
        Backend.await(() -> false);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        // Delivering the result to the home tab makes it reload. Since no tour is active
        // afterwards, the SOS layout is hidden.
        Backend.returnResult(tab.requireActivity(), tour.getIntent(), tour);
        Backend.awaitHomeTab(tab);
        assertEquals(0, Backend.session().getInt("tour_id", -1));
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.rl_sos).getVisibility());
    }

    @Test
    public void checkoutNeedsALocationAndAServerRefusalShowsItsMessageAndReenablesTheButton() throws Exception {
        int tourId = Backend.seedTour(101, new Date(), "");
        StartActivity tour = Backend.openTour(Backend.homeTab("security"));
        // There is no fix yet, so checkout shows a toast instead of the dialog.
        tour.binding.checkoutButton.performClick();
        assertFalse(tour.bottomSheetDialog.isShowing());
        assertEquals("Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!", ShadowToast.getTextOfLatestToast());

        // The guard grants the location permission the screen asked for.
        Backend.location(-6.9175, 107.6103, false);
        // Request code 2200 with grant result 0, PackageManager.PERMISSION_GRANTED, simulates the
        // permission answer.
        tour.onRequestPermissionsResult(2200, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{0});
        Backend.await(() -> tour.latitude != null);
        // Ending the tour on the server before confirming makes the checkout request fail with the
        // server's message.
        Backend.endTours();
        Backend.checkOut(tour);
        // No draft was saved, so the dialog asks the shorter question.
        assertEquals("Apakah Anda yakin ingin melakukan Check-out?", text((View) tour.dialogBinding.messageText));
        assertFalse(tour.isFinishing());
        // After the refusal the button is enabled again and the overlay hidden, and the session
        // keeps the tour id.
        assertTrue(tour.binding.checkoutButton.isEnabled());
        assertEquals(View.GONE, tour.binding.progressOverlay.getVisibility());
        assertEquals("Tour tidak aktif", ShadowToast.getTextOfLatestToast());
        assertEquals(tourId, Backend.session().getInt("tour_id", 0));
    }

    @Test
    public void sosOnASecondTapSendsTheAlarmAsAnEventWithANotificationAndReturnsRefresh() throws Exception {
        int tourId = Backend.seedTour(101, new Date(), "");
        Backend.location(-6.9175, 107.6103, false);
        StartActivity tour = Backend.openTour(Backend.homeTab("security"));
        // Two taps on the SOS button open the SOS screen.
        SOSActivity sos = Backend.open(Backend.tapSosTwice(tour.binding.sosButton, tour), SOSActivity.class);
        Backend.assertOwnTitleOnly(sos);
        // Waits for the SOS screen's own fix, which is sent with the alarm.
        Backend.await(() -> sos.latitude != null);
        assertTrue(sos.googleMap.isMyLocationEnabled());
        assertTrue(((View) sos.binding.actionView).isEnabled());
        ((View) sos.binding.actionView).performClick();
        Backend.await(sos::isFinishing);
        assertTrue(sos.isFinishing());
        assertEquals("Submit SOS berhasil!", ShadowToast.getTextOfLatestToast());
        // Notification id 557 is looked up directly, so the screen must post under that id.
        Notification note = shadowOf((NotificationManager) sos.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(557);
        assertEquals("SOS", shadowOf(note).getContentTitle().toString());
        assertEquals("SOS telah dikirim ke pusat", shadowOf(note).getContentText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(sos).getResultCode());
        assertTrue(shadowOf(sos).getResultIntent().getBooleanExtra("refresh", false));

        // Exactly one event of type 5 is stored, from this user, with the fixed note and the
        // device location.
        List<JsonObject> events = sosEvents(tourId);
        assertEquals(1, events.size());
        assertEquals(101, events.get(0).get("user_id").getAsInt());
        assertEquals("SOS Alarm", events.get(0).get("notes").getAsString());
        Backend.assertAt(events.get(0), -6.9175, 107.6103);
    }

    @Test
    public void sosDisarmsTwoSecondsAfterATapAndARefusedAlarmLetsTheGuardRetry() throws Exception {
        int tourId = Backend.seedTour(101, new Date(), "");
        Backend.location(-6.9175, 107.6103, false);
        StartActivity tour = Backend.openTour(Backend.homeTab("security"));
        // A single tap arms the button. After 2.1 s, more than the two-second window, it is
        // disarmed again, so two fresh taps are still needed to open the screen.
        tour.binding.sosButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        SOSActivity sos = Backend.open(Backend.tapSosTwice(tour.binding.sosButton, tour), SOSActivity.class);

        Backend.await(() -> sos.latitude != null);
        // Ending the tour makes the server refuse the alarm.
        Backend.endTours();
        ((View) sos.binding.actionView).performClick();
        // The action is disabled at once while sending and enabled again after the refusal. The
        // screen stays open and no event is stored.
        assertFalse(((View) sos.binding.actionView).isEnabled());
        Backend.await(() -> ((View) sos.binding.actionView).isEnabled());
        assertTrue(((View) sos.binding.actionView).isEnabled());
        assertFalse(sos.isFinishing());
        assertTrue(sosEvents(tourId).isEmpty());
    }
}
