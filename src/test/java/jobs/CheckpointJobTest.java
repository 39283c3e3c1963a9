/*
 * Covers the checkpoint tab and the screens reached from it: the tab's start data and scan icon,
 * the QR scanner, the CheckpointActivity visit form with its photo, voice note and description,
 * and RecordAudioActivity. Each test seeds the shared stub through Backend with a tour for user
 * 101 (with or without a uniform record), a fake location, shift hours or drafts. It then taps
 * views and checks the toast, the started intent, the stored event or the local draft. The scan
 * icon only warns unless a tour and its uniform record exist, asks about stored drafts first, and
 * otherwise opens the scanner. The scanner posts each code to the tour's checkpoint check and, for
 * a known code, opens the visit with that checkpoint's id and name.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.draft.Draft;
import app.incident.DashboardFragment;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Jobs 13-16: the Checkpoint tab, the QR scan, the checkpoint visit and its voice note. */
public class CheckpointJobTest extends JobTest {
    /**
     * Named separately because the location-prompt test sets the rationale flag for this one
     * permission.
     */
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    @Before
    public void noTourNorDrafts() {
        // Clears tours, events and drafts, so lastEvent and getAllDrafts only reflect what the
        // current test did.
        Backend.noTourNoEventsNoDrafts();
    }

    /** A running tour of the security guard (user 101), its uniform checklist done unless told. */
    private static int runningTour(boolean uniformChecked) {
        // Seeds a tour that started now for user 101 and returns its id, which is later compared
        // with the session's tour_id and the event's tour_id.
        int id = Backend.seedTour(101, new Date(), "");
        if (uniformChecked) {
            synchronized (Backend.server.store()) {
                // A "uniform" member with a position and an empty answer list is what counts as a
                // finished uniform checklist; runningTour(false) leaves it out, and the scan icon
                // then only warns.
                Backend.server.store().byId("tours", id).add("uniform", JsonParser.parseString("{\"lat\": -6.9175, \"long\": 107.6103, \"answers\": []}"));
            }
        }
        return id;
    }

    private static String text(DashboardFragment tab, int id) {
        return ((TextView) tab.requireView().findViewById(id)).getText().toString();
    }

    /** The scanner and the visit form it opened for a scanned code, from the app's start at the current location. */
    private static CheckpointActivity visit(String code) throws Exception {
        // Scans from a fresh security checkpoint tab, so callers must have set a running tour and
        // a fix beforehand.
        Intent started = Backend.scan(Backend.openScanner(Backend.checkpointTab("security")), code);
        CheckpointActivity visit = Backend.open(started, CheckpointActivity.class);
        // The visit form needs a fix before it can be submitted, so the helper returns only once
        // latitude is set.
        Backend.await(() -> visit.latitude != null);
        return visit;
    }

    /** Taps "Kirim" with the description and, when the confirm sheet shows, "Ya". */
    private static void submit(CheckpointActivity visit, String description) {
        ((EditText) visit.findViewById(R.id.et_note)).setText(description);
        // "valid" is the send button; the sheet opens only when validation passes, so refused
        // submissions return with the sheet closed and nothing confirmed.
        visit.findViewById(R.id.valid).performClick();
        if (visit.bottomSheetDialog.isShowing()) {
            assertEquals("Apakah Anda yakin ingin submit checkpoint?", ((TextView) visit.confirmationBinding.queue).getText().toString());
            ((View) visit.confirmationBinding.store).performClick();
        }
    }

