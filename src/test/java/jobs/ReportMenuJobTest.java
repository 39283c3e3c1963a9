/*
 * Checks the gates in front of the incident tab's four report buttons, using the fake backend,
 * Robolectric toasts and started intents. With no tour, the menu refuses with a toast; with a tour
 * but no uniform checklist, it refuses with another. After the checklist, each button starts its
 * own form. A stored draft then makes the menu show a bottom sheet first: Cancel closes the sheet,
 * and Buka Menu closes it and starts the form of the pressed button.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.draft.Draft;
import app.incident.IncidentFragment;
import app.incident.SecurityTourFragment;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The report menu: the add-report buttons need a running tour and the uniform checklist; stored drafts are offered first. */
public class ReportMenuJobTest extends JobTest {
    /**
     * Ids of the four report buttons in the incident tab's view.
     */
    private static final int INCIDENT = 2131296613;
    private static final int LAPORAN = 2131296614;
    private static final int VANDALISM = 2131296615;
    private static final int DISASTER = 2131296616;

    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    /**
     * Current text of one of those buttons in the tab's view.
     */
    private static String label(IncidentFragment tab, int button) {
        return ((TextView) tab.requireView().findViewById(button)).getText().toString();
    }

    /**
     * Class name of the form an intent starts, or null when the menu started nothing.
     */
    private static String form(Intent started) {
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void reportButtonsNeedATourAndTheChecklistAndDraftsAreOfferedFirst() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment noTour = Backend.openIncidentTab(SecurityHomeJobTest.home("security"));
        // A null return means no activity was started; the toast gives the reason.
        assertNull(Backend.openReportMenu(noTour, INCIDENT));
        assertEquals("Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!", ShadowToast.getTextOfLatestToast());

        // The home that holds the started tour is kept so that later tabs are opened in the same
        // activity.
        SECHomeActivity home = (SECHomeActivity) Backend.startTour("security", "Mulai patroli").requireActivity();
        IncidentFragment noChecklist = Backend.openIncidentTab(home);
        assertNull(Backend.openReportMenu(noChecklist, DISASTER));
        assertEquals("Pastikan Anda Checklist seragam terlebih dahulu!", ShadowToast.getTextOfLatestToast());

        // Item 1 is the home tab; the checklist is done there, then the incident tab is opened
        // again so it sees the new state.
        SecurityTourFragment again = (SecurityTourFragment) SecurityHomeJobTest.choose(home, 1);
        Backend.awaitHomeTab(again);
        Backend.uniformChecklist(again);
        IncidentFragment tab = Backend.openIncidentTab(home);
        assertEquals(AddIncidentActivity.class.getName(), form(Backend.openReportMenu(tab, INCIDENT)));
        assertEquals(Arrays.asList("Lapor Kejadian", "Tambah Laporan", "Lapor Vandalisme", "Lapor Bencana Alam"), Arrays.asList(label(tab, INCIDENT),
                label(tab, LAPORAN), label(tab, VANDALISM), label(tab, DISASTER)));
        // The regular report button is hidden for this user, although its label is set.
        assertEquals(View.GONE, tab.requireView().findViewById(LAPORAN).getVisibility());
        assertEquals(AddVandalismeActivity.class.getName(), form(Backend.openReportMenu(tab, VANDALISM)));
        assertEquals(AddBencanaAlamActivity.class.getName(), form(Backend.openReportMenu(tab, DISASTER)));

        // One unsent draft in the local store is enough to put the sheet in front of a report
        // button.
        Backend.drafts().insertDraft(new Draft("REGULAR REPORT", 1,
                "107.6103", "-6.9175", "", 0, "", 4, "Belum terkirim", null, "", 0, "", 0, "", 1, "Laporan situasi aman",
                "2026-03-02 08:00:00", "", "", "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList<>()));
        // With a draft, the tap starts nothing and only shows the sheet.
        assertNull(Backend.openReportMenu(tab, VANDALISM));
        assertTrue(tab.bottomSheetDialog.isShowing());
        assertEquals(Arrays.asList("Draft", "Masih ada data yang belum dikirim di dalam draft, tetap buka menu?", "Cancel", "Buka Menu"),
                Backend.texts(((View) tab.binding.first)));
        ((View) tab.binding.second).performClick();
        assertFalse(tab.bottomSheetDialog.isShowing());
        // Pressing the incident button shows the sheet again; store then closes it and starts that
        // button's form.
        assertNull(Backend.openReportMenu(tab, INCIDENT));
        ((View) tab.binding.store).performClick();
        assertFalse(tab.bottomSheetDialog.isShowing());
        assertEquals(AddIncidentActivity.class.getName(), form(shadowOf(tab.requireActivity()).getNextStartedActivity()));
    }
}
