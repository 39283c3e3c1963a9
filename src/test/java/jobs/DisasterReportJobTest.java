/*
 * Robolectric tests for the natural-disaster report form opened from the incident tab's menu,
 * using the fake Backend for location, role, server and drafts. Each test sets a location, opens
 * the form through the menu's intent, and waits for the form to read its latitude before filling
 * it. The first test follows a successful indoor submit through the stored event and back to the
 * list. The second checks the order in which the form enforces its rules, the sector picker, and a
 * server refusal.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.incident.IncidentFragment;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The natural-disaster report (type 8) from the incident tab's menu: pickers, date-time, texts, photo, voice, location, confirm, POST; the list shows it. */
public class DisasterReportJobTest extends JobTest {

    /**
     * Clears tours, events and drafts, so the stored-event and draft checks see only this test's
     * submit.
     */
    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    @Test
    public void indoorGuardReportsADisasterWithBuildingTypeTextsPhotoAndVoiceAndTheListShowsIt() throws Exception {
        // The location is set before the form opens, because the form reads it on start.
        Backend.location(-6.8851, 107.6136, false);
        IncidentFragment tab = Backend.incidentTab("security-indoor", "Gedung STO Dago");
        Intent started = Backend.openReportMenu(tab, 2131296616);
        AddBencanaAlamActivity form = Backend.open(started, AddBencanaAlamActivity.class);
        Backend.assertOwnTitleOnly(form);
        // Filling the form before a location arrives would send no coordinates, so the test waits
        // for latitude first.
        Backend.await(() -> form.latitude != null);
        // The indoor role gets the building layout and not the sector layout.
        assertEquals(View.VISIBLE, form.binding.indoorLayout.getVisibility());
        assertEquals(View.GONE, form.binding.kapokLayout.getVisibility());

        Backend.fillDisasterReport(form, "Gedung STO Dago", "Banjir", "Banjir bandang", "2 regu siaga", "Pompa air", "Rp 5 juta", "2500000",
                "STO Dago", "Basement tergenang");
        // The disaster choices come from the incident list filtered by type 8.
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/incident?type=8&limit=1000"));
        String when = form.binding.dateText.getText().toString();
        // The loss field reformats the typed digits as rupiah, e.g. "2500000" becomes "Rp
        // 2.500.000".
        assertEquals("Rp 2.500.000", form.binding.lossInput.getText().toString());
        Backend.pickPhoto(form, form.binding.photoRecycler, form.photoList);
        Backend.pickPhoto(form, form.binding.photoRecycler, form.photoList);
        Backend.item(form.binding.photoRecycler, 2).findViewById(2131296467).performClick();
        // After two picks and the tap inside item 2, the form's list holds two photos.
        assertEquals(2, form.photoList.size());
        form.binding.recordButton.performClick();
        Backend.recordVoiceNote(form);

        form.binding.submitButton.performClick();
        // The confirm text and the "Ya" button are read from the sheet binding as views, through
        // casts.
        assertEquals("Apakah Anda yakin ingin submit bencana alam?", ((TextView) form.bindingSheet.queue).getText().toString());
        ((View) form.bindingSheet.store).performClick();
        Backend.assertSentWithRefresh(form);
        assertEquals("Submit bencana alam berhasil!", ShadowToast.getTextOfLatestToast());

        JsonObject event = Backend.lastEvent();
        assertEquals(8, event.get("event_type_id").getAsInt());
        // The incident id 5 comes from the type chosen in the form, and the building id 2 comes
        // from the building picked for the tab.
        assertEquals(5, event.get("incident_id").getAsInt());
        assertEquals(2, event.get("building_id").getAsInt());
        Backend.assertAt(event, -6.8851, 107.6136);
        assertEquals(when, event.get("time_incident").getAsString());
        // The expected string shows the formatted loss value being sent as insurance_claim.
        assertEquals("{notes=Basement tergenang, sto_plaza=STO Dago, type_disasters=Banjir bandang, human_resource_arrangements=2 regu siaga, "
                + "required_logistics=Pompa air, budget_estimates=Rp 5 juta, insurance_claim=Rp 2.500.000}", VandalismReportJobTest.texts(event));
        assertEquals(1, event.getAsJsonArray("images").size());
        Backend.assertKept(form.voiceFile, event.get("voice").getAsString());
        // A successful submit leaves no draft behind.
        assertTrue(Backend.drafts().getAllDrafts().isEmpty());

        // Delivering the form's result back to the tab makes it reload its events, so the new
        // report appears as its only card.
        Backend.returnResult(tab.requireActivity(), started, form);
        Backend.awaitEvents(tab);
        assertEquals(1, tab.adapterIncident.getItemCount());
        assertEquals(Arrays.asList("BENCANA ALAM - Banjir", "Witel Bandung - Gedung STO Dago", "Basement tergenang", "Baru saja"),
                Backend.texts(Backend.card(tab, 0)).subList(0, 4));
    }

