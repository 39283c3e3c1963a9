/*
 * Walks an indoor guard through filling in and sending a regular report against the fake backend,
 * then checks what was stored and how the incident list shows it. The first test opens the form
 * from the report menu and hits the required-field check. It then picks the building and the
 * report type from dialogs, adds notes, a photo and a voice note, confirms, waits for the upload
 * to finish, and reads the stored event back. The second test makes the backend refuse requests
 * and checks that the building picker's spinner is hidden.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.databinding.ProgressOverlayBinding;
import app.incident.IncidentFragment;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;

import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The regular report (laporan) of an indoor guard: building, report type, notes, photo, voice, upload progress; the list shows it. */
public class RegularReportJobTest extends JobTest {

    /**
     * Runs before each test so that no test sees tours, events or drafts left by another.
     */
    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    @Test
    public void indoorGuardReportsWithBuildingTypePhotoAndVoiceAndTheListShowsIt() throws Exception {
        // A fixed position, which the stored event is later expected to carry.
        Backend.location(-6.8851, 107.6136, false);
        IncidentFragment tab = Backend.incidentTab("security-indoor", "Gedung STO Dago");
        // The same button id that ReportMenuJobTest names LAPORAN; the returned intent is what the
        // menu started.
        Intent started = Backend.openReportMenu(tab, 2131296614);
        AddLaporanActivity form = Backend.open(started, AddLaporanActivity.class);
        Backend.assertOwnTitleOnly(form);
        // The form fills latitude once a location arrives; waiting keeps the later submit from
        // running without one.
        Backend.await(() -> form.latitude != null);
        assertEquals(View.VISIBLE, ((View) form.binding.extraFieldsLayout).getVisibility());

        ((View) form.binding.submitButton).performClick();
        // Submitting an empty form marks the building and report type as required and does not
        // open the confirmation sheet.
        Backend.assertRequired((TextView) form.binding.saveTextView, (TextView) form.binding.loadTextView);
        assertFalse(form.bottomSheetDialog.isShowing());

        ((View) form.binding.saveTextView).performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Dago");
        ((View) form.binding.loadTextView).performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Laporan serah terima shift");
        // The report-type list is fetched with limit=1000 and is_active=1.
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/regular?limit=1000&is_active=1"));
        ((EditText) form.binding.descriptionEditText).setText("Serah terima shift lancar");
        Backend.pickPhoto(form, (RecyclerView) form.binding.photoRecyclerView, form.photoList);
        ((View) form.binding.recordButton).performClick();
        Backend.recordVoiceNote(form);

        ((View) form.binding.submitButton).performClick();
        assertEquals("Apakah Anda yakin ingin submit laporan?", ((TextView) form.dialogHelper.queue).getText().toString());
        ((View) form.dialogHelper.store).performClick();
        // The upload overlay shows while the report is sending; once the form finishes, its text
        // reads 100.0%.
        ProgressOverlayBinding upload = (ProgressOverlayBinding) form.binding.includeBinding;
        assertEquals(View.VISIBLE, upload.loadingOverlay.getVisibility());
        Backend.await(form::isFinishing);
        assertEquals("100.0%", upload.progressText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject event = Backend.lastEvent();
        // The stored event carries type 3, the ids chosen in both pickers (2 each), the fixed
        // position, one image and the recorded voice file.
        assertEquals(3, event.get("event_type_id").getAsInt());
        assertEquals(2, event.get("regular_report_id").getAsInt());
        assertEquals(2, event.get("building_id").getAsInt());
        Backend.assertAt(event, -6.8851, 107.6136);
        assertEquals(1, event.getAsJsonArray("images").size());
        Backend.assertKept(form.voiceFile, event.get("voice").getAsString());

        // Only requests made after the form returns are examined, so the log length is taken
        // first.
        int from = Backend.server.requestLog().size();
        Backend.returnResult(tab.requireActivity(), started, form);
        Backend.awaitEvents(tab);
        List<String> asked = Backend.server.requestLog().subList(from, Backend.server.requestLog().size());
        // The list reload asks for indoor events: first page, 15 per page.
        assertTrue(asked.get(0).contains("&is_indoor=1&page=1&limit=15&"));
        // The first card shows the type and report name, then the place, the notes, and a relative
        // time for an event created just now.
        assertEquals(Arrays.asList("REGULAR REPORT - Laporan serah terima shift", "Witel Bandung - Gedung STO Dago", "Serah terima shift lancar", "Baru saja"),
                Backend.texts(Backend.card(tab, 0)).subList(0, 4));
    }

    @Test
    public void aBuildingListThatCantBeLoadedStopsItsSpinner() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment tab = Backend.incidentTab("kapok-indoor", "Gedung STO Lembong");
        AddLaporanActivity form = Backend.open(Backend.openReportMenu(tab, 2131296614), AddLaporanActivity.class);
        // From here on the backend refuses requests, so the building list fails to load.
        Backend.refusing();
        ((View) form.binding.saveTextView).performClick();
        // The spinner must be gone once loading fails; otherwise this wait never ends.
        Backend.await(() -> ((View) form.binding.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, ((View) form.binding.progressBar).getVisibility());
    }
}
