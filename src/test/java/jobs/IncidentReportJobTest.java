package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.incident.IncidentFragment;
import app.security.DraftViewModel;
import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the incident report (type 4) from the incident tab's menu: pickers, date-time, notes, photo, voice, location, confirm, POST; the list shows it. */
@RunWith(RobolectricTestRunner.class)
public class IncidentReportJobTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.endTours();
        synchronized (Backend.server.store()) {
            Backend.server.store().list("events").getAsJsonArray().asList().clear();
        }
        DraftViewModel.getDatabase(RuntimeEnvironment.getApplication()).draftDao().deleteAllDrafts();
    }

    static JsonObject lastEvent() {
        synchronized (Backend.server.store()) {
            JsonArray events = Backend.server.store().list("events");
            return events.size() == 0 ? null : events.get(events.size() - 1).getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void kapokReportsAnIncidentWithSectorTypeTimePhotoAndVoiceAndTheListShowsIt() throws Exception {
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment tab = Backend.incidentTab("kapok", "Sektor Lembong, Witel Bandung");
        Intent started = Backend.openReportMenu(tab, 2131296613);
        assertEquals(AddIncidentActivity.class.getName(), started.getComponent().getClassName());
        AddIncidentActivity form = Backend.open(started, AddIncidentActivity.class);
        Backend.await(() -> form.latitude != null);
        assertEquals(View.VISIBLE, form.binding.llVoiceButton.getVisibility());
        assertEquals(View.GONE, form.binding.llPhotoButton.getVisibility());

        form.binding.textView4.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.pick(ShadowDialog.getLatestDialog(), "Sektor Dago, Witel Bandung");
        form.binding.textView3.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Kebakaran");
        assertTrue(Backend.server.requestLog().contains("GET /new/api/v1/security/incident?type=4&limit=1000"));
        form.binding.textView5.performClick();
        Backend.pickNow();
        String when = form.binding.textView5.getText().toString();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()) + ":00", when);
        form.binding.etDescription.setText("Api kecil di ruang genset");
        Backend.pickPhoto(form, form.binding.tbPhotoRecycler, form.photoList);
        form.binding.btnRecordVoice.performClick();
        Backend.recordVoiceNote(form);

        form.binding.btnSubmit.performClick();
        assertEquals("Apakah Anda yakin ingin submit incident?", ((TextView) form.dialogBinding.queue).getText().toString());
        ((View) form.dialogBinding.store).performClick();
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("refresh", false));

        JsonObject event = lastEvent();
        assertEquals(4, event.get("event_type_id").getAsInt());
        assertEquals(2, event.get("incident_id").getAsInt());
        assertEquals(2, event.get("sector_id").getAsInt());
        assertEquals(-6.9175, event.get("lat").getAsDouble(), 1e-9);
        assertEquals(107.6103, event.get("long").getAsDouble(), 1e-9);
        assertEquals("Api kecil di ruang genset", event.get("notes").getAsString());
        assertEquals(when, event.get("time_incident").getAsString());
        byte[] photo = Backend.server.store().file(event.getAsJsonArray("images").get(0).getAsString());
        assertTrue(photo.length <= 100_000 && (photo[0] & 0xff) == 0xff && (photo[1] & 0xff) == 0xd8);
        assertArrayEquals(Files.readAllBytes(form.voiceFile.toPath()), Backend.server.store().file(event.get("voice").getAsString()));
        assertTrue(DraftViewModel.getDatabase(form).draftDao().getAllDrafts().isEmpty());

        Backend.returnResult(tab.requireActivity(), started, form);
        Backend.awaitEvents(tab);
        assertEquals(1, tab.adapterIncident.getItemCount());
        View card = IncidentListJobTest.card(tab, 0);
        assertEquals(Arrays.asList("INCIDENT - Kebakaran", "Witel Bandung - Sektor Dago", "Api kecil di ruang genset", "Baru saja"),
                IncidentListJobTest.texts(card).subList(0, 4));
        assertEquals(View.VISIBLE, card.findViewById(2131296409).getVisibility());
    }

    @Test
    public void missingLocationPhotoOrFieldsAreRefusedAndAServerRefusalKeepsTheFormOpen() throws Exception {
        Backend.location(-6.8851, 107.6136, false);
        IncidentFragment tab = Backend.incidentTab("security-indoor", "Gedung STO Dago");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        AddIncidentActivity form = Backend.open(Backend.openReportMenu(tab, 2131296613), AddIncidentActivity.class);
        assertEquals(View.VISIBLE, form.binding.llPhotoButton.getVisibility());
        form.binding.btnSubmit.performClick();
        assertEquals("Tidak bisa mendapatkan lokasi, pastikan gps anda sudah aktif!", ShadowToast.getTextOfLatestToast());

        // the guard allows location: the fix comes
        String[] location = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        form.onRequestPermissionsResult(111, location, new int[]{0, 0});
        Backend.location(-6.8851, 107.6136, false);
        Backend.await(() -> form.latitude != null);
        form.binding.btnSubmit.performClick();
        assertEquals("Anda harus mengisi foto terlebih dahulu!", ShadowToast.getTextOfLatestToast());

        Backend.pickPhoto(form, form.binding.tbPhotoRecycler, form.photoList);
        form.binding.btnSubmit.performClick();
        String required = form.getString(R.string.required_field);
        for (TextView field : new TextView[]{form.binding.textView2, form.binding.textView3, form.binding.textView5, form.binding.etDescription}) {
            assertEquals(required, String.valueOf(field.getError()));
        }
        assertFalse(form.bottomSheetDialog.isShowing());

        form.binding.textView2.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Gedung STO Dago");
        form.binding.textView3.performClick();
        Backend.pick(ShadowDialog.getLatestDialog(), "Pencurian");
        form.binding.textView5.performClick();
        Backend.pickNow();
        form.binding.etDescription.setText("Kabel lobi hilang");
        form.binding.btnSubmit.performClick();
        assertTrue(form.bottomSheetDialog.isShowing());
        // the tour ended meanwhile: the server refuses, the form stays open for another try, its draft dropped
        Backend.endTours();
        ((View) form.dialogBinding.store).performClick();
        assertFalse(form.binding.btnSubmit.isEnabled());
        Backend.await(() -> form.binding.btnSubmit.isEnabled());
        assertEquals(View.GONE, ((View) form.binding.layoutLoading.container).getVisibility());
        assertFalse(form.isFinishing());
        assertNull(lastEvent());
        assertTrue(DraftViewModel.getDatabase(form).draftDao().getAllDrafts().isEmpty());
    }
}
