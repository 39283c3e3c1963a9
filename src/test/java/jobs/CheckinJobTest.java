/*
 * Drives the check-in screen end to end against the stub backend. Each test sets a fake location,
 * opens the home tab for a role, and opens CheckinActivity from that tab. It then fills in the
 * photo, note and any picker, confirms on the bottom sheet, and reads the stored tour back from
 * the stub's "tours" list through runningTour. The role string decides which picker layout shows:
 * none for security, the sector picker for kapok, and the building picker for the indoor roles.
 * Tests that change shift hours restore them in a finally block, because the stub is shared with
 * every later test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.incident.SecurityTourFragment;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** Check-in from the home tab: pickers by role, watermarked photo, note, location, shift window, POST start/tour. */
public class CheckinJobTest extends JobTest {

    @Before
    public void noTourRuns() {
        // Runs before each test so that runningTour only finds a tour that the current test
        // started.
        Backend.endTours();
    }

    /** The tour the stub backend keeps running for a user, or null. */
    private static JsonObject runningTour(int userId) {
        // Takes the store's monitor while walking the list; the checkpoint suite holds this same
        // monitor to keep the stub from answering.
        synchronized (Backend.server.store()) {
            for (JsonElement e : Backend.server.store().list("tours")) {
                JsonObject tour = e.getAsJsonObject();
                // The first active tour of that worker in list order wins, so a leftover active
                // tour for the same user would be returned instead.
                if (tour.get("is_active").getAsBoolean() && tour.get("worker_id").getAsInt() == userId) {
                    // Gson's deepCopy detaches the result, so the assertions read a snapshot that
                    // later requests to the stub can't change.
                    return tour.deepCopy();
                }
            }
        }
        // Null means the worker has no active tour; callers that dereference it straight away fail
        // with a NullPointerException when the check-in never reached the stub.
        return null;
    }

