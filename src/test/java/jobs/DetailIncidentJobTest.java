/*
 * Robolectric tests for the incident detail screen, driven through the fake Backend. Each test
 * stores events on the fake server, opens the incident tab as a given role, taps a card through
 * open(), and waits until the detail has loaded. It then checks the bindings, the server request
 * log, dialogs, toasts and the media player. Slices of the request log, taken from a recorded
 * size, isolate the calls one action makes. confirm and sendUpdate read the latest dialog before a
 * tap, so they can prove the tap opened a new sheet.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import app.incident.IncidentFragment;
import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The incident detail screen: view, respond, update a vandalism report, voice evidence. */
public class DetailIncidentJobTest extends JobTest {

    /**
     * Runs before every test, so events, tours or drafts from an earlier test never show up as
     * extra cards or change card positions.
     */
    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    /** Taps the incident tab's card at that position and returns the detail screen it opens, its event loaded. */
    static DetailIncidentActivity open(IncidentFragment tab, int position) throws Exception {
        // Robolectric records the started activity instead of launching it, so the intent is read
        // from the tab's activity shadow and handed to Backend.open to build the detail screen.
        Backend.card(tab, position).performClick();
        Intent intent = shadowOf(tab.requireActivity()).getNextStartedActivity();
        return loaded(Backend.open(intent, DetailIncidentActivity.class));
    }

