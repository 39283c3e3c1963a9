/*
 * Drives the vandalism report form end to end through the Backend helper. Each test opens the form
 * from the incident tab's report menu and fills it by clicking the binding's views and picking
 * from dialogs. It then checks one of three outcomes: the posted event and the refreshed list, the
 * drafts kept when a send gets no answer, or the refusals before and after confirmation. The
 * static helpers turn the form and its results into plain lists and strings, so each check is a
 * single assertEquals. texts is package-visible, so other tests in the package can reuse it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import app.draft.Draft;
import app.incident.IncidentFragment;
import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import photo.PhotoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vandalism report (type 7) from the incident tab's menu: pickers, date-time, texts, Rupiah amount, photos, voice, location, confirm, POST; the list shows it. */
public class VandalismReportJobTest extends JobTest {

    /**
     * Runs before every test, so the empty-draft check after a send and the two-draft list in the
     * draft test both start from nothing.
     */
    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    @Test
    public void kapokReportsVandalismWithSectorTypeTextsAmountPhotosAndVoiceAndTheListShowsIt() throws Exception {
        // This position is later expected in the posted event and in both stored drafts.
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment tab = Backend.incidentTab("kapok", "Sektor Lembong, Witel Bandung");
        Intent started = Backend.openReportMenu(tab, 2131296615);
        AddVandalismeActivity form = Backend.open(started, AddVandalismeActivity.class);
        Backend.assertOwnTitleOnly(form);
        // The location arrives asynchronously, and a submit without it is refused with a toast, as
        // the last test shows.
        Backend.await(() -> form.latitude != null);
        // For this outdoor guard the sector row shows and the building row is hidden; the indoor
        // test expects the opposite.
        assertEquals(View.GONE, form.binding.linearLayout.getVisibility());
        assertEquals(View.VISIBLE, form.binding.linearLayout1.getVisibility());

        form.binding.textView3.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The sector picked here, Sektor Dago, is what the event carries as sector_id 2 and the
        // card shows as "Witel Bandung - Sektor Dago".
        Backend.pick(ShadowDialog.getLatestDialog(), "Sektor Dago, Witel Bandung");
        form.binding.textView2.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Pencurian kabel");
        // Opening the type picker loads the type-7 incident list; picking Pencurian kabel from it
        // is sent as incident_id 3 with event_type_id 7.
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/incident?type=7&limit=1000"));
        form.binding.textView4.performClick();
        Backend.pickNow();
        // Read back after pickNow, so time_incident must equal exactly the text the form shows.
        String when = form.binding.textView4.getText().toString();
        typeTexts(form, "Pak RT 05", "Tiang 12 Jl. Dago", "Kabel FO", "200", "1500", "meter", "Dilaporkan ke polsek", "Kabel dipotong", "STO Dago");
        // the amount is formatted in Rupiah as it is typed
        assertEquals("Rp 1.500", form.binding.editText5.getText().toString());
        // The appended digits land after the formatted text: "Rp 1.500" becomes "Rp 1.500000",
        // which the formatter reads as 1500000 and rewrites as "Rp 1.500.000".
        form.binding.editText5.append("000");
        assertEquals("Rp 1.500.000", form.binding.editText5.getText().toString());
        // After reformatting, the caret must sit at the end of the new text, not where it was
        // before.
        assertEquals(form.binding.editText5.length(), form.binding.editText5.getSelectionEnd());

        // two photos; the first is viewed and replaced, the second removed
        Backend.pickPhoto(form, form.binding.recyclerView, form.photoList);
        Backend.pickPhoto(form, form.binding.recyclerView, form.photoList);
        assertEquals(3, form.photoList.size());
        PhotoItem first = form.photoList.get(1);
        // Tapping a photo card opens a choice dialog: item 0 opens the viewer with the photo's
        // path, and item 1 replaces the photo with a newly taken one.
        Backend.item(form.binding.recyclerView, 1).findViewById(R.id.card_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent viewer = shadowOf(form).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(first.path, viewer.getStringExtra("urlImage"));
        Backend.item(form.binding.recyclerView, 1).findViewById(R.id.card_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Backend.takePhoto(form);
        // The replacement arrives asynchronously, so the test waits until position 1 holds a
        // different object; the list size stays 3.
        Backend.await(() -> form.photoList.get(1) != first);
        assertEquals(3, form.photoList.size());
        // Clicking this view on the card at position 2 removes that photo, leaving two entries and
        // so a single image in the event.
        Backend.item(form.binding.recyclerView, 2).findViewById(2131296467).performClick();
        assertEquals(2, form.photoList.size());

        form.binding.button.performClick();
        // form.voiceFile, filled by this recording, is what the event's voice field must match.
        Backend.recordVoiceNote(form);

        // button1 does not post. It opens the bottom-sheet confirmation, and only the sheet's
        // store view sends.
        form.binding.button1.performClick();
        assertEquals("Apakah Anda yakin ingin submit vandalisme?", ((TextView) form.bottomSheetBinding.queue).getText().toString());
        ((View) form.bottomSheetBinding.store).performClick();
        Backend.assertSentWithRefresh(form);
        assertEquals("Submit vandalisme berhasil!", ShadowToast.getTextOfLatestToast());

        JsonObject event = Backend.lastEvent();
        assertEquals(7, event.get("event_type_id").getAsInt());
        assertEquals(3, event.get("incident_id").getAsInt());
        assertEquals(2, event.get("sector_id").getAsInt());
        Backend.assertAt(event, -6.9175, 107.6103);
        assertEquals(when, event.get("time_incident").getAsString());
        // loss is sent as the formatted text "Rp 1.500.000", not as a number; the keys follow the
        // fixed order of texts.
        assertEquals("{notes=Kabel dipotong, sto_plaza=STO Dago, location_details=Tiang 12 Jl. Dago, type_alpro=Kabel FO, capacity=200, unit=meter, "
                + "loss=Rp 1.500.000, complainant_details=Pak RT 05, status_details=Dilaporkan ke polsek}", texts(event));
        assertEquals(1, event.getAsJsonArray("images").size());
        // The one image sent is the replacement photo at position 1.
        Backend.assertKept(form.photoList.get(1).file, event.getAsJsonArray("images").get(0).getAsString());
        Backend.assertKept(form.voiceFile, event.get("voice").getAsString());
        // A send that succeeds leaves no draft behind.
        assertTrue(Backend.drafts().getAllDrafts().isEmpty());

        // Handing the form's result back makes the tab reload its events. The card's first four
        // texts are title, place, notes and the time text.
        Backend.returnResult(tab.requireActivity(), started, form);
        Backend.awaitEvents(tab);
        assertEquals(1, tab.adapterIncident.getItemCount());
        assertEquals(Arrays.asList("VANDALISME - Pencurian kabel", "Witel Bandung - Sektor Dago", "Kabel dipotong", "Baru saja"),
                Backend.texts(Backend.card(tab, 0)).subList(0, 4));
    }

    @Test
    public void unsentVandalismAndDisasterReportsAreKeptAsDrafts() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        // An indoor guard, so the form asks for a building instead of a sector.
        IncidentFragment tab = Backend.incidentTab("kapok-indoor", "Gedung STO Lembong");
        ActivityController<AddVandalismeActivity> vandalism = Robolectric.buildActivity(AddVandalismeActivity.class,
                Backend.openReportMenu(tab, 2131296615)).setup();
        AddVandalismeActivity form = vandalism.get();
        // a building list that can't be loaded stops its spinner
        Backend.refusing();
        form.binding.textView1.performClick();
        Backend.await(() -> form.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.binding.progressBar.getVisibility());
        Backend.reachable();
        fill(form, "Perusakan fasilitas", "Satpam", "Pagar timur", "Pagar", "12", "750000", "meter", "Diperbaiki", "Pagar dirusak", "STO Lembong");
        // The send gets no answer and the form is left; the draft list below shows the report was
        // kept as the first draft.
        Backend.sendUnansweredAndLeave(vandalism, form.binding.button1, () -> form.bottomSheetBinding.store, (View) form.binding.loadingLayout.overlay);

        // a stored draft comes first: "Buka Menu" opens the natural-disaster form
        Backend.openReportMenu(tab, 2131296616);
        ((View) tab.binding.store).performClick();
        // The disaster form is built from the intent the tab started after the prompt was
        // confirmed.
        ActivityController<AddBencanaAlamActivity> disaster = Robolectric.buildActivity(AddBencanaAlamActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        AddBencanaAlamActivity report = disaster.get();
        Backend.await(() -> report.latitude != null);
        Backend.fillDisasterReport(report, "Gedung STO Lembong", "Gempa bumi", "Gempa 5 SR", "Evakuasi oleh 3 satpam", "Tenda", "Rp 10 juta",
                "3000000", "STO Lembong", "Dinding retak");
        Backend.pickPhoto(report, report.binding.photoRecycler, report.photoList);
        Backend.sendUnansweredAndLeave(disaster, report.binding.submitButton, () -> report.bindingSheet.store, report.binding.loadingBinding.loadingOverlay);

        // Drafts come back in the order they were stored: vandalism first, disaster second.
        List<Draft> drafts = Backend.drafts().getAllDrafts();
        // fields puts longitude before latitude. The typed 750000 is stored formatted as "Rp
        // 750.000", while "Rp 10 juta" stays as typed and 3000000 becomes "Rp 3.000.000".
        assertEquals(Arrays.asList("VANDALISME", "107.6103", "-6.9175", "Gedung STO Lembong", "Perusakan fasilitas", "Pagar dirusak", "STO Lembong",
                "Pagar timur", "Pagar", "12", "meter", "Rp 750.000", "Satpam", "Diperbaiki"), fields(drafts.get(0), true));
        assertEquals(Arrays.asList("BENCANA ALAM", "107.6103", "-6.9175", "Gedung STO Lembong", "Gempa bumi", "Dinding retak", "STO Lembong",
                "Gempa 5 SR", "Evakuasi oleh 3 satpam", "Tenda", "Rp 10 juta", "Rp 3.000.000"), fields(drafts.get(1), false));
    }

    @Test
    public void missingLocationPhotoOrFieldsAreRefusedAndAServerRefusalKeepsTheFormOpenWithoutADraft() throws Exception {
        Backend.location(-6.8851, 107.6136, false);
        IncidentFragment tab = Backend.incidentTab("security-indoor", "Gedung STO Dago");
        // Location is denied before the form opens, so the first submit is refused for lack of a
        // location.
        Backend.denyLocation();
        AddVandalismeActivity form = Backend.open(Backend.openReportMenu(tab, 2131296615), AddVandalismeActivity.class);
        assertEquals(View.VISIBLE, form.binding.linearLayout.getVisibility());
        assertEquals(View.GONE, form.binding.linearLayout1.getVisibility());
        // Submit checks run in order: location, then photo, then the required fields. Each stage
        // is refused before any confirmation sheet appears.
        form.binding.button1.performClick();
        assertEquals("Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!", ShadowToast.getTextOfLatestToast());

        Backend.allowLocation(form, 111, -6.8851, 107.6136);
        Backend.await(() -> form.latitude != null);
        form.binding.button1.performClick();
        assertEquals("Anda harus mengisi foto terlebih dahulu!", ShadowToast.getTextOfLatestToast());

        Backend.pickPhoto(form, form.binding.recyclerView, form.photoList);
        form.binding.button1.performClick();
        // With only a photo, all twelve pickers and texts are flagged as required and the
        // confirmation sheet stays closed.
        Backend.assertRequired(form.binding.textView1, form.binding.textView2, form.binding.textView4, form.binding.editText,
                form.binding.editText2, form.binding.editText3, form.binding.editText4, form.binding.editText5, form.binding.editText6,
                form.binding.editText7, form.binding.editText8, form.binding.editText9);
        assertFalse(form.bottomSheetDialog.isShowing());

        // the building comes from the guard's start data
        form.binding.textView1.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Dago");
        // selectedBuildingId is an Integer, so it is compared by value with 2.
        assertEquals(Integer.valueOf(2), form.selectedBuildingId);
        form.binding.textView2.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Pencurian kabel");
        form.binding.textView4.performClick();
        Backend.pickNow();
        typeTexts(form, "1", "1", "1", "1", "1", "1", "1", "1", "1");
        // an amount of only the prefix is cleared
        form.binding.editText5.setText("Rp");
        assertEquals("", form.binding.editText5.getText().toString());
        // After the amount is cleared, it is the only field still flagged as required.
        form.binding.button1.performClick();
        Backend.assertRequired(form.binding.editText5);
        form.binding.editText5.setText("5000");
        // With every check passed, button1 opens the confirmation sheet.
        form.binding.button1.performClick();
        assertTrue(form.bottomSheetDialog.isShowing());
        // the tour ended meanwhile: the server refuses, the form stays open for another try, its draft dropped
        Backend.endTours();
        ((View) form.bottomSheetBinding.store).performClick();
        // A refusal keeps the form open and leaves no draft.
        Backend.assertRefusedFormStaysOpen(form, form.binding.button1, (View) form.binding.loadingLayout.overlay);
    }

    /** Fills the vandalism form of an indoor guard: building Gedung STO Lembong, the type, now, the nine texts (as typeTexts types them) and a photo. */
    private static void fill(AddVandalismeActivity form, String type, String... texts) throws InterruptedException {
        // Waits for the location first, because submit refuses a form without one and drafts
        // record latitude and longitude.
        Backend.await(() -> form.latitude != null);
        form.binding.textView1.performClick();
        // The building name is fixed, so the caller's tab must offer Gedung STO Lembong.
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Lembong");
        form.binding.textView2.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), type);
        form.binding.textView4.performClick();
        Backend.pickNow();
        typeTexts(form, texts);
        // The photo comes last; submit refuses a form without one.
        Backend.pickPhoto(form, form.binding.recyclerView, form.photoList);
    }