    /** In native graphics mode (the start command's) too, the photo is compressed and kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkInWithPhotoNoteAndLocationStartsATourThatTheHomeTabShows() throws Exception {
        // The third argument marks the fix as not mocked; passing true triggers the mock-location
        // warning, as the refusal test shows.
        Backend.location(-6.9175, 107.6103, false);
        SecurityTourFragment tab = Backend.homeTab("security");
        CheckinActivity checkin = Backend.openCheckin(tab);
        Backend.assertOwnTitleOnly(checkin);
        // The prefix shows that the current time falls inside a shift window, which is also why
        // the check-in button is visible.
        assertTrue(checkin.binding.tvInfo.getText().toString().startsWith("Anda berada di shift "));
        assertEquals(View.VISIBLE, checkin.binding.btnCheckin.getVisibility());
        // For the security role neither the sector layout nor the building layout is shown.
        assertEquals(View.GONE, checkin.binding.layoutKapok.getVisibility());
        assertEquals(View.GONE, checkin.binding.layoutIndoor.getVisibility());
        checkin.binding.cardPhoto.performClick();
        Backend.takePhoto(checkin);
        // Polls until the screen has stored the photo file, so the check-in below doesn't run
        // without an image.
        Backend.await(() -> checkin.imageFile != null);
        checkin.binding.etNote.setText("Gerbang aman");
        // The first tap only opens the confirm sheet; queue holds its question and store is its
        // confirm view.
        checkin.binding.btnCheckin.performClick();
        assertTrue(checkin.bottomSheetDialog.isShowing());
        assertEquals("Apakah Anda yakin ingin melakukan Check-in?", ((TextView) checkin.confirmHelper.queue).getText().toString());
        ((View) checkin.confirmHelper.store).performClick();
        // The screen finishes only once the start request has gone through.
        Backend.await(checkin::isFinishing);
        assertTrue(checkin.isFinishing());

        // User 101 is the worker behind the security role.
        JsonObject tour = runningTour(101);
        assertNotNull(tour);
        assertEquals("Gerbang aman", tour.get("notes").getAsString());
        Backend.assertAt(tour, -6.9175, 107.6103);
        // The photo is kept on the server as the JPEG the screen sent.
        byte[] photo = Backend.server.store().file(tour.get("image").getAsString());
        // decodeByteArray returns null for bytes that aren't a decodable image, so a non-null
        // bitmap proves the upload is a real picture.
        assertNotNull(BitmapFactory.decodeByteArray(photo, 0, photo.length));

        // Hands the check-in result back to the tab's activity; the tab then reloads, stores the
        // tour id in the session, shows SOS and starts the uniform checklist.
        Backend.returnResult(tab.requireActivity(), checkin.getIntent(), checkin);
        Backend.awaitHomeTab(tab);
        assertEquals(tour.get("id").getAsInt(), Backend.session().getInt("tour_id", 0));
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.rl_sos).getVisibility());
        assertEquals(ChecklistUniformActivity.class.getName(),
                shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guard who allowed only approximate location checks in at that location. */
    @Test
    public void approximateLocationAloneIsEnoughToCheckIn() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        // With fine location denied only coarse access remains, yet the same coordinates must
        // still reach the tour.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION");
        CheckinActivity checkin = Backend.openCheckin(Backend.homeTab("security"));
        Backend.checkIn(checkin, "Gerbang aman");
        Backend.assertAt(runningTour(101), -6.9175, 107.6103);
    }

    @Test
    public void kapokPicksASectorByRegionalAndAreaOrByWitelAndTheCheckInSendsIt() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        CheckinActivity checkin = Backend.openCheckin(Backend.homeTab("kapok"));
        assertEquals(View.VISIBLE, checkin.binding.layoutKapok.getVisibility());
        checkin.binding.etNote.setText("Sektor aman");
        // No sector has been chosen yet, so the check is refused before the confirm sheet opens.
        checkin.binding.btnCheckin.performClick();
        Backend.assertRequired(checkin.binding.tvSelectArea);
        assertFalse(checkin.bottomSheetDialog.isShowing());

        checkin.binding.tvSelectArea.performClick();
        // Item 1 of the chooser picks by witel, which queries sectors by witel_id=1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.pick(ShadowDialog.getLatestDialog(), "Sektor Lembong, Witel Bandung");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/sector?witel_id=1&limit=10000"));
        checkin.binding.tvSelectArea.performClick();
        // Item 0 picks by regional and area, which queries by area_id and unit_id; this second
        // pick replaces the first in the label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.pick(ShadowDialog.getLatestDialog(), "Sektor Dago, Witel Bandung");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/sector?area_id=1&unit_id=1&limit=10000"));
        assertEquals("Sektor Dago, Witel Bandung", checkin.binding.tvSelectArea.getText().toString());
        Backend.checkIn(checkin, "Sektor aman");
        // User 102 is the kapok worker; a kapok check-in sends the sector id (2 for the second
        // pick) and a null building.
        JsonObject tour = runningTour(102);
        assertEquals(2, tour.get("sector_id").getAsInt());
        assertTrue(tour.get("building_id").isJsonNull());
    }

    @Test
    public void indoorRolesPickABuildingFromTheirStartDataOrTheBuildingList() throws Exception {
        // The indoor roles check in at a different fix from the outdoor ones.
        Backend.location(-6.8851, 107.6136, false);
        CheckinActivity indoor = Backend.openCheckin(Backend.homeTab("security-indoor"));
        assertEquals(View.VISIBLE, indoor.binding.layoutIndoor.getVisibility());
        indoor.binding.tvSelectIndoor.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Dago");
        Backend.checkIn(indoor, "Lobi aman");
        // User 103 is the indoor guard; building 2 is the one that was picked.
        assertEquals(2, runningTour(103).get("building_id").getAsInt());

        CheckinActivity kapokIndoor = Backend.openCheckin(Backend.homeTab("kapok-indoor"));
        // a building list that can't be loaded stops its spinner
        Backend.refusing();
        kapokIndoor.binding.tvSelectIndoor.performClick();
        // Waits until the failed load has hidden the spinner, which proves the error path ends it.
        Backend.await(() -> kapokIndoor.binding.progressStatus.getVisibility() == View.GONE);
        assertEquals(View.GONE, kapokIndoor.binding.progressStatus.getVisibility());
        Backend.reachable();
        // Once the stub answers again, a second tap retries the building list load.
        kapokIndoor.binding.tvSelectIndoor.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Lembong");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/building?area_id=1&unit_id=1&limit=10000"));
        Backend.checkIn(kapokIndoor, "Gedung aman");
        // User 107 is the kapok-indoor worker, and its pick is building 1.
        assertEquals(1, runningTour(107).get("building_id").getAsInt());
    }

    @Test
    public void checkInRefusesAMissingLocationOrNoteAndAMockLocation() throws Exception {
        // Permission is granted but no fix is fed, so the screen has no location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Backend.LOCATION);
        SecurityTourFragment tab = Backend.homeTab("security");
        // Opens the screen through the start-tour icon rather than the openCheckin helper.
        tab.requireView().findViewById(R.id.iv_start_tour).performClick();
        CheckinActivity checkin = Backend.open(shadowOf(tab.requireActivity()).getNextStartedActivity(), CheckinActivity.class);
        // The button becomes visible only after the shift check passes.
        Backend.await(() -> checkin.binding.btnCheckin.getVisibility() == View.VISIBLE);
        checkin.binding.etNote.setText("Gerbang aman");
        checkin.binding.btnCheckin.performClick();
        assertEquals("Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!", ShadowToast.getTextOfLatestToast());
        assertFalse(checkin.bottomSheetDialog.isShowing());

        Backend.location(-6.9175, 107.6103, false);
        // Waits for the fix to arrive so that the note check below is the only one that can
        // refuse.
        Backend.await(() -> checkin.latitude != null);
        checkin.binding.etNote.setText("");
        checkin.binding.btnCheckin.performClick();
        Backend.assertRequired(checkin.binding.etNote);
        assertFalse(checkin.bottomSheetDialog.isShowing());

        // A mocked fix disables the button and replaces the header text with the warning.
        Backend.location(-6.9175, 107.6103, true);
        Backend.await(() -> !checkin.binding.btnCheckin.isEnabled());
        assertFalse(checkin.binding.btnCheckin.isEnabled());
        assertEquals(checkin.getString(R.string.mock_location_warning), checkin.binding.tvHeader.getText().toString());
    }

    @Test
    public void outsideEveryShiftWindowTheCheckInButtonStaysHidden() throws Exception {
        long now = System.currentTimeMillis();
        // The window runs from two to three hours ahead of now, so the current time is outside it;
        // the returned array holds the previous hours.
        JsonArray hours = Backend.replaceShiftHours(new Date(now + 2 * 3600_000L), new Date(now + 3 * 3600_000L));
        try {
            Backend.location(-6.9175, 107.6103, false);
            CheckinActivity checkin = Backend.openCheckin(Backend.homeTab("security"));
            assertEquals("Maaf, anda berada di waktu peralihan shift silahkan tunggu sesuai waktu jam shift yang sudah ditentukan",
                    checkin.binding.tvInfo.getText().toString());
            assertEquals(View.GONE, checkin.binding.btnCheckin.getVisibility());
        } finally {
            // Puts the original shift hours back even when an assertion above fails.
            Backend.restoreShiftHours(hours);
        }
    }
}