    private static DetailIncidentActivity loaded(DetailIncidentActivity detail) throws Exception {
        // Both conditions are needed: the parsed detail shows the fetch has returned, and the
        // visible scroll view shows the binding has been filled; checking views earlier would see
        // blank text.
        Backend.await(() -> detail.getIncidentDetail() != null && detail.getBinding().scrollView.getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Casts without checking, so passing a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<String> location(DetailIncidentActivity detail) {
        // Returns label then value, for example ["Witel - Sector", "Witel Bandung - Sektor
        // Lembong"] for a guard-leader's outdoor event with a sector.
        return Arrays.asList(text(detail.getBinding().tvLocationLabel), text(detail.getBinding().tvLocationValue));
    }

    /** Taps a button of the confirm sheet that the last tap opened. */
    private static void confirm(Dialog before, int button) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // If the tap had opened no sheet, the latest dialog would still be the old one and the
        // click below would hit a stale view; this assertion fails first instead.
        assertNotEquals(before, sheet);
        sheet.findViewById(button).performClick();
        // Runs the work the button posted to the main looper, so callers can assert on its effects
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardOpensTheEventWithItsMarkerPhotosTimeTypeLocationReporterAndResponse() throws Exception {
        // The third argument is 3 here, and the time-ago line later reads "3 menit yang lalu"; the
        // images are relative paths that the viewer joins to the server's base URL.
        Backend.storeEvent(1, 101, 3, "\"event_type_id\": 4, \"incident_id\": 1, \"sector_id\": 1, \"notes\": \"Pintu gudang terbuka\","
                + " \"images\": [\"/files/event/a.jpg\", \"/files/event/b.jpg\"], \"time_incident\": \"2024-05-01 10:00:00\"");
        Backend.storeEvent(2, 103, 10, "\"event_type_id\": 4, \"incident_id\": 2, \"sector_id\": 2, \"notes\": \"Asap di panel\", \"is_indoor\": false,"
                + " \"respond_name\": \"Agus Prasetyo\", \"respond_note\": \"Sudah ditangani\"");
        Backend.storeEvent(3, 102, 20, "\"event_type_id\": 4, \"incident_id\": 1, \"sector_id\": 1, \"notes\": \"Laporan sendiri\"");
        IncidentFragment tab = Backend.openIncidentTab(SecurityHomeJobTest.home("kapok"));
        // Remembers the log length so only the requests made by opening the card are searched.
        int from = Backend.server.requestLog().size();
        DetailIncidentActivity detail = open(tab, 0);
        Backend.assertOwnTitleOnly(detail);
        // Whole-hour offset of the default zone in milliseconds divided by 3600000, e.g. UTC+7
        // gives 25200000 / 3600000 = 7; int division truncates, so UTC-9:30 gives -9.
        String gmt = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);
        assertTrue(Backend.server.requestLog().subList(from, Backend.server.requestLog().size())
                .contains("GET /api/v1/security/event/1?gmt=" + gmt));

        // the reporter's marker at the event's place
        List<Marker> markers = detail.getMGoogleMap().getMarkers();
        // Exactly one marker is placed, at the event's coordinates.
        assertEquals(1, markers.size());
        assertEquals(new LatLng(-6.9175, 107.6103), markers.get(0).getPosition());
        assertEquals("Budi Santoso", detail.getIncidentDetail().submitWorker.profile.getName());
        assertEquals("Security", detail.getIncidentDetail().submitWorker.profile.position);

        assertEquals("Detail INCIDENT", text(detail.getBinding().tvTitle));
        assertEquals("INCIDENT - Pencurian", text(detail.getBinding().tvEventType));
        assertEquals("3 menit yang lalu", text(detail.getBinding().tvTimeAgo));
        // The stored time is parsed in the default time zone and reformatted in the Indonesian
        // long form, so the expected text matches whatever zone the test machine uses.
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        assertEquals(new SimpleDateFormat("EEEE, dd MMMM yyyy HH:mm:ss", new Locale("id", "ID")).format(local.parse("2024-05-01 10:00:00")),
                text(detail.getBinding().tvTimeIncident));
        assertEquals(Arrays.asList("Witel - Sector", "Witel Bandung - Sektor Lembong"), location(detail));
        assertEquals("Pintu gudang terbuka", text(detail.getBinding().tvNotes));
        // "-" stands for a report that has never been updated.
        assertEquals("-", text(detail.getBinding().tvUpdatedAt));
        assertEquals(View.GONE, detail.getBinding().cardVandalism.getVisibility());
        assertEquals(View.GONE, detail.getBinding().cardDisaster.getVisibility());
        assertEquals(View.GONE, detail.getBinding().btnUpdate.getVisibility());
        assertEquals(View.GONE, detail.getBinding().layoutRespond.getVisibility());
        assertEquals(View.VISIBLE, detail.getBinding().layoutRespondAction.getVisibility());

        // a photo opens the photo viewer
        RecyclerView photos = detail.getBinding().rvImages;
        assertEquals(2, photos.getAdapter().getItemCount());
        // Clicks inside the second photo's item, so the viewer must receive the second image path,
        // b.jpg, prefixed with the base URL.
        Backend.item(photos, 1).findViewById(2131296505).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Backend.server.baseUrl() + "/files/event/b.jpg", viewer.getStringExtra("urlImage"));

        // an answered event shows its response, and no one can respond again
        DetailIncidentActivity answered = open(tab, 1);
        assertEquals(View.VISIBLE, answered.getBinding().layoutRespond.getVisibility());
        assertEquals("Respon dari Agus Prasetyo", text(answered.getBinding().tvRespondName));
        assertEquals("Sudah ditangani", text(answered.getBinding().tvRespondNote));
        assertEquals(View.GONE, answered.getBinding().layoutRespondAction.getVisibility());

        // the leader's own report offers no response
        assertEquals(View.GONE, open(tab, 2).getBinding().layoutRespondAction.getVisibility());
    }

