/*
 * Drives the incident report form end to end against the shared Backend. The first test opens the
 * form from the incident tab's menu, fills every picker and field, confirms in the bottom sheet,
 * then checks the posted event and the card in the tab's list. The second test submits again and
 * again to walk through each refusal in the order the form checks them. Both rely on the @Before
 * state of no tour, no events and no drafts, and on JobTest making the backend answer again after
 * each test.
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
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The incident report (type 4) from the incident tab's menu: pickers, date-time, notes, photo, voice, location, confirm, POST; the list shows it. */
public class IncidentReportJobTest extends JobTest {

    /**
     * Runs before each test, so the incident list starts empty and the one item counted after the
     * submit can only be the new report.
     */
    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    @Test
    public void kapokReportsAnIncidentWithSectorTypeTimePhotoAndVoiceAndTheListShowsIt() throws Exception {
        // The location is set before the tab opens so the form can read it; the posted event must
        // carry these same coordinates.
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment tab = Backend.incidentTab("kapok", "Sektor Lembong, Witel Bandung");
        // The Intent the tab started is kept so the form's result can be handed back to the tab
        // later.
        Intent started = Backend.openReportMenu(tab, 2131296613);
        assertEquals(AddIncidentActivity.class.getName(), started.getComponent().getClassName());
        AddIncidentActivity form = Backend.open(started, AddIncidentActivity.class);
        Backend.assertOwnTitleOnly(form);
        // Submitting before latitude arrives is refused with the GPS toast, as the second test
        // shows, so the test waits for it here.
        Backend.await(() -> form.latitude != null);
        // For the kapok user the form offers the voice button but hides the photo button; the
        // indoor user in the second test sees the photo button.
        assertEquals(View.VISIBLE, form.binding.llVoiceButton.getVisibility());
        assertEquals(View.GONE, form.binding.llPhotoButton.getVisibility());

        form.binding.textView4.performClick();
        // The item at index 1 of the first dialog is chosen, and the dialog shown next lists
        // sectors; sector_id 2 in the posted event comes from picking Sektor Dago there.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.pick(ShadowDialog.getLatestDialog(), "Sektor Dago, Witel Bandung");
        form.binding.textView3.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Kebakaran");
        // The type list is fetched for event type 4, the same value as event_type_id below, with
        // limit=1000 in a single request.
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/incident?type=4&limit=1000"));
        form.binding.textView5.performClick();
        // Picking the current moment lets the expected text be rebuilt from the clock: minute
        // precision plus a fixed ":00", so a pick at 14:05 reads as the date, a space and
        // 14:05:00.
        Backend.pickNow();
        String when = form.binding.textView5.getText().toString();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()) + ":00", when);
        form.binding.etDescription.setText("Api kecil di ruang genset");
        Backend.pickPhoto(form, form.binding.tbPhotoRecycler, form.photoList);
        form.binding.btnRecordVoice.performClick();
        Backend.recordVoiceNote(form);

        // The submit button only opens the confirmation sheet; the POST goes out when the sheet's
        // store view is clicked.
        form.binding.btnSubmit.performClick();
        assertEquals("Apakah Anda yakin ingin submit incident?", ((TextView) form.dialogBinding.queue).getText().toString());
        ((View) form.dialogBinding.store).performClick();
        Backend.assertSentWithRefresh(form);

        // incident_id 2 is the id sent for the Kebakaran type picked above.
        JsonObject event = Backend.lastEvent();
        assertEquals(4, event.get("event_type_id").getAsInt());
        assertEquals(2, event.get("incident_id").getAsInt());
        assertEquals(2, event.get("sector_id").getAsInt());
        Backend.assertAt(event, -6.9175, 107.6103);
        assertEquals("Api kecil di ruang genset", event.get("notes").getAsString());
        // time_incident is sent exactly as the field showed it, seconds included.
        assertEquals(when, event.get("time_incident").getAsString());
        byte[] photo = Backend.server.store().file(event.getAsJsonArray("images").get(0).getAsString());
        // The stored photo must be at most 100,000 bytes and start with 0xFF 0xD8, the JPEG
        // start-of-image marker, so the upload is a JPEG within that size.
        assertTrue(photo.length <= 100_000 && (photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8);
        Backend.assertKept(form.voiceFile, event.get("voice").getAsString());
        // A successful POST leaves no draft behind.
        assertTrue(Backend.drafts().getAllDrafts().isEmpty());

        // Handing the form's result back with the original Intent is what leads the tab to reload
        // its events, which awaitEvents waits for.
        Backend.returnResult(tab.requireActivity(), started, form);
        Backend.awaitEvents(tab);
        assertEquals(1, tab.adapterIncident.getItemCount());
        View card = Backend.card(tab, 0);
        // The card shows the type after "INCIDENT - ", the location as witel then sector (reversed
        // from how it was picked), the notes, and a relative time for an event just posted.
        assertEquals(Arrays.asList("INCIDENT - Kebakaran", "Witel Bandung - Sektor Dago", "Api kecil di ruang genset", "Baru saja"),
                Backend.texts(card).subList(0, 4));
        assertEquals(View.VISIBLE, card.findViewById(2131296409).getVisibility());
    }

    @Test
    public void missingLocationPhotoOrFieldsAreRefusedAndAServerRefusalKeepsTheFormOpen() throws Exception {
        // Coordinates are set, but location is denied before the form opens, so the form starts
        // without a location and the first submit gets the GPS toast.
        Backend.location(-6.8851, 107.6136, false);
        IncidentFragment tab = Backend.incidentTab("security-indoor", "Gedung STO Dago");
        Backend.denyLocation();
        AddIncidentActivity form = Backend.open(Backend.openReportMenu(tab, 2131296613), AddIncidentActivity.class);
        // The indoor user gets the photo button, and a photo is demanded before the other fields
        // are checked.
        assertEquals(View.VISIBLE, form.binding.llPhotoButton.getVisibility());
        form.binding.btnSubmit.performClick();
        assertEquals("Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!", ShadowToast.getTextOfLatestToast());

        // the guard allows location: the fix comes
        Backend.allowLocation(form, 111, -6.8851, 107.6136);
        Backend.await(() -> form.latitude != null);
        // Refusal order traced here: no location, then no photo, then empty fields; each submit
        // stops at the first failing check.
        form.binding.btnSubmit.performClick();
        assertEquals("Anda harus mengisi foto terlebih dahulu!", ShadowToast.getTextOfLatestToast());

        Backend.pickPhoto(form, form.binding.tbPhotoRecycler, form.photoList);
        form.binding.btnSubmit.performClick();
        // With location and photo present, the four fields are flagged as required and the
        // confirmation sheet stays hidden.
        Backend.assertRequired(form.binding.textView2, form.binding.textView3, form.binding.textView5, form.binding.etDescription);
        assertFalse(form.bottomSheetDialog.isShowing());

        Backend.fillIncidentReport(form, "Gedung STO Dago", "Pencurian", "Kabel lobi hilang");
        form.binding.btnSubmit.performClick();
        // Once every field is filled, submit opens the confirmation sheet instead of flagging
        // fields.
        assertTrue(form.bottomSheetDialog.isShowing());
        // the tour ended meanwhile: the server refuses, the form stays open for another try, its draft dropped
        Backend.endTours();
        ((View) form.dialogBinding.store).performClick();
        // The submit button and the loading container are passed so the helper can check the form
        // is usable again after the refusal.
        Backend.assertRefusedFormStaysOpen(form, form.binding.btnSubmit, (View) form.binding.layoutLoading.container);
    }
}