    @Test
    public void aKapokMustPickSectorTypeAndTimeAndFillEveryTextAndAServerRefusalKeepsTheFormOpenWithoutADraft() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment tab = Backend.incidentTab("kapok", "Sektor Lembong, Witel Bandung");
        AddBencanaAlamActivity form = Backend.open(Backend.openReportMenu(tab, 2131296616), AddBencanaAlamActivity.class);
        Backend.await(() -> form.latitude != null);
        assertEquals(View.GONE, form.binding.indoorLayout.getVisibility());
        assertEquals(View.VISIBLE, form.binding.kapokLayout.getVisibility());
        form.binding.submitButton.performClick();
        // Photos are checked first: without one, only this toast appears and no field is marked.
        assertEquals("Anda harus mengisi foto terlebih dahulu!", ShadowToast.getTextOfLatestToast());
        Backend.pickPhoto(form, form.binding.photoRecycler, form.photoList);
        form.binding.submitButton.performClick();
        // With a photo, one tap marks all ten fields at once and the confirm sheet stays closed.
        Backend.assertRequired(form.binding.filterText, form.binding.categoryText, form.binding.dateText, form.binding.notesInput,
                form.binding.typeDisastersInput, form.binding.humanResourceInput, form.binding.requiredLogisticsInput,
                form.binding.budgetEstimatesInput, form.binding.insuranceClaimInput, form.binding.stoPlazaInput);
        assertFalse(form.bottomSheetDialog.isShowing());

        // the sector list of the guard's area and unit
        form.binding.filterText.performClick();
        // Choosing the first item, then a sector, loads the sectors for the guard's area and unit
        // and stores the chosen sector's id, 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.pick(ShadowDialog.getLatestDialog(), "Sektor Dago, Witel Bandung");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/sector?area_id=1&unit_id=1&limit=10000"));
        assertEquals(Integer.valueOf(2), form.selectedSectorId);
        form.binding.categoryText.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Gempa bumi");
        form.binding.dateText.performClick();
        Backend.pickNow();
        for (TextView field : new TextView[]{form.binding.notesInput, form.binding.typeDisastersInput, form.binding.humanResourceInput,
                form.binding.requiredLogisticsInput, form.binding.budgetEstimatesInput, form.binding.lossInput, form.binding.stoPlazaInput}) {
            field.setText("1");
        }
        form.binding.submitButton.performClick();
        assertTrue(form.bottomSheetDialog.isShowing());
        // Tours are ended just before confirming, which makes the server refuse the POST; the
        // helper then checks that the form stays open with its button and overlay restored.
        Backend.endTours();
        ((View) form.bindingSheet.store).performClick();
        Backend.assertRefusedFormStaysOpen(form, form.binding.submitButton, form.binding.loadingBinding.loadingOverlay);
    }
}