    @Test
    public void eachEventTypeShowsItsCardAndTheLocationLineFollowsTheRole() throws Exception {
        // Type 7 fills the vandalism card; every extra field stored here appears below as a
        // label-then-value pair in the card's text list.
        Backend.storeEvent(1, 101, 1, "\"event_type_id\": 7, \"incident_id\": 3, \"sector_id\": 1, \"notes\": \"Kabel dipotong\", \"sto_plaza\": \"STO Lembong\","
                + " \"location_details\": \"Tiang 12\", \"type_alpro\": \"Kabel FO\", \"capacity\": \"48 core\", \"unit\": \"meter\","
                + " \"loss\": \"Rp 5.000.000\", \"complainant_details\": \"Warga\", \"status_details\": \"Lapor polisi\"");
        // Type 8 fills the disaster card and also changes the screen title to "Detail BENCANA
        // ALAM".
        Backend.storeEvent(2, 101, 2, "\"event_type_id\": 8, \"incident_id\": 5, \"sector_id\": 1, \"notes\": \"Air masuk\", \"type_disasters\": \"Banjir\","
                + " \"sto_plaza\": \"Plaza Dago\", \"human_resource_arrangements\": \"2 regu\", \"required_logistics\": \"Pompa\","
                + " \"budget_estimates\": \"Rp 2.000.000\", \"insurance_claim\": \"Ya\"");
        Backend.storeEvent(3, 101, 3, "\"event_type_id\": 1, \"checkpoint_id\": 11, \"notes\": \"Gerbang terkunci\"");
        Backend.storeEvent(4, 101, 4, "\"event_type_id\": 3, \"regular_report_id\": 1, \"sector_id\": 1, \"notes\": \"Situasi aman\"");
        Backend.storeEvent(5, 101, 5, "\"event_type_id\": 5, \"notes\": \"SOS Alarm\"");
        IncidentFragment tab = Backend.openIncidentTab(SecurityHomeJobTest.home("kapok"));

        DetailIncidentActivity vandalism = open(tab, 0);
        assertEquals("VANDALISME - Pencurian kabel", text(vandalism.getBinding().tvEventType));
        assertEquals(View.VISIBLE, vandalism.getBinding().cardVandalism.getVisibility());
        assertEquals(View.GONE, vandalism.getBinding().cardDisaster.getVisibility());
        assertEquals(View.VISIBLE, vandalism.getBinding().btnUpdate.getVisibility());
        assertEquals(Arrays.asList("Vandalisme", "Jenis Alpro", "Kabel FO", "STO / Plaza", "STO Lembong", "Detail Lokasi", "Tiang 12",
                "Kapasitas", "48 core", "Satuan", "meter", "Kerugian", "Rp 5.000.000", "Pelapor", "Warga", "Status", "Lapor polisi"),
                Backend.texts(vandalism.getBinding().cardVandalism));
        assertEquals(View.VISIBLE, vandalism.getBinding().layoutRespondAction.getVisibility());

        DetailIncidentActivity disaster = open(tab, 1);
        assertEquals("Detail BENCANA ALAM", text(disaster.getBinding().tvTitle));
        assertEquals(View.GONE, disaster.getBinding().cardVandalism.getVisibility());
        assertEquals(Arrays.asList("Bencana Alam", "Jenis Bencana", "Banjir", "STO / Plaza", "Plaza Dago", "Pengaturan SDM", "2 regu",
                "Kebutuhan Logistik", "Pompa", "Estimasi Biaya", "Rp 2.000.000", "Klaim Asuransi", "Ya"),
                Backend.texts(disaster.getBinding().cardDisaster));
        assertEquals(View.VISIBLE, disaster.getBinding().layoutRespondAction.getVisibility());

        DetailIncidentActivity scan = open(tab, 2);
        // A checkpoint event adds the checkpoint name to the location line and has no incident
        // time row.
        assertEquals("CHECKPOINT SCAN", text(scan.getBinding().tvEventType));
        assertEquals(Arrays.asList("Witel - Sector - Nama Checkpoint", "Witel Bandung - Sektor Lembong - Pos Gerbang Utama"), location(scan));
        assertEquals(View.GONE, scan.getBinding().layoutRespondAction.getVisibility());
        assertEquals(View.GONE, scan.getBinding().layoutTimeIncident.getVisibility());

        DetailIncidentActivity report = open(tab, 3);
        assertEquals("REGULAR REPORT - Laporan situasi aman", text(report.getBinding().tvEventType));
        assertEquals(View.GONE, report.getBinding().cardVandalism.getVisibility());
        assertEquals(View.GONE, report.getBinding().cardDisaster.getVisibility());
        assertEquals(View.GONE, report.getBinding().layoutRespondAction.getVisibility());
        // No voice path was stored for this event, so the play button is hidden.
        assertEquals(View.GONE, report.getBinding().btnVoiceNote.getVisibility());

        DetailIncidentActivity sos = open(tab, 4);
        assertEquals("SOS", text(sos.getBinding().tvEventType));
        assertEquals(View.VISIBLE, sos.getBinding().layoutRespondAction.getVisibility());

        // indoor roles read the place by building: witel and building, a checkpoint by floor and building
        Backend.noTourNoEventsNoDrafts();
        Backend.storeEvent(6, 103, 1, "\"event_type_id\": 4, \"incident_id\": 1, \"building_id\": 2, \"notes\": \"Lobi\"");
        Backend.storeEvent(7, 103, 2, "\"event_type_id\": 1, \"checkpoint_id\": 11, \"notes\": \"Gerbang\"");
        IncidentFragment indoor = Backend.openIncidentTab(SecurityHomeJobTest.home("kapok-indoor"));
        assertEquals(Arrays.asList("Witel - Gedung", "Witel Bandung - Gedung STO Dago"), location(open(indoor, 0)));
        // For an indoor checkpoint the label order is floor then building, and the value uses the
        // checkpoint's own building, not the building of the event above.
        assertEquals(Arrays.asList("Lantai - Gedung", "Pos Gerbang Utama - Gedung STO Lembong"), location(open(indoor, 1)));
    }

