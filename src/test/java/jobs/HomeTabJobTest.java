/*
 * Robolectric tests of the SecurityTourFragment home tab for the security, kapok and
 * security-indoor roles. They check the header texts, which requests the tab makes and which view
 * a tap opens, with and without a running tour. Before each test any tours are ended, so a tour
 * only exists when a test seeds one. Tests that change server data restore it in a finally block,
 * because the same server serves every test. The text and visibility helpers read a view by id
 * from the tab's root view.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.incident.SecurityTourFragment;
import app.model2.DataStartMe;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The home tab (Beranda): start data by role, the running tour, shifts and the checkout prompt, its taps. */
public class HomeTabJobTest extends JobTest {
    /**
     * One hour in milliseconds, 3,600,000. It places a seeded tour and a shift window relative to
     * the current time.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Runs before each test, so the tab starts with no running tour unless a test seeds one.
     */
    @Before
    public void noTourRuns() {
        Backend.endTours();
    }

    private static String text(SecurityTourFragment tab, int id) {
        return ((TextView) tab.requireView().findViewById(id)).getText().toString();
    }

    private static int visibility(SecurityTourFragment tab, int id) {
        return tab.requireView().findViewById(id).getVisibility();
    }

    /**
     * Drives the tab's SwipeRefreshLayout as a user pull would.
     */
    private static void pullToRefresh(SecurityTourFragment tab) throws Exception {
        Backend.pullToRefresh(tab.requireView().findViewById(R.id.swipe_refresh_home));
    }

