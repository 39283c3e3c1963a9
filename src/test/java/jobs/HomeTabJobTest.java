package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.incident.SecurityTourFragment;
import app.model2.DataStartMe;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Job 8: the home tab (Beranda): start data by role, the running tour, shifts and the checkout prompt, its taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobTest {
    private static final long HOUR = 3600_000L;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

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

    private static void pullToRefresh(SecurityTourFragment tab) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.requireView().findViewById(R.id.swipe_refresh_home))).onRefresh();
    }

    private static String startedScreen(SecurityTourFragment tab) {
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A tour of the security guard (user 101) running since the given time, as the stub backend keeps it. */
    static int seedTour(Date since) {
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(since);
        synchronized (Backend.server.store()) {
            JsonArray tours = Backend.server.store().list("tours");
            int id = 1000 + tours.size();
            tours.add(JsonParser.parseString("{\"id\": " + id + ", \"worker_id\": 101, \"is_active\": true, \"created_at\": \""
                    + at + "\", \"updated_at\": \"" + at + "\", \"members\": [101]}"));
            return id;
        }
    }

    @Test
    public void homeTabShowsTheGuardsStartDataAndItsImageOpensCheckIn() throws Exception {
        SecurityTourFragment tab = Backend.homeTab("security");
        assertEquals("Budi Santoso", text(tab, R.id.tv_name_user));
        assertEquals(View.VISIBLE, visibility(tab, R.id.layout_group));
        assertEquals("Regu Lembong A", text(tab, R.id.tv_group));
        assertEquals("Gerbang STO Lembong\nPos jaga gerbang utama", text(tab, R.id.tv_location_shift));
        String gmt = String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000);
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v2/security/start/me?gmt=" + gmt));
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v2/security/tour/0"));
        assertEquals(0, Backend.session().getInt("tour_id", -1));
        assertEquals(View.GONE, visibility(tab, R.id.fab_checklist_uniform));
        assertEquals(View.GONE, visibility(tab, R.id.rl_sos));
        tab.requireView().findViewById(R.id.iv_start_tour).performClick();
        assertEquals(CheckinActivity.class.getName(), startedScreen(tab));
    }

    @Test
    public void pullToRefreshReloadsAndAnExpiredSessionGoesBackToLogin() throws Exception {
        SecurityTourFragment tab = Backend.homeTab("security");
        JsonObject group = Backend.server.store().byId("groups", 1);
        synchronized (Backend.server.store()) {
            group.addProperty("name", "Regu Lembong B");
        }
        try {
            pullToRefresh(tab);
            Backend.awaitHomeTab(tab);
            assertEquals("Regu Lembong B", text(tab, R.id.tv_group));
        } finally {
            synchronized (Backend.server.store()) {
                group.addProperty("name", "Regu Lembong A");
            }
        }
        synchronized (Backend.server.store()) {
            Backend.server.store().revokeToken(Backend.session().getString("token", ""));
        }
        Activity home = tab.requireActivity();
        pullToRefresh(tab);
        Backend.await(home::isFinishing);
        assertTrue(home.isFinishing());
        assertEquals("Session telah habis, silahkan login kembali", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.session().getBoolean("islogin", true));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(newTask, login.getFlags() & newTask);
    }

    @Test
    public void kapokAndIndoorHeadersShowTheirAccessEntries() throws Exception {
        SecurityTourFragment kapok = Backend.homeTab("kapok");
        assertEquals("Agus Prasetyo", text(kapok, R.id.tv_name_user));
        assertEquals(View.GONE, visibility(kapok, R.id.layout_group));
        assertEquals("Gerbang STO Lembong", text(kapok, R.id.tv_location_shift));
        assertEquals(1, ((RecyclerView) kapok.requireView().findViewById(R.id.rv_building)).getAdapter().getItemCount());

        SecurityTourFragment indoor = Backend.homeTab("security-indoor");
        assertEquals("Siti Rahma", text(indoor, R.id.tv_name_user));
        assertEquals(View.GONE, visibility(indoor, R.id.layout_group));
        assertEquals("Lobi STO Dago", text(indoor, R.id.tv_location_shift));
        assertEquals(1, ((RecyclerView) indoor.requireView().findViewById(R.id.rv_building)).getAdapter().getItemCount());
    }

    @Test
    public void aRunningTourOpensTheTourScreenTheUniformChecklistAndSosOnASecondTap() throws Exception {
        Date since = new Date();
        int tourId = seedTour(since);
        SecurityTourFragment tab = Backend.homeTab("security");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v2/security/tour/" + tourId));
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/shift?area_id=1"));
        assertEquals(tourId, Backend.session().getInt("tour_id", 0));
        assertFalse(tab.bottomSheetDialog.isShowing());

        tab.requireView().findViewById(R.id.iv_start_tour).performClick();
        Intent tour = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), tour.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(since),
                tour.getStringExtra("extra_data_profil_datetour"));
        DataStartMe profile = tour.getParcelableExtra("extra_data_profil");
        assertEquals(tourId, (int) profile.activeTour.get(0).id);

        assertEquals(View.VISIBLE, visibility(tab, R.id.fab_checklist_uniform));
        tab.requireView().findViewById(R.id.fab_checklist_uniform).performClick();
        assertEquals(ChecklistUniformActivity.class.getName(), startedScreen(tab));

        View sos = tab.requireView().findViewById(R.id.rl_sos);
        assertEquals(View.VISIBLE, sos.getVisibility());
        sos.performClick();
        assertEquals("Klik sekali lagi untuk sos", ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(tab));
        sos.performClick();
        assertEquals(SOSActivity.class.getName(), startedScreen(tab));
    }

    @Test
    public void aTourPastItsShiftsEndAsksForCheckout() throws Exception {
        long now = System.currentTimeMillis();
        seedTour(new Date(now - 2 * HOUR));
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        JsonObject shifts = Backend.server.store().list("shifts").get(0).getAsJsonObject();
        JsonArray hours = shifts.getAsJsonArray("hours");
        synchronized (Backend.server.store()) {
            shifts.add("hours", JsonParser.parseString("[{\"shift_id\": 1, \"name\": \"pagi\", \"begin\": \""
                    + time.format(new Date(now - 3 * HOUR)) + "\", \"end\": \"" + time.format(new Date(now - HOUR))
                    + "\", \"change_of_day\": false}]"));
        }
        try {
            SecurityTourFragment tab = Backend.homeTab("security");
            assertTrue(tab.bottomSheetDialog.isShowing());
            assertFalse(shadowOf(tab.bottomSheetDialog).isCancelable());
            View sheet = tab.bottomSheetDialog.getWindow().getDecorView();
            assertEquals("Informasi Checkout", ((TextView) sheet.findViewById(R.id.tvSheetTitle)).getText().toString());
            assertEquals(tab.getString(R.string.checkout_warning), ((TextView) sheet.findViewById(R.id.tvSheetMessage)).getText().toString());
            TextView yes = sheet.findViewById(R.id.btnSheetConfirm);
            assertEquals("Ya", yes.getText().toString());
            yes.performClick();
            assertEquals(StartActivity.class.getName(), startedScreen(tab));
        } finally {
            synchronized (Backend.server.store()) {
                shifts.add("hours", hours);
            }
        }
    }
}