    @Test
    public void aGuardLeaderRespondsWithARequiredNoteAndTheDetailAndListShowTheResponse() throws Exception {
        Backend.storeEvent(1, 101, 2, "\"event_type_id\": 4, \"incident_id\": 1, \"sector_id\": 1, \"notes\": \"Pintu gudang terbuka\"");
        SECHomeActivity home = SecurityHomeJobTest.home("kapok");
        IncidentFragment tab = Backend.openIncidentTab(home);
        // The card's answered marker is hidden while the event has no response; the same view is
        // checked again at the end.
        assertEquals(View.GONE, Backend.card(tab, 0).findViewById(2131296412).getVisibility());
        DetailIncidentActivity detail = open(tab, 0);

        // no note: the field shows the rule's message and nothing is asked
        Dialog before = ShadowDialog.getLatestDialog();
        // With an empty note the tap only marks the field; the unchanged latest dialog proves no
        // confirm sheet opened and no request was sent.
        detail.getBinding().btnRespond.performClick();
        Backend.assertRequired(detail.getBinding().etRespondNote);
        assertEquals(before, ShadowDialog.getLatestDialog());

        detail.getBinding().etRespondNote.setText("Sudah dicek, pintu dikunci");
        int from = Backend.server.requestLog().size();
        detail.getBinding().btnRespond.performClick();
        // The question names the event type, here INCIDENT.
        assertEquals("Apakah Anda yakin ingin merespon INCIDENT?", text(ShadowDialog.getLatestDialog().findViewById(2131297391)));
        confirm(before, 2131296377);
        // The response arrives through the refresh fetch, so the test waits for the response block
        // rather than for the POST.
        Backend.await(() -> detail.getBinding().layoutRespond.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.getBinding().layoutRespond.getVisibility());
        // Exactly two requests follow the confirm: the respond POST, then a GET that reloads the
        // event with the same whole-hour gmt offset used on open.
        assertEquals(Arrays.asList("POST /new/api/v2/security/tour/1/respond_kapok", "GET /api/v1/security/event/1?gmt="
                + TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000), Backend.server.requestLog().subList(from, Backend.server.requestLog().size()));
        assertEquals("Respon dari Agus Prasetyo", text(detail.getBinding().tvRespondName));
        assertEquals("Sudah dicek, pintu dikunci", text(detail.getBinding().tvRespondNote));
        assertEquals(View.GONE, detail.getBinding().layoutRespondAction.getVisibility());
        assertEquals("Submit respon berhasil!", ShadowToast.getTextOfLatestToast());
        // The respond sheet is dismissed once the response has succeeded.
        assertFalse(detail.getBottomSheetDialog().isShowing());

        // the incident tab, loaded again, marks the event as answered
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        SecurityHomeJobTest.choose(home, 1);
        tab = Backend.openIncidentTab(home);
        assertEquals(View.VISIBLE, Backend.card(tab, 0).findViewById(2131296412).getVisibility());
    }

