/*
 * Runs the uniform checklist a guard completes after check-in, against the fake backend, and reads
 * back the answers stored for the tour. Before each test all tours are ended. answers pulls a
 * tour's stored checklist, and row lays the list out at a fixed size so its rows exist, then finds
 * a check box by its label. The first test goes from starting a tour to submitting with
 * select-all, then checks the session flag, the hidden checklist button and the next started
 * screen. The second test checks that submit needs a location and that unticked items are stored
 * as Tidak.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import app.incident.SecurityTourFragment;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The uniform checklist a guard fills after check-in: items, ticks and "select all", location, POST checklistuniform. */
public class UniformChecklistJobTest extends JobTest {

    /**
     * Every test starts with no running tour, so check-in or seeding creates the only one.
     */
    @Before
    public void noTourRuns() {
        Backend.endTours();
    }

    private static JsonArray answers(int tourId) {
        // Reads the backend's copy of the answers stored for the tour's uniform checklist.
        return Backend.copyOf("tours", tourId).getAsJsonObject("uniform").getAsJsonArray("answers");
    }

    /** The row check boxes of the checklist, laid out. */
    private static CheckBox row(ChecklistUniformActivity checklist, String name) {
        RecyclerView list = checklist.findViewById(R.id.recycler_view);
        // Without a measure and layout pass, the RecyclerView has no child rows and the lookup
        // below would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = ((ViewGroup) list.getChildAt(i)).findViewById(R.id.cb_item);
            if (name.equals(box.getText().toString())) {
                return box;
            }
        }
        // Failing here keeps a mistyped label from being mistaken for an unchecked row.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void afterCheckInTheChecklistSendsEveryAnswerAndSetsTheSessionFlag() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        SecurityTourFragment tab = Backend.startTour("security", "Gerbang aman");
        // The tour id stored at check-in is the key for reading the answers back.
        int tourId = Backend.session().getInt("tour_id", 0);
        // The default of true means a missing key fails this check, so the flag must be stored as
        // false right after check-in.
        assertFalse(Backend.session().getBoolean("checklist_uniform", true));
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(ChecklistUniformActivity.class.getName(), started.getComponent().getClassName());
        ChecklistUniformActivity checklist = Backend.open(started, ChecklistUniformActivity.class);
        Backend.assertOwnTitleOnly(checklist);
        // Waits for the three items and a location fix; submitting earlier would hit the
        // no-location toast.
        Backend.await(() -> checklist.items.size() == 3 && checklist.getLatitude() != 0.0);
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/uniform?is_active=1&sort_by=id&order=asc&limit=1000"));
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.btn_submit).getVisibility());
        CheckBox all = checklist.findViewById(R.id.chk_agree);
        // Select-all ticks every row, and one row is checked here to confirm it.
        all.performClick();
        assertTrue(row(checklist, "Sepatu PDL").isChecked());
        checklist.findViewById(R.id.btn_submit).performClick();
        assertEquals("Apakah Anda yakin ingin submit checklist seragam?", ((TextView) checklist.getBottomSheetBinding().queue).getText().toString());
        ((View) checklist.getBottomSheetBinding().store).performClick();
        Backend.await(checklist::isFinishing);
        assertTrue(checklist.isFinishing());
        JsonArray answers = answers(tourId);
        assertEquals(3, answers.size());
        for (int i = 0; i < 3; i++) {
            // Answers come in item order with ids 1 to 3, each with result Ya because every row
            // was ticked.
            assertEquals(i + 1, answers.get(i).getAsJsonObject().get("uniform_attribute_id").getAsInt());
            assertEquals("Ya", answers.get(i).getAsJsonObject().get("result").getAsString());
        }
        Backend.assertAt(Backend.copyOf("tours", tourId).getAsJsonObject("uniform"), -6.9175, 107.6103);

        // Delivers the checklist's result back to the home so it reacts as it would after a real
        // return.
        Backend.returnResult(tab.requireActivity(), started, checklist);
        Backend.awaitHomeTab(tab);
        assertTrue(Backend.session().getBoolean("checklist_uniform", false));
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.fab_checklist_uniform).getVisibility());
        // After the checklist, the home moves on to StartActivity.
        assertEquals(StartActivity.class.getName(), shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitNeedsALocationAndUntickedItemsAnswerTidak() throws Exception {
        // The tour is seeded directly, without check-in, so the checklist is opened from its
        // button on the home tab.
        int tourId = Backend.seedTour(101, new Date(), "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        SecurityTourFragment tab = Backend.homeTab("security");
        tab.requireView().findViewById(R.id.fab_checklist_uniform).performClick();
        ChecklistUniformActivity checklist = Backend.open(shadowOf(tab.requireActivity()).getNextStartedActivity(), ChecklistUniformActivity.class);
        Backend.await(() -> checklist.items.size() == 3);
        checklist.findViewById(R.id.btn_submit).performClick();
        // With no location yet, submit shows a toast and no confirmation sheet.
        assertEquals("Tidak bisa menemukan lokasi anda, pastikan gps anda aktif!", ShadowToast.getTextOfLatestToast());
        assertFalse(checklist.bottomSheetDialog.isShowing());

        Backend.location(-6.9175, 107.6103, false);
        Backend.await(() -> checklist.getLatitude() != 0.0);
        CheckBox all = checklist.findViewById(R.id.chk_agree);
        // Select-all ticks three rows. Unticking one clears select-all, and unticking another
        // leaves only the middle item ticked, so the answers read Tidak, Ya, Tidak.
        all.performClick();
        row(checklist, "Sepatu PDL").performClick();
        assertFalse(all.isChecked());
        row(checklist, "Seragam lengkap dan rapi").performClick();
        checklist.findViewById(R.id.btn_submit).performClick();
        ((View) checklist.getBottomSheetBinding().store).performClick();
        Backend.await(checklist::isFinishing);
        JsonArray answers = answers(tourId);
        assertEquals("Tidak", answers.get(0).getAsJsonObject().get("result").getAsString());
        assertEquals("Ya", answers.get(1).getAsJsonObject().get("result").getAsString());
        assertEquals("Tidak", answers.get(2).getAsJsonObject().get("result").getAsString());
    }
}
