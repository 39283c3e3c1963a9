/*
 * Robolectric tests for how reports that fail to send are stored as Room drafts, shown and deleted
 * in DraftActivity, and later uploaded from the incident tab. The first test submits an incident
 * form and a regular report form while the server refuses connections, so each leaves one draft.
 * It then inserts five more drafts, deletes one row and returns to the tab with a refresh flag.
 * The tab's upload turns five drafts into server events, and the one draft the server rejects
 * stays. The second test covers delete-all, first cancelled and then confirmed. Each test asserts
 * exact draft lists, so it relies on the @Before step to start with no drafts.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.databinding.ProgressOverlayBinding;
import app.draft.Draft;
import app.incident.IncidentFragment;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Reports that cannot be sent are kept as drafts in Room, listed and deleted in DraftActivity, and uploaded by the incident tab later. */
public class DraftJobTest extends JobTest {

    /**
     * Runs before each test. The exact lists asserted later, such as a single INCIDENT draft after
     * the first refused send, only hold if no drafts exist beforehand.
     */
    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    /**
     * Builds a draft in the same shape as the other report forms. Every draft gets the same
     * coordinates and building, and a creation time of now formatted with Locale.ROOT, which keeps
     * the digits ASCII whatever the default locale is. The text argument fills all thirteen
     * trailing text slots. Only the type, incident id and notes vary between callers.
     */
    private static Draft draft(String type, int incidentId, String notes, String text) {
        return new Draft(type, 1, "107.6136", "-6.8851", "", 0, "", 4, notes, 2, "Gedung STO Dago", null, "", incidentId, "",
                null, "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()), "2026-03-02 07:45:00", text, text, text, text, text, text, text, text, text, text,
                text, text, text, new ArrayList<>());
    }