    @Test
    public void aRefusedResponseIsToldAndTheRespondButtonComesBack() throws Exception {
        JsonObject event = Backend.storeEvent(1, 101, 2, "\"event_type_id\": 4, \"incident_id\": 1, \"sector_id\": 1, \"notes\": \"Pintu gudang terbuka\"");
        DetailIncidentActivity detail = open(Backend.openIncidentTab(SecurityHomeJobTest.home("kapok")), 0);
        // another guard leader answers first
        synchronized (Backend.server.store()) {
            event.addProperty("respond_name", "Hendra Wijaya");
            event.addProperty("respond_note", "Ditangani");
        }
        detail.getBinding().etRespondNote.setText("Saya cek");
        Dialog before = ShadowDialog.getLatestDialog();
        detail.getBinding().btnRespond.performClick();
        confirm(before, 2131296377);
        // On refusal the respond button comes back, so its visibility is the signal to stop
        // waiting.
        Backend.await(() -> detail.getBinding().btnRespond.getVisibility() == View.VISIBLE);
        assertEquals("Event sudah direspon", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.getBinding().btnRespond.getVisibility());
        // The loading overlay must be hidden again after the failure, or the screen would stay
        // blocked.
        assertEquals(View.GONE, ((View) detail.getBinding().loadingOverlay.n).getVisibility());
        // The refused POST did not overwrite the response stored first.
        assertEquals("Ditangani", event.get("respond_note").getAsString());
    }

    /** The reporter's vandalism report, opened from the incident tab, with the update sheet open. */
    private static DetailIncidentActivity updateSheet(JsonObject event) throws Exception {
        // Opened as the reporter's role, the update button shows and the respond controls are
        // hidden; the event argument is not read here.
        DetailIncidentActivity detail = open(Backend.openIncidentTab(SecurityHomeJobTest.home("security")), 0);
        assertEquals(View.VISIBLE, detail.getBinding().btnUpdate.getVisibility());
        assertEquals(View.GONE, detail.getBinding().layoutRespondAction.getVisibility());
        detail.getBinding().btnUpdate.performClick();
        // The update sheet is shown through the main looper, so it is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.getBottomSheetDialogUpdate().isShowing());
        return detail;
    }

    /** Sends the update sheet: its submit button, then "Ya" on the confirm sheet. */
    private static void sendUpdate(DetailIncidentActivity detail) {
        Dialog before = ShadowDialog.getLatestDialog();
        detail.updateBinding.btnSubmit.performClick();
        // The confirm sheet shares its text view with the respond flow but asks a submit question.
        assertEquals("Apakah Anda yakin ingin submit data?", text(ShadowDialog.getLatestDialog().findViewById(2131297391)));
        confirm(before, 2131296377);
    }

