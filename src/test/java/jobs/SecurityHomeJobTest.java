/*
 * Opens the security home for different users and checks the bottom navigation: which tabs each
 * role sees, which fragment each tab puts in the container, and that reselecting a tab keeps its
 * fragment. choose taps an item and idles the main looper so the fragment transaction has run
 * before the container is read. The last test changes the global automatic-time settings and sends
 * time broadcasts. It checks that a blocking dialog shows while either setting is off and closes
 * once both are on.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.incident.AdjustmentFragment;
import app.incident.DashboardFragment;
import app.incident.IncidentFragment;
import app.incident.ProfileFragment;
import app.incident.SecurityTourFragment;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The security home's tabs by role, and the guard against a clock set by hand. */
public class SecurityHomeJobTest extends JobTest {

    /** The security home as the hub's security feature opens it for the user. */
    static SECHomeActivity home(String username) throws Exception {
        // Other tests reuse this helper to reach the home as a given user.
        return Backend.open(Backend.securityHome(username), SECHomeActivity.class);
    }

    private static BottomNavigationView navigation(SECHomeActivity home) {
        return home.findViewById(2131296349);
    }

    /** Taps a tab as the user does and returns the fragment that the container shows then. */
    static Fragment choose(SECHomeActivity home, int itemId) {
        navigation(home).findViewById(itemId).performClick();
        // Fragment transactions run on the main looper; without idling, the container would still
        // hold the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(2131296637);
    }

    private static List<String> tabs(SECHomeActivity home) {
        Menu menu = navigation(home).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // Each entry is "itemId title", for example "2 Kejadian", so one list compares ids and
            // titles together.
            titles.add(menu.getItem(i).getItemId() + " " + menu.getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void securityTabsShowTheirFragmentsAndReselectingKeepsTheShownOne() throws Exception {
        SECHomeActivity home = home("security");
        // Security users get four tabs, with no item 4.
        assertEquals(Arrays.asList("1 Beranda", "2 Kejadian", "3 Checkpoint", "5 Akun"), tabs(home));
        // Before any tap, the container already holds the tour fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(2131296637) instanceof SecurityTourFragment);
        assertTrue(choose(home, 2) instanceof IncidentFragment);
        assertTrue(choose(home, 3) instanceof DashboardFragment);
        Fragment profile = choose(home, 5);
        assertTrue(profile instanceof ProfileFragment);
        // Tapping the current tab again keeps the same instance instead of creating a new one.
        assertSame(profile, choose(home, 5));
        assertTrue(choose(home, 1) instanceof SecurityTourFragment);
        assertEquals(1, navigation(home).getSelectedItemId());
    }

    @Test
    public void areaUserGetsTheAdjustmentTab() throws Exception {
        SECHomeActivity home = home("area");
        assertEquals(Arrays.asList("1 Beranda", "4 Adjustment", "5 Akun"), tabs(home));
        assertTrue(choose(home, 4) instanceof AdjustmentFragment);
        assertTrue(choose(home, 5) instanceof ProfileFragment);
    }

    @Test
    public void clockSetByHandBlocksHomeUntilAutomaticTimeIsBack() throws Exception {
        SECHomeActivity home = home("security");
        ContentResolver settings = home.getContentResolver();
        // auto_time 0 with auto_time_zone 1 counts as a clock set by hand.
        Settings.Global.putInt(settings, "auto_time", 0);
        Settings.Global.putInt(settings, "auto_time_zone", 1);
        // The broadcast is sent and the looper idled so the home's receiver has run before the
        // dialog is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = home.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Waktu telah berubah", ((TextView) dialog.findViewById(2131297492)).getText().toString());
        // Back does not dismiss the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The dialog's button opens the system date settings.
        dialog.findViewById(2131296377).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // automatic zone off counts as changed too; both on again closes the dialog
        Settings.Global.putInt(settings, "auto_time", 1);
        Settings.Global.putInt(settings, "auto_time_zone", 0);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        Settings.Global.putInt(settings, "auto_time_zone", 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // Only with both settings at 1 does the next broadcast close the dialog.
        assertFalse(dialog.isShowing());
    }
}