    @Test
    public void unsentReportsAreKeptListedDeletedAndUploadedWhenTheBackendAnswers() throws Exception {
        // Places the device at the coordinates that the drafts built by draft() also carry.
        Backend.location(-6.8851, 107.6136, false);
        IncidentFragment tab = Backend.incidentTab("security-indoor", "Gedung STO Dago");
        // Checked again at the end of the test: the view is hidden while no events exist and shows
        // once the uploads have landed.
        View badge = tab.requireView().findViewById(2131297138);
        assertEquals(View.GONE, badge.getVisibility());

        ActivityController<AddIncidentActivity> incident = Robolectric.buildActivity(AddIncidentActivity.class,
                Backend.openReportMenu(tab, 2131296613)).setup();
        AddIncidentActivity form = incident.get();
        // The form fills its latitude asynchronously, and the submit path reads it, so the test
        // waits for it before filling the form.
        Backend.await(() -> form.latitude != null);
        Backend.fillIncidentReport(form, "Gedung STO Dago", "Pencurian", "Kabel lobi hilang");
        Backend.pickPhoto(form, form.binding.tbPhotoRecycler, form.photoList);
        // the server refuses connections, as without a network: the report stays a draft
        Backend.sendRefusedAndLeave(incident, form.binding.btnSubmit, () -> form.dialogBinding.store, (View) form.binding.layoutLoading.container, "addIncident");
        // The refused send stored exactly one draft, typed INCIDENT.
        assertEquals(Arrays.asList("INCIDENT"), types(Backend.drafts().getAllDrafts()));
        // Makes the server answer again, so the report menu and the regular form can load what
        // they show next.
        Backend.reachable();

        // a stored draft comes first: "Buka Menu" opens the regular report form
        Backend.openReportMenu(tab, 2131296614);
        ((View) tab.binding.store).performClick();
        // The click starts AddLaporanActivity. The test reads that intent from the shadow's queue
        // of started activities and builds the activity from it.
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        ActivityController<AddLaporanActivity> laporan = Robolectric.buildActivity(AddLaporanActivity.class, started).setup();
        AddLaporanActivity report = laporan.get();
        Backend.await(() -> report.latitude != null);
        ((View) report.binding.saveTextView).performClick();
        // The building and report-type pickers are dialogs, and Backend.pick chooses an entry by
        // its visible label.
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Dago");
        ((View) report.binding.loadTextView).performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Laporan situasi aman");
        ((EditText) report.binding.descriptionEditText).setText("Lobi aman");
        Backend.sendRefusedAndLeave(laporan, (View) report.binding.submitButton, () -> report.dialogHelper.store,
                ((ProgressOverlayBinding) report.binding.includeBinding).loadingOverlay, "addLaporan");
        // Drafts come back in the order they were stored, so the regular report follows the
        // incident draft.
        assertEquals(Arrays.asList("INCIDENT", "REGULAR REPORT"), types(Backend.drafts().getAllDrafts()));

        // drafts of the other forms, stored as they store theirs
        Backend.drafts().insertDraft(draft("VANDALISME", 3, "Kabel dipotong", "Rp 1.000.000"));
        Backend.drafts().insertDraft(draft("BENCANA ALAM", 5, "Banjir di basement", "Genangan 20 cm"));
        Backend.drafts().insertDraft(draft("BENCANA ALAM", 6, "Salah isi", "-"));
        Backend.drafts().insertDraft(draft("VANDALISME", 1, "Tipe bukan vandalisme", "-"));
        // A checkpoint draft uses a different layout: checkpoint id 11 and the post name, with an
        // empty string in every text slot.
        Backend.drafts().insertDraft(new Draft("CHECKPOINT SCAN", 1, "107.6136", "-6.8851", "", 11, "Pos Gerbang Utama", 1, "Gerbang aman",
                null, "", null, "", null, "", null, "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()),
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList<>()));

        tab.requireView().findViewById(2131296788).performClick();
        Intent list = shadowOf(tab.requireActivity()).getNextStartedActivity();
        ActivityController<DraftActivity> draftScreen = Robolectric.buildActivity(DraftActivity.class, list).setup();
        DraftActivity screen = draftScreen.get();
        Backend.assertOwnTitleOnly(screen);
        RecyclerView rows = screen.findViewById(2131297167);
        // Two drafts from the forms plus five inserted ones make 7 rows.
        assertEquals(7, rows.getAdapter().getItemCount());
        // nothing covers the rows: the loading overlay stays hidden, the list's container shows
        assertEquals(View.GONE, screen.findViewById(2131297137).getVisibility());
        assertTrue(rows.isShown());
        View first = Backend.item(rows, 0);
        assertEquals(Arrays.asList("INCIDENT", "Building : Gedung STO Dago", "Tipe : INCIDENT", "Note : Kabel lobi hilang", "Baru saja"),
                Backend.texts(first));
        assertEquals(View.VISIBLE, first.findViewById(2131296787).getVisibility());
        assertEquals(Arrays.asList("REGULAR REPORT", "Building : Gedung STO Dago", "Tipe : REGULAR REPORT", "Note : Lobi aman", "Baru saja"),
                Backend.texts(Backend.item(rows, 1)));

        // one deleted; back tells the tab to refresh, which uploads the rest now that the backend answers
        Backend.item(rows, 4).findViewById(2131296457).performClick();
        // Deleting the row at index 4 removes "Salah isi". The delete is asynchronous, so the test
        // waits for the count to drop from 7 to 6.
        Backend.await(() -> rows.getAdapter().getItemCount() == 6);
        // Reachable again before going back, so that the refresh the tab triggers can upload the
        // drafts.
        Backend.reachable();
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Back ends the screen with a result intent that has refresh set to true.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("refresh", false));
        // Hands that result to the tab's activity, which starts the refresh and upload.
        Backend.returnResult(tab.requireActivity(), list, screen);
        // the server refuses one (its type is not a vandalism type): that draft stays
        Backend.await(() -> Backend.drafts().getAllDrafts().size() == 1);
        // Of the six remaining drafts, five are uploaded and removed, and one stays. The tab's
        // event list has to reload before the server store is read.
        Backend.awaitEvents(tab);
        // The draft that survives is the VANDALISME draft with incident id 1.
        assertEquals("Tipe bukan vandalisme", Backend.drafts().getAllDrafts().get(0).notes);