    @Test
    public void aVandalismReportIsUpdatedWithANoteAndPhotos() throws Exception {
        JsonObject event = Backend.storeEvent(1, 101, 5, "\"event_type_id\": 7, \"incident_id\": 3, \"sector_id\": 1, \"notes\": \"Kabel dipotong\","
                + " \"images\": [\"/files/event/a.jpg\"]");
        DetailIncidentActivity detail = updateSheet(event);
        // The update sheet opens with the event's current notes already filled in.
        assertEquals("Kabel dipotong", detail.updateBinding.dropData.getText().toString());
        Backend.pickPhoto(detail, detail.updateBinding.rvImages, detail.getUpdateImageList());
        detail.updateBinding.dropData.setText("Sudah dilaporkan ke polisi");
        sendUpdate(detail);
        Backend.await(() -> "Sudah dilaporkan ke polisi".equals(text(detail.getBinding().tvNotes)));
        assertEquals("Sudah dilaporkan ke polisi", text(detail.getBinding().tvNotes));

        synchronized (Backend.server.store()) {
            assertEquals("Sudah dilaporkan ke polisi", event.get("notes").getAsString());
            // One stored image plus the one photo picked in the sheet gives 2 images.
            assertEquals(2, event.getAsJsonArray("images").size());
            // The update also sends coordinates and keeps incident_id 3 from the original report.
            assertEquals(Arrays.asList("-6.9175", "107.6103", "3"), Arrays.asList(event.get("lat").getAsString(),
                    event.get("long").getAsString(), event.get("incident_id").getAsString()));
        }
        assertEquals("Berhasil memperbarui data incident", ShadowToast.getTextOfLatestToast());
        // The sheet's progress text ends at "100.0%" once the upload has finished.
        assertEquals("100.0%", text(detail.updateBinding.viewFlipper.progressText));
        assertFalse(detail.getBottomSheetDialogUpdate().isShowing());
        assertEquals(2, detail.getBinding().rvImages.getAdapter().getItemCount());
        assertNotEquals("-", text(detail.getBinding().tvUpdatedAt));

        // once updated, opening the sheet again warns first
        detail.getBinding().btnUpdate.performClick();
        assertEquals("Anda sudah update data lapor ke pihak berwajib, anda akan mengupdate data lagi jika submit",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedUpdateUnlocksTheSheetAndKeepsTheReport() throws Exception {
        JsonObject event = Backend.storeEvent(1, 101, 5, "\"event_type_id\": 7, \"incident_id\": 3, \"sector_id\": 1, \"notes\": \"Kabel dipotong\"");
        DetailIncidentActivity detail = updateSheet(event);
        // Empty notes make the server refuse the update, and the sheet must recover from that.
        detail.updateBinding.dropData.setText("");
        sendUpdate(detail);
        // Re-enabling the submit button is the signal that the failure has been handled.
        Backend.await(() -> detail.updateBinding.btnSubmit.isEnabled());
        assertTrue(detail.updateBinding.btnSubmit.isEnabled());
        assertEquals(View.GONE, ((View) detail.updateBinding.loadingView.loadingOverlay).getVisibility());
        assertFalse(detail.getBottomSheetDialogUpdate().isShowing());
        // Neither the screen nor the stored event takes the refused notes.
        assertEquals("Kabel dipotong", text(detail.getBinding().tvNotes));
        synchronized (Backend.server.store()) {
            assertEquals("Kabel dipotong", event.get("notes").getAsString());
        }
    }

    @Test
    public void thePlayButtonPlaysTheVoiceEvidenceToItsEnd() throws Exception {
        Backend.storeEvent(1, 101, 2, "\"event_type_id\": 4, \"incident_id\": 1, \"sector_id\": 1, \"notes\": \"Pintu gudang terbuka\","
                + " \"voice\": \"/files/event/v.mp3\"");
        DetailIncidentActivity detail = open(Backend.openIncidentTab(SecurityHomeJobTest.home("kapok")), 0);
        String voice = Backend.server.baseUrl() + "/files/event/v.mp3";
        // Registers a 3000 ms clip for the voice URL; ShadowMediaPlayer needs media info for a
        // data source before it can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        assertEquals(View.VISIBLE, detail.getBinding().btnVoiceNote.getVisibility());
        detail.getBinding().btnVoiceNote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(voice), shadowOf(detail.mediaPlayer).getDataSource());
        // Moves the clock past the clip's 3 seconds so the completion callback runs and playback
        // ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(detail.mediaPlayer.isPlaying());
        // On completion the button's tint returns to the idle colour.
        assertEquals(detail.getColor(R.color.material_api), detail.getBinding().btnVoiceNote.getBackgroundTintList().getDefaultColor());

        // played again and tapped while playing, it stops
        detail.getBinding().btnVoiceNote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.mediaPlayer.isPlaying());
        // A tap during playback releases the player and clears the field to null instead of
        // pausing it.
        detail.getBinding().btnVoiceNote.performClick();
        assertNull(detail.mediaPlayer);
    }
}