    @Test
    public void checkpointTabShowsTheStartDataAndItsScanIconChecksDraftsBeforeTheScanner() throws Exception {
        int tourId = runningTour(true);
        DashboardFragment tab = Backend.checkpointTab("security");
        assertEquals("Budi Santoso", text(tab, R.id.tv_name_user));
        assertEquals("Regu Lembong A", text(tab, R.id.tv_group));
        assertEquals("Gerbang STO Lembong\nPos jaga gerbang utama", text(tab, R.id.tv_location_shift));
        assertTrue(tab.requireView().findViewById(R.id.tv_name_user).isShown());
        // Style 0 is DateFormat.FULL, so the tab shows the long form of today's date in the
        // Indonesian locale.
        assertEquals(java.text.DateFormat.getDateInstance(0, new Locale("id", "ID")).format(new Date()), text(tab, R.id.tv_date));
        // The security role hides the shift card; only the indoor roles show it.
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.card_shift).getVisibility());
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/shift?area_id=1"));
        assertEquals(tourId, Backend.session().getInt("tour_id", 0));
        // The active scan icon shows that both the tour and its uniform record were found.
        assertEquals(R.drawable.ic_scan_qr_active, shadowOf(((android.widget.ImageView) tab.requireView().findViewById(R.id.iv_draft)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.rl_sos).getVisibility());

        View scan = tab.requireView().findViewById(R.id.iv_draft);
        // With no drafts stored, the icon goes straight to the scanner.
        scan.performClick();
        assertEquals(CheckBarcodeActivity.class.getName(), Backend.startedScreen(tab.requireActivity()));

        // a stored draft asks first: open the drafts, or scan anyway
        Backend.drafts().insertDraft(new Draft(0L, "CHECKPOINT SCAN", tourId, "7", "107.6103", "-6.9175", "Lokasi", 11, "Pos Gerbang Utama", 0, "Aman",
                null, "", null, "", null, "", null, "", "2024-01-01 08:00:00", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                new ArrayList<>(), null, 1L));
        scan.performClick();
        assertTrue(tab.bottomSheetDialog.isShowing());
        assertEquals("Masih ada data yang belum dikirim di dalam draft, buka draft?", ((TextView) tab.handle.queue).getText().toString());
        // While the sheet asks, nothing has been started yet.
        assertNull(Backend.startedScreen(tab.requireActivity()));
        ((View) tab.handle.second).performClick();
        assertEquals(CheckBarcodeActivity.class.getName(), Backend.startedScreen(tab.requireActivity()));
        ((View) tab.handle.store).performClick();
        assertFalse(tab.bottomSheetDialog.isShowing());
        assertEquals(DraftActivity.class.getName(), Backend.startedScreen(tab.requireActivity()));
    }

    @Test
    public void withoutATourOrItsUniformChecklistTheScanIconOnlyWarns() throws Exception {
        DashboardFragment tab = Backend.checkpointTab("security");
        // A default of -1 tells a missing key apart from a stored 0, so this checks that no tour
        // id was written.
        assertEquals(0, Backend.session().getInt("tour_id", -1));
        assertEquals(R.drawable.ic_scan_qr_inactive, shadowOf(((android.widget.ImageView) tab.requireView().findViewById(R.id.iv_draft)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.rl_sos).getVisibility());
        tab.requireView().findViewById(R.id.iv_draft).performClick();
        assertEquals("Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.startedScreen(tab.requireActivity()));

        // A tour without the uniform record gets past the tour check but stops at the checklist
        // check.
        runningTour(false);
        DashboardFragment unchecked = Backend.checkpointTab("security");
        unchecked.requireView().findViewById(R.id.iv_draft).performClick();
        assertEquals("Pastikan Anda Checklist seragam terlebih dahulu!", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.startedScreen(unchecked.requireActivity()));
    }

    @Test
    public void indoorGuardsSeeTheirBuildingsShiftAndPlace() throws Exception {
        DashboardFragment tab = Backend.checkpointTab("security-indoor");
        assertEquals("Siti Rahma", text(tab, R.id.tv_name_user));
        // Indoor guards have no group line; they get a building list and a shift card instead.
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.layout_group).getVisibility());
        androidx.recyclerview.widget.RecyclerView buildings = tab.requireView().findViewById(R.id.rv_building);
        assertEquals(1, buildings.getAdapter().getItemCount());
        assertTrue(Backend.item(buildings, 0).isShown());
        // Checks the shift card's name, hours and period, plus the location line, here named after
        // the region.
        assertEquals(Arrays.asList("pagi", "07:00:00 - 15:00:00", "2026-12-01 - 2026-12-31", "Regional 3"), shift(tab));

        // kapok-indoor: its access entry has no zone, so its unit names the place
        assertEquals(Arrays.asList("malam", "23:00:00 - 07:00:00", "2026-12-01 - 2026-12-15", "Regional 3"), shift(Backend.checkpointTab("kapok-indoor")));
    }

    /** The shift card's name, hours and period, and the location line under it. */
    private static List<String> shift(DashboardFragment tab) {
        // Asserts that the card is shown, because the texts below could be filled in on a hidden
        // view.
        assertTrue(tab.requireView().findViewById(R.id.tv_schedule_name).isShown());
        return Arrays.asList(text(tab, R.id.tv_schedule_name), text(tab, R.id.tv_schedule_time), text(tab, R.id.tv_shift_time),
                text(tab, R.id.tv_location_shift));
    }

    @Test
    public void aTourPastItsShiftsEndOffersCheckoutOnTheActiveTourScreen() throws Exception {
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        // The tour began two hours ago, and the only shift ran from three hours ago to one hour
        // ago, so the tour has outlived its shift.
        Backend.seedTour(101, new Date(now - 2 * hour), "");
        JsonArray hours = Backend.replaceShiftHours(new Date(now - 3 * hour), new Date(now - hour));
        try {
            DashboardFragment tab = Backend.checkpointTab("security");
            // The sheet's views live in its own window, so they are looked up from its decor view.
            View sheet = tab.bottomSheetDialog.getWindow().getDecorView();
            assertTrue(tab.bottomSheetDialog.isShowing());
            assertEquals("Informasi Checkout", ((TextView) sheet.findViewById(R.id.tvSheetTitle)).getText().toString());
            assertEquals(tab.getString(R.string.checkout_warning), ((TextView) sheet.findViewById(R.id.tvSheetMessage)).getText().toString());
            // Clears earlier starts so that the next started activity is the one the confirm
            // button opened.
            shadowOf(tab.requireActivity()).clearNextStartedActivities();
            sheet.findViewById(R.id.btnSheetConfirm).performClick();
            Intent tour = shadowOf(tab.requireActivity()).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), tour.getComponent().getClassName());
            // The active tour screen receives the profile parcel it needs.
            assertNotNull(tour.getParcelableExtra("extra_data_profil"));
        } finally {
            Backend.restoreShiftHours(hours);
        }
    }

    @Test
    public void scanningAnUnknownCodeShowsWhyAndScansOnAKnownCodeOpensItsVisit() throws Exception {
        int tourId = runningTour(true);
        Backend.location(-6.9175, 107.6103, false);
        CheckBarcodeActivity scanner = Backend.openScanner(Backend.checkpointTab("security"));
        // scan returns null when no screen is started for the code.
        assertNull(Backend.scan(scanner, "CP-XXX-99"));
        assertEquals("QR code tidak dikenal sebagai checkpoint", ShadowToast.getTextOfLatestToast());
        // After an unknown code the camera preview resumes and the scanner stays open for another
        // try.
        assertTrue(scanner.mScannerView.isPreviewing());
        assertFalse(scanner.isFinishing());
        // Each scanned code is checked by the server against the running tour's id.
        assertTrue(Backend.server.requestLog().contains("POST /new/api/v2/security/tour/" + tourId + "/checkpoint/check"));

        Intent visit = Backend.scan(scanner, "CP-LMB-01");
        assertEquals(CheckpointActivity.class.getName(), visit.getComponent().getClassName());
        // A known code hands its checkpoint id and name to the visit form as extras.
        assertEquals(11, visit.getIntExtra("checkpoint_id", 0));
        assertEquals("Pos Gerbang Utama", visit.getStringExtra("checkpoint_name"));
    }

    @Test
    public void aMockLocationClosesTheScanner() throws Exception {
        runningTour(true);
        // A mocked fix makes the scanner close itself as soon as it opens.
        Backend.location(-6.9175, 107.6103, true);
        DashboardFragment tab = Backend.checkpointTab("security");
        tab.requireView().findViewById(R.id.iv_draft).performClick();
        CheckBarcodeActivity scanner = Backend.open(shadowOf(tab.requireActivity()).getNextStartedActivity(), CheckBarcodeActivity.class);
        Backend.await(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        assertEquals(scanner.getString(R.string.mock_location_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVisitSendsPhotoVoiceNoteDescriptionAndPlaceAsACheckpointScanEvent() throws Exception {
        int tourId = runningTour(true);
        Backend.location(-6.9175, 107.6103, false);
        CheckBarcodeActivity scanner = Backend.openScanner(Backend.checkpointTab("security"));
        // Code CP-LMB-02 maps to checkpoint 12; the event checks below rely on it.
        Intent started = Backend.scan(scanner, "CP-LMB-02");
        CheckpointActivity visit = Backend.open(started, CheckpointActivity.class);
        Backend.assertOwnTitleOnly(visit);
        Backend.await(() -> visit.latitude != null);
        visit.findViewById(R.id.ivCheckpointImage).performClick();
        Backend.takePhoto(visit);
        Backend.await(() -> visit.photoFile != null);
        // Checks that the photo file's name starts with the expected checkpoint prefix.
        assertTrue(visit.photoFile.getName().startsWith("imgCheckpointSec "));
        // With a photo taken, a second tap offers view or edit; item 0 opens the viewer on the
        // local file path.
        visit.findViewById(R.id.ivCheckpointImage).performClick();
        ListView viewOrEdit = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        viewOrEdit.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(visit).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(visit.photoFile.getPath(), viewer.getStringExtra("urlImage"));
        visit.findViewById(R.id.btRecordLocal).performClick();
        Backend.recordVoiceNote(visit);
        assertTrue(visit.voiceFile.exists());
        submit(visit, "Genset aman");
        // Submitting waits for the server and the refresh; a successful send leaves no draft
        // behind.
        Backend.assertSentWithRefresh(visit);
        assertEquals("Check-in checkpoint berhasil!", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.drafts().getAllDrafts().isEmpty());
        // Returning the visit's result makes the scanner finish with RESULT_OK.
        Backend.returnResult(scanner, started, visit);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        JsonObject event = Backend.lastEvent();
        assertEquals(tourId, event.get("tour_id").getAsInt());
        assertEquals(101, event.get("user_id").getAsInt());
        assertEquals("CHECKPOINT SCAN", event.get("event_type_name").getAsString());
        assertEquals(12, event.get("checkpoint_id").getAsInt());
        assertEquals("Ruang Genset", event.get("checkpoint_name").getAsString());
        assertEquals("Genset aman", event.get("notes").getAsString());
        Backend.assertAt(event, -6.9175, 107.6103);
        byte[] photo = Backend.server.store().file(event.get("image").getAsString());
        assertNotNull(BitmapFactory.decodeByteArray(photo, 0, photo.length));
        // Checks that the voice file the server kept matches the recorded file.
        Backend.assertKept(visit.voiceFile, event.get("voice").getAsString());
    }

    @Test
    public void aVisitNeedsAnIdADescriptionAndAPlaceOffersSosAndShowsWhyItWasRefused() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        Backend.hub("security");
        // A plain intent carries no scanned checkpoint and there is no tour yet, so the form
        // closes at once with a toast.
        CheckpointActivity outside = Backend.open(new Intent(RuntimeEnvironment.getApplication(), CheckpointActivity.class), CheckpointActivity.class);
        assertTrue(outside.isFinishing());
        assertEquals("Anda tidak sedang dalam area Check-in!", ShadowToast.getTextOfLatestToast());

        int tourId = runningTour(true);
        CheckpointActivity visit = visit("CP-LMB-01");
        View sos = visit.findViewById(R.id.sosLayout);
        assertEquals(View.VISIBLE, sos.getVisibility());
        Backend.tapSosTwice(sos, visit);

        // An empty description sets an error on the note field and the sheet never opens.
        submit(visit, "");
        assertFalse(visit.bottomSheetDialog.isShowing());
        assertEquals(visit.getString(R.string.surveyerror_description), ((EditText) visit.findViewById(R.id.et_note)).getError().toString());

        // Clearing latitude by hand forces the location check to refuse the next submit.
        visit.latitude = null;
        submit(visit, "Gerbang aman");
        assertFalse(visit.bottomSheetDialog.isShowing());
        assertEquals("Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!", ShadowToast.getTextOfLatestToast());

        Backend.location(-6.9176, 107.6104, false);
        Backend.await(() -> visit.latitude != null);
        // The fix is valid again, but the tour has ended on the stub, so the refusal this time
        // comes from the server.
        Backend.endTours();
        submit(visit, "Gerbang aman");
        // Waits until the request has finished and the loading overlay is hidden.
        Backend.await(() -> visit.binding.includedBinding.loadingOverlay.getVisibility() == View.GONE);
        assertEquals("Tour tidak aktif", ShadowToast.getTextOfLatestToast());
        // A server refusal keeps the form open with send enabled, stores no draft and creates no
        // event.
        assertFalse(visit.isFinishing());
        assertTrue(visit.findViewById(R.id.valid).isEnabled());
        assertTrue(Backend.drafts().getAllDrafts().isEmpty());
        assertNull(Backend.lastEvent());
    }

    @Test
    public void aVisitWhoseAnswerNeverComesIsKeptAsADraft() throws Exception {
        int tourId = runningTour(true);
        Backend.location(-6.9175, 107.6103, false);
        Intent started = Backend.scan(Backend.openScanner(Backend.checkpointTab("security")), "CP-LMB-03");
        // Builds the activity through a controller so the test can destroy it while the request is
        // pending.
        ActivityController<CheckpointActivity> screen = Robolectric.buildActivity(CheckpointActivity.class, started).setup();
        CheckpointActivity visit = screen.get();
        Backend.await(() -> visit.latitude != null);
        // Holding the store's monitor keeps the stub from answering, so the screen is destroyed
        // before any reply arrives and must save the visit locally.
        synchronized (Backend.server.store()) {
            submit(visit, "Lampu parkir mati");
            screen.pause().stop().destroy();
        }
        List<Draft> kept = Backend.drafts().getAllDrafts();
        assertEquals(1, kept.size());
        Draft draft = kept.get(0);
        assertEquals("CHECKPOINT SCAN", draft.type);
        assertEquals(tourId, draft.idTour);
        // CP-LMB-03 maps to checkpoint 13; coordinates are kept as strings of the fix.
        assertEquals(13, (int) draft.idCheckpoint);
        assertEquals("Parkir Belakang", draft.namaCheckpoint);
        assertEquals("Lampu parkir mati", draft.notes);
        assertEquals("-6.9175", draft.latitude);
        assertEquals("107.6103", draft.longitude);
    }

    @Test
    public void theLocationPromptsOkAsksForLocationAndStartsIt() throws Exception {
        runningTour(true);
        Backend.location(-6.9175, 107.6103, false);
        Intent started = Backend.scan(Backend.openScanner(Backend.checkpointTab("security")), "CP-LMB-01");
        Application app = RuntimeEnvironment.getApplication();
        // Location is denied and a rationale is due, so the form shows its prompt instead of
        // asking for the permission directly.
        Backend.denyLocation();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        CheckpointActivity visit = Backend.open(started, CheckpointActivity.class);
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNull(visit.latitude);
        // Pressing OK posts the permission request; idling the main looper lets that request run.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the request code back so that allowLocation answers the same request the form
        // made.
        int code = shadowOf(visit).getLastRequestedPermission().requestCode;
        Backend.allowLocation(visit, code, -6.9175, 107.6103);
        Backend.await(() -> visit.latitude != null);
        // The form keeps coordinates as strings.
        assertEquals("-6.9175", visit.latitude);
        assertEquals("107.6103", visit.longitude);
    }

    @Test
    public void aVoiceNoteIsRecordedConvertedPlayedBackAndHandedToTheVisit() throws Exception {
        runningTour(true);
        Backend.location(-6.9175, 107.6103, false);
        CheckpointActivity visit = visit("CP-LMB-01");
        visit.findViewById(R.id.btRecordLocal).performClick();
        Intent started = shadowOf(visit).getNextStartedActivity();
        assertEquals(RecordAudioActivity.class.getName(), started.getComponent().getClassName());
        // The microphone is granted before the recorder opens, so it starts without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        RecordAudioActivity recorder = Backend.open(started, RecordAudioActivity.class);
        Backend.assertOwnTitleOnly(recorder);
        View record = recorder.findViewById(R.id.btn_record);
        View play = recorder.findViewById(R.id.btn_play_record);
        View save = recorder.findViewById(R.id.button1);
        // Save stays disabled until something has been recorded.
        assertFalse(save.isEnabled());
        // A press, two idle seconds, and a release with an event time of 2000 ms make a two-second
        // hold that records and converts a clip.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        File converted = new File(recorder.convertedFilePath);
        assertTrue(play.isEnabled() && save.isEnabled());
        // The first tap starts playback; the second stops it and drops the player.
        play.performClick();
        assertTrue(recorder.player.isPlaying());
        play.performClick();
        assertNull(recorder.player);
        save.performClick();
        assertTrue(recorder.isFinishing());
        // Save returns the converted file's path as pathVoice.
        assertEquals(converted.getPath(), shadowOf(recorder).getResultIntent().getStringExtra("pathVoice"));
        Backend.returnResult(visit, started, recorder);
        // The visit takes over the converted file as its voice note.
        assertEquals(converted, visit.voiceFile);
    }

    @Test
    public void aRefusedMicrophoneOpensTheAppSettingsAndCloses() throws Exception {
        runningTour(true);
        Backend.location(-6.9175, 107.6103, false);
        CheckpointActivity visit = visit("CP-LMB-01");
        visit.findViewById(R.id.btRecordLocal).performClick();
        RecordAudioActivity recorder = Backend.open(shadowOf(visit).getNextStartedActivity(), RecordAudioActivity.class);
        // the screen waits for the user's answer to the microphone request
        assertFalse(recorder.isFinishing());
        // Feeds request code 200 with a denial, which makes the screen open the app's settings
        // page and close.
        recorder.onRequestPermissionsResult(200, recorder.requiredPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(recorder.isFinishing());
        Intent settings = shadowOf(recorder).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + recorder.getPackageName(), settings.getDataString());
        assertEquals("Please Enable Microphone Permission..!!", ShadowToast.getTextOfLatestToast());
    }
}