        // A TreeMap orders the entries by event_type_id, so the string compared below does not
        // depend on the order of the uploads.
        Map<Integer, String> sent = new TreeMap<>();
        // The server store is read under its own lock, as every other access to it in these tests
        // is.
        synchronized (Backend.server.store()) {
            // Five events reached the server: checkpoint 1, regular report 3, incident 4,
            // vandalism 7 and disaster 8.
            assertEquals(5, Backend.server.store().list("events").size());
            for (JsonElement e : Backend.server.store().list("events")) {
                JsonObject event = e.getAsJsonObject();
                // The JsonElement of sto_plaza is concatenated through toString. A string keeps
                // its quotes, as in "Rp 1.000.000", and a missing or JSON-null field prints as
                // null.
                sent.put(event.get("event_type_id").getAsInt(), event.get("notes").getAsString() + " " + event.get("sto_plaza"));
            }
        }
        assertEquals("{1=Gerbang aman null, 3=Lobi aman null, 4=Kabel lobi hilang null, 7=Kabel dipotong \"Rp 1.000.000\", 8=Banjir di basement \"Genangan 20 cm\"}", sent.toString());
        SECHomeActivity home = (SECHomeActivity) tab.requireActivity();
        SecurityHomeJobTest.choose(home, 1);
        // A freshly opened incident tab lists the five uploaded events, and the view that was
        // hidden at the start is now shown.
        IncidentFragment again = Backend.openIncidentTab(home);
        assertEquals(5, again.adapterIncident.getItemCount());
        assertEquals(View.VISIBLE, again.requireView().findViewById(2131297138).getVisibility());
    }

    @Test
    public void deleteAllAsksFirstThenEmptiesTheListAndTellsTheTabToRefresh() throws Exception {
        // Both drafts exist before the tab opens, so the draft screen lists 2 rows.
        Backend.drafts().insertDraft(draft("INCIDENT", 1, "Pintu terbuka", ""));
        Backend.drafts().insertDraft(draft("REGULAR REPORT", 0, "Aman", ""));
        IncidentFragment tab = Backend.openIncidentTab(SecurityHomeJobTest.home("security"));
        tab.requireView().findViewById(2131296788).performClick();
        Intent list = shadowOf(tab.requireActivity()).getNextStartedActivity();
        DraftActivity screen = Backend.open(list, DraftActivity.class);
        RecyclerView rows = screen.findViewById(2131297167);
        assertEquals(2, rows.getAdapter().getItemCount());

        // The first tap opens the confirmation sheet, whose texts are asserted in order.
        screen.findViewById(2131296787).performClick();
        assertEquals(Arrays.asList("Konfirmasi", "Apakah Anda yakin ingin delete semua draft?", "Batal", "Ya"),
                Backend.texts((View) screen.dialogBinding.first));
        ((View) screen.dialogBinding.second).performClick();
        // Tapping the sheet's second view closes it, and both drafts remain.
        assertFalse(screen.bottomSheetDialog.isShowing());
        assertEquals(2, Backend.drafts().getAllDrafts().size());

        // Opened again, this time tapping store, which confirms the delete.
        screen.findViewById(2131296787).performClick();
        ((View) screen.dialogBinding.store).performClick();
        // The delete is asynchronous, so the test waits for an empty adapter.
        Backend.await(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(Backend.drafts().getAllDrafts().isEmpty());
        // With nothing left, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(2131296883).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Even after everything has been deleted, back still asks the tab to refresh.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("refresh", false));
    }

    /**
     * Keeps the order of the input list, so callers can compare against an ordered expected list.
     */
    private static List<String> types(List<Draft> list) {
        List<String> out = new ArrayList<>();
        for (Draft d : list) {
            out.add(d.type);
        }
        return out;
    }
}
