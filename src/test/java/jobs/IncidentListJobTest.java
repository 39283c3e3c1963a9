/*
 * Robolectric tests of the IncidentFragment event list. They check the exact list requests the tab
 * sends, a page size of 15 with page 2 loaded on scrolling, and the card texts and images. They
 * also cover voice playback, opening an event's detail, a search that waits 2 s after the last
 * change and a date filter that toggles. A second test covers a page that fails after the token is
 * revoked and a role whose day is empty. Helpers filter the server's request log down to list
 * calls made after a given index, so each step asserts only the requests it caused.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.incident.IncidentFragment;
import app.model.ItemIncident;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

/** The incident tab's event list: 15 a page with more on scrolling, cards, debounced search, date filter, detail and voice. */
public class IncidentListJobTest extends JobTest {
    /**
     * requests() strips this prefix, leaving the query string that follows gmt=.
     */
    private static final String LIST = "GET /new/client/api/v1/security/event?gmt=";

    @Before
    public void noTourNoEventsNoDrafts() {
        Backend.noTourNoEventsNoDrafts();
    }

    /**
     * Builds the relative time label the test expects for an event a given number of minutes old.
     * The minutes are capped at those elapsed since midnight. Zero gives "Baru saja", under 60
     * gives minutes and 60 or more gives whole hours. At 10:00, ago(61) gives 61, so "1 jam yang
     * lalu". At 00:30 it is capped to 30, giving "30 menit yang lalu".
     */
    private static String ago(int minutesAgo) {
        Calendar now = Calendar.getInstance();
        int minutes = Math.min(minutesAgo, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
        return minutes == 0 ? "Baru saja" : minutes < 60 ? minutes + " menit yang lalu" : minutes / 60 + " jam yang lalu";
    }

    /**
     * Returns the list requests logged from index from onward, with LIST removed. An empty result
     * means the step sent no list request.
     */
    private static List<String> requests(int from) {
        List<String> log = Backend.server.requestLog();
        List<String> out = new ArrayList<>();
        for (String request : log.subList(from, log.size())) {
            if (request.startsWith(LIST)) {
                out.add(request.substring(LIST.length()));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> notes(IncidentFragment tab) {
        List<String> out = new ArrayList<>();
        for (Object row : tab.adapterIncident.items) {
            out.add(((ItemIncident) row).notes);
        }
        return out;
    }

    @Test
    public void eventsOfTodayComePagedAsCardsSearchedAndFilteredByDate() throws Exception {
        // Events 1 to 3 and the fourteen patrols make the 17 events of today that the list shows:
        // 15 on page 1 and 2 on page 2. Event 1 carries two images and a voice note.
        Backend.storeEvent(1, 101, 0, "\"event_type_id\": 4, \"incident_id\": 1, \"sector_id\": 1, \"notes\": \"Pintu gudang terbuka\","
                + " \"images\": [\"/files/event/a.jpg\", \"/files/event/b.jpg\"], \"voice\": \"/files/event/a.mp3\"");
        Backend.storeEvent(2, 101, 5, "\"event_type_id\": 3, \"regular_report_id\": 1, \"building_id\": 1, \"notes\": \"Situasi aman terkendali\"");
        Backend.storeEvent(3, 101, 61, "\"event_type_id\": 1, \"checkpoint_id\": 11, \"notes\": \"Gerbang terkunci\"");
        // The patrols are 62 to 75 minutes old, so they sort after the first three events.
        for (int i = 0; i < 14; i++) {
            Backend.storeEvent(10 + i, 102, 62 + i, "\"event_type_id\": 4, \"incident_id\": 2, \"notes\": \"Patroli " + i + "\"");
        }
        Backend.storeEvent(30, 103, 1, "\"event_type_id\": 4, \"incident_id\": 1, \"building_id\": 2, \"notes\": \"Lobi indoor\"");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        yesterday.set(Calendar.MINUTE, 30);
        // An event yesterday at 12:30 only shows once the date filter picks yesterday.
        Backend.storeEvent(31, 101, yesterday.getTime(), "\"event_type_id\": 4, \"incident_id\": 2, \"notes\": \"Genset kemarin\"");

        // The log size before opening the tab, so requests(from) sees only what opening causes.
        int from = Backend.server.requestLog().size();
        Backend.location(-6.9175, 107.6103, false);
        IncidentFragment tab = Backend.openIncidentTab(SecurityHomeJobTest.home("security"));
        String gmt = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Opening sends exactly one request: page 1 of 15, today's date and an empty search.
        assertEquals(Arrays.asList(gmt + "&is_indoor=0&page=1&limit=15&date=" + today + "&search_like="), requests(from));
        assertEquals(15, tab.adapterIncident.getItemCount());

        View first = Backend.card(tab, 0);
        assertEquals(Arrays.asList("INCIDENT - Pencurian", "Witel Bandung - Sektor Lembong", "Pintu gudang terbuka", "Baru saja"),
                Backend.texts(first).subList(0, 4));
        // The two images of event 1 fill this FrameLayout with two children.
        assertEquals(2, ((FrameLayout) first.findViewById(2131296633)).getChildCount());
        assertEquals(Arrays.asList("REGULAR REPORT - Laporan situasi aman", "Witel Bandung - Sektor Lembong", "Situasi aman terkendali", ago(5)),
                Backend.texts(Backend.card(tab, 1)).subList(0, 4));
        // Event 2 has no voice, so its card hides the view that plays voice notes on event 1.
        assertEquals(View.GONE, Backend.card(tab, 1).findViewById(2131296409).getVisibility());
        assertEquals(Arrays.asList("CHECKPOINT SCAN", "Witel Bandung - Sektor Lembong - Pos Gerbang Utama", "Gerbang terkunci", ago(61)),
                Backend.texts(Backend.card(tab, 2)).subList(0, 4));

        // the play button plays the voice note, a second tap stops it
        String voice = Backend.server.baseUrl() + "/files/event/a.mp3";
        // Registers a 3000 ms clip at the voice URL so that the shadow MediaPlayer can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Backend.card(tab, 0).findViewById(2131296409).performClick();
        // Preparing completes on the main looper, so the looper must run before isPlaying can be
        // true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.adapterIncident.mediaPlayer.isPlaying());
        Backend.card(tab, 0).findViewById(2131296409).performClick();
        // The second tap stops playback and leaves the adapter without a player.
        assertNull(tab.adapterIncident.mediaPlayer);

        // a card opens the event's detail
        Backend.card(tab, 2).performClick();
        Intent detail = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(DetailIncidentActivity.class.getName(), detail.getComponent().getClassName());
        // The third card is event 3, whose id is passed to the detail screen.
        assertEquals(3, detail.getIntExtra("idIncident", 0));
        Backend.open(detail, DetailIncidentActivity.class);

        // scrolling to the end asks for page 2
        from = Backend.server.requestLog().size();
        RecyclerView list = tab.requireView().findViewById(2131297178);
        // At most 10 scrolls of 2000 px, stopping once the second page has brought the count to
        // 17.
        for (int i = 0; i < 10 && tab.adapterIncident.getItemCount() < 17; i++) {
            list.scrollBy(0, 2000);
            Backend.awaitEvents(tab);
        }
        // Scrolling sent exactly one request, for page 2.
        assertEquals(Arrays.asList(gmt + "&is_indoor=0&page=2&limit=15&date=" + today + "&search_like="), requests(from));
        assertEquals(17, tab.adapterIncident.getItemCount());

        // the search asks once, 2 s after the last key
        from = Backend.server.requestLog().size();
        SearchView search = tab.requireView().findViewById(2131297206);
        search.setQuery("patroli", false);
        // The second query comes 1500 ms after the first and restarts the wait. After a further
        // 1999 ms nothing has been sent, and the last 1 ms sends one request for "patroli 1", with
        // the space encoded as %20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        search.setQuery("patroli 1", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(Arrays.asList(), requests(from));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Backend.awaitEvents(tab);
        assertEquals(Arrays.asList(gmt + "&is_indoor=0&page=1&limit=15&date=" + today + "&search_like=patroli%201"), requests(from));
        // Five patrols match: 1, 10, 11, 12 and 13.
        assertEquals(Arrays.asList("Patroli 1", "Patroli 10", "Patroli 11", "Patroli 12", "Patroli 13"), notes(tab));
        // Clearing the query and waiting 2 s reloads today's unfiltered list before the date
        // filter step.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.awaitEvents(tab);

        // the date filter shows another day; tapped again, today comes back
        from = Backend.server.requestLog().size();
        View filter = tab.requireView().findViewById(2131296389);
        filter.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks yesterday's date and confirms with the positive button.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.awaitEvents(tab);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(yesterday.getTime());
        assertEquals(Arrays.asList(gmt + "&is_indoor=0&page=1&limit=15&date=" + day + "&search_like="), requests(from));
        assertEquals(Arrays.asList("Genset kemarin"), notes(tab));
        // An event from another day shows its date and time, not a relative label.
        assertEquals(new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(yesterday.getTime()), Backend.texts(Backend.card(tab, 0)).get(3));
        assertTrue(tab.isDateFilterActive);
        // A second tap on the filter drops it and reloads today.
        filter.performClick();
        Backend.awaitEvents(tab);
        assertFalse(tab.isDateFilterActive);
        // Today's first page of 15 is back.
        assertEquals(15, tab.adapterIncident.getItemCount());
    }

    @Test
    public void aFailedPageKeepsTheRowsShownAndAnEmptyDayShowsTheEmptyView() throws Exception {
        // Sixteen events make page 1 full, with one event left for page 2.
        for (int i = 0; i < 16; i++) {
            Backend.storeEvent(40 + i, 101, i, "\"event_type_id\": 4, \"incident_id\": 1, \"notes\": \"Ronda " + i + "\"");
        }
        IncidentFragment tab = Backend.openIncidentTab(SecurityHomeJobTest.home("security"));
        assertEquals(15, tab.adapterIncident.getItemCount());
        // the session ended on the server: the next page fails, the rows shown stay
        synchronized (Backend.server.store()) {
            // With the token revoked, the page 2 request fails.
            Backend.server.store().revokeToken(Backend.session().getString("token", null));
        }
        RecyclerView list = tab.requireView().findViewById(2131297178);
        int from = Backend.server.requestLog().size();
        // Scrolls at most 10 times until a list request appears in the log.
        for (int i = 0; i < 10 && requests(from).isEmpty(); i++) {
            list.scrollBy(0, 2000);
            Backend.awaitEvents(tab);
        }
        // The request that failed was for page 2.
        assertTrue(requests(from).get(0).contains("&page=2&"));
        assertEquals("Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", ShadowToast.getTextOfLatestToast());
        assertEquals(15, tab.adapterIncident.getItemCount());
        // The rows are ordered newest first and Ronda i is i minutes old, so index 14 still holds
        // Ronda 14.
        assertEquals("Ronda 14", ((ItemIncident) tab.adapterIncident.items.get(14)).notes);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The security-indoor role gets no events for today, so the list is hidden and the empty
        // view shows.
        IncidentFragment empty = Backend.openIncidentTab(SecurityHomeJobTest.home("security-indoor"));
        assertEquals(0, empty.adapterIncident.getItemCount());
        assertEquals(View.GONE, empty.requireView().findViewById(2131297178).getVisibility());
        assertEquals(View.VISIBLE, empty.requireView().findViewById(2131296883).getVisibility());
    }
}