    /** Types the vandalism form's nine texts, in binding order: complainant, location details, type of network, capacity, amount, unit, status, notes, STO / plaza. */
    private static void typeTexts(AddVandalismeActivity form, String... texts) {
        EditText[] fields = {form.binding.editText, form.binding.editText2, form.binding.editText3, form.binding.editText4, form.binding.editText5,
                form.binding.editText6, form.binding.editText7, form.binding.editText8, form.binding.editText9};
        // The loop runs over the nine fields, so fewer than nine texts throw
        // ArrayIndexOutOfBoundsException, and any extra texts are ignored.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(texts[i]);
        }
    }

    /**
     * Seven shared fields come first, then seven vandalism or five disaster fields, so the lists
     * hold 14 or 12 entries.
     */
    private static List<String> fields(Draft d, boolean vandalism) {
        List<String> out = new ArrayList<>(Arrays.asList(d.type, d.longitude, d.latitude, d.namaBuilding, d.namaIncident, d.notes, d.stoPlaza));
        out.addAll(vandalism ? Arrays.asList(d.locationDetails, d.typeAlpro, d.capacity, d.unit, d.loss, d.complainantDetails, d.statusDetails)
                : Arrays.asList(d.typeDisasters, d.humanResourceArrangements, d.requiredLogistics, d.budgetEstimates, d.insuranceClaim));
        return out;
    }

    /** The report texts an event holds (notes and the vandalism / disaster fields that are set), in a fixed order. */
    static String texts(JsonObject event) {
        // LinkedHashMap keeps the key array's order, and its toString gives the "{key=value, ...}"
        // form the tests compare against.
        Map<String, String> m = new LinkedHashMap<>();
        for (String key : new String[]{"notes", "sto_plaza", "location_details", "type_alpro", "capacity", "unit", "loss", "complainant_details",
                "status_details", "type_disasters", "human_resource_arrangements", "required_logistics", "budget_estimates", "insurance_claim"}) {
            // Keys that are absent or JSON null are skipped, so one helper serves both report
            // types. getAsString reads a number such as capacity 200 and a string "200" the same
            // way.
            if (event.has(key) && !event.get(key).isJsonNull()) {
                m.put(key, event.get(key).getAsString());
            }
        }
        return m.toString();
    }
}