    @Test
    public void homeTabShowsTheGuardsStartDataAndItsImageOpensCheckIn() throws Exception {
        SecurityTourFragment tab = Backend.homeTab("security");
        assertEquals("Budi Santoso", text(tab, R.id.tv_name_user));
        assertEquals(View.VISIBLE, visibility(tab, R.id.layout_group));
        assertEquals("Regu Lembong A", text(tab, R.id.tv_group));
        assertEquals("Gerbang STO Lembong\nPos jaga gerbang utama", text(tab, R.id.tv_location_shift));
        assertTrue(tab.requireView().findViewById(R.id.tv_name_user).isShown());
        assertTrue(tab.requireView().findViewById(R.id.tv_location_shift).isShown());
        // The gmt query value is the default zone's offset in whole hours, using integer division.
        // For example, UTC+7 gives 25,200,000 / 3,600,000 = 7, and a +5:30 zone truncates to 5.
        String gmt = String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000);
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v2/security/start/me?gmt=" + gmt));
        // With no tour running, the tab requests tour 0 and stores 0 as tour_id in the session.
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v2/security/tour/0"));
        assertEquals(0, Backend.session().getInt("tour_id", -1));
        assertEquals(View.GONE, visibility(tab, R.id.fab_checklist_uniform));
        assertEquals(View.GONE, visibility(tab, R.id.rl_sos));
        // With no tour, the start image leads to CheckinActivity rather than the tour screen.
        tab.requireView().findViewById(R.id.iv_start_tour).performClick();
        assertEquals(CheckinActivity.class.getName(), Backend.startedScreen(tab.requireActivity()));
    }

    @Test
    public void pullToRefreshReloadsAndAnExpiredSessionGoesBackToLogin() throws Exception {
        SecurityTourFragment tab = Backend.homeTab("security");
        // The group is renamed under the store lock. The finally block puts the old name back for
        // the tests that follow.
        JsonObject group = Backend.server.store().byId("groups", 1);
        synchronized (Backend.server.store()) {
            group.addProperty("name", "Regu Lembong B");
        }
        try {
            pullToRefresh(tab);
            // A refresh reloads asynchronously, so the test waits for the tab before reading the
            // new group name.
            Backend.awaitHomeTab(tab);
            assertEquals("Regu Lembong B", text(tab, R.id.tv_group));
        } finally {
            synchronized (Backend.server.store()) {
                group.addProperty("name", "Regu Lembong A");
            }
        }
        synchronized (Backend.server.store()) {
            // Revoking the session's token makes the next refresh fail as an expired session.
            Backend.server.store().revokeToken(Backend.session().getString("token", ""));
        }
        Activity home = tab.requireActivity();
        pullToRefresh(tab);
        // The expired session finishes the home activity, shows a toast and clears the login.
        Backend.await(home::isFinishing);
        assertEquals("Session telah habis, silahkan login kembali", ShadowToast.getTextOfLatestToast());
        Backend.assertLoggedOut(home);
    }

    @Test
    public void kapokAndIndoorHeadersShowTheirAccessEntries() throws Exception {
        // The kapok header has no group and no shift card, only the user's access entry.
        SecurityTourFragment kapok = Backend.homeTab("kapok");
        assertAccessEntry(kapok, "Agus Prasetyo", "Gerbang STO Lembong");
        assertEquals(View.GONE, visibility(kapok, R.id.card_shift));
        SecurityTourFragment indoor = Backend.homeTab("security-indoor");
        assertAccessEntry(indoor, "Siti Rahma", "Lobi STO Dago");
        assertTrue(indoor.requireView().findViewById(R.id.tv_schedule_time).isShown());
        assertEquals("Jaga Lobi", text(indoor, R.id.tv_schedule_name));
        assertEquals("07:00 - 19:00", text(indoor, R.id.tv_schedule_time));
        // The schedule time shows hours and minutes, while the shift time keeps seconds.
        assertEquals("07:00:00 - 15:00:00", text(indoor, R.id.tv_shift_time));
    }

    /** A header without a group: the user's name, the place of the user's access entry and its one building. */
    private static void assertAccessEntry(SecurityTourFragment tab, String name, String place) {
        assertEquals(name, text(tab, R.id.tv_name_user));
        assertEquals(View.GONE, visibility(tab, R.id.layout_group));
        assertEquals(place, text(tab, R.id.tv_location_shift));
        assertTrue(tab.requireView().findViewById(R.id.tv_name_user).isShown());
        // The access entry lists exactly one building, and that row is on screen.
        RecyclerView buildings = tab.requireView().findViewById(R.id.rv_building);
        assertEquals(1, buildings.getAdapter().getItemCount());
        assertTrue(Backend.item(buildings, 0).isShown());
    }

    @Test
    public void aRunningTourOpensTheTourScreenTheUniformChecklistAndSosOnASecondTap() throws Exception {
        // Captured before the tour is seeded, so the date extra checked below, formatted to the
        // second, matches the tour's start time.
        Date since = new Date();
        int tourId = Backend.seedTour(101, since, "");
        SecurityTourFragment tab = Backend.homeTab("security");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v2/security/tour/" + tourId));
        // With a tour running, the tab also requests the shifts for area 1.
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/shift?area_id=1"));
        assertEquals(tourId, Backend.session().getInt("tour_id", 0));
        // The checkout sheet stays closed while the tour is within its shift.
        assertFalse(tab.bottomSheetDialog.isShowing());

        tab.requireView().findViewById(R.id.iv_start_tour).performClick();
        Intent tour = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), tour.getComponent().getClassName());
        // The tour screen receives the start time as a yyyy-MM-dd HH:mm:ss string in Locale.ROOT.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(since),
                tour.getStringExtra("extra_data_profil_datetour"));
        DataStartMe profile = tour.getParcelableExtra("extra_data_profil");
        // The DataStartMe parcel that is passed along carries the running tour as its first active
        // tour.
        assertEquals(tourId, (int) profile.activeTour.get(0).id);

        assertEquals(View.VISIBLE, visibility(tab, R.id.fab_checklist_uniform));
        tab.requireView().findViewById(R.id.fab_checklist_uniform).performClick();
        assertEquals(ChecklistUniformActivity.class.getName(), Backend.startedScreen(tab.requireActivity()));

        View sos = tab.requireView().findViewById(R.id.rl_sos);
        assertEquals(View.VISIBLE, sos.getVisibility());
        // The SOS view only appears while a tour runs, and Backend.tapSosTwice checks its two-tap
        // behaviour.
        Backend.tapSosTwice(sos, tab.requireActivity());
    }

    @Test
    public void aTourPastItsShiftsEndAsksForCheckout() throws Exception {
        long now = System.currentTimeMillis();
        // The tour started 2 h ago, inside a shift that ran from 3 h ago to 1 h ago. The shift has
        // ended while the tour still runs, which brings up the checkout prompt.
        Backend.seedTour(101, new Date(now - 2 * HOUR), "");
        JsonArray hours = Backend.replaceShiftHours(new Date(now - 3 * HOUR), new Date(now - HOUR));
        // The shift hours are replaced on the server, so the finally block restores them whether
        // or not the assertions pass.
        try {
            SecurityTourFragment tab = Backend.homeTab("security");
            assertTrue(tab.bottomSheetDialog.isShowing());
            // The prompt cannot be dismissed, only answered.
            assertFalse(shadowOf(tab.bottomSheetDialog).isCancelable());
            View sheet = tab.bottomSheetDialog.getWindow().getDecorView();
            assertEquals("Informasi Checkout", ((TextView) sheet.findViewById(R.id.tvSheetTitle)).getText().toString());
            assertEquals(tab.getString(R.string.checkout_warning), ((TextView) sheet.findViewById(R.id.tvSheetMessage)).getText().toString());
            TextView yes = sheet.findViewById(R.id.btnSheetConfirm);
            assertEquals("Ya", yes.getText().toString());
            // Confirming opens the tour screen, StartActivity.
            yes.performClick();
            assertEquals(StartActivity.class.getName(), Backend.startedScreen(tab.requireActivity()));
        } finally {
            Backend.restoreShiftHours(hours);
        }
    }
}
