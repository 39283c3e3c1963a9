/*
 * Drives the supervisors' Adjustment tab end to end against the stub backend that Backend starts,
 * reaching it through the login, hub and security home as a user would. The helpers work together:
 * settle waits out each list load, requests reads the server's request log from a mark taken
 * before an action, and card lays out and scrolls the list to bind a row. Tests that change the
 * shared store lock it while they do so, and where a test adds a row, a finally block takes that
 * row out again so the other tests see the usual data. Waits come from Backend.await, which gives
 * up after 5 s without failing, so the assertions that follow are what fail a test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.adjustment.AdjustmentItem;
import app.incident.AdjustmentFragment;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The supervisors' Adjustment tab: the paged, searchable list, the evidence photo, reject and approve with a note. */
public class AdjustmentJobTest extends JobTest {
    /**
     * Prefix of the list call as the request log records it; each check appends the query, for
     * example LIST + "page=1&limit=15&search_like=".
     */
    private static final String LIST = "GET /new/api/v1/security/adjustment-checklist?";
    /**
     * Compared exactly with the latest toast, so the newline and spaces must match.
     */
    private static final String FAILED = "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi";

    /** The Adjustment tab as the user reaches it (hub → security → Adjustment), its first page shown. */
    private static AdjustmentFragment tab(String username) throws Exception {
        // The index passed to choose selects the Adjustment tab; the first page is answered on
        // other threads, so the returned tab is only usable after settle.
        AdjustmentFragment tab = (AdjustmentFragment) SecurityHomeJobTest.choose(SecurityHomeJobTest.home(username), 4);
        settle(tab);
        return tab;
    }

    @SuppressWarnings("unchecked")
    private static List<AdjustmentItem> rows(AdjustmentFragment tab) {
        // The adapter's items also hold loading rows whose id is null, which settle relies on.
        return (ArrayList<AdjustmentItem>) tab.adapter.items;
    }

    /** Runs queued work, then waits until the loading row that a request adds has gone with its answer. */
    private static void settle(AdjustmentFragment tab) throws InterruptedException {
        // Idling first runs posted work, such as adding the loading row, before the wait starts
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        // Holds when every row has an id, which is also true for an empty list.
        Backend.await(() -> rows(tab).stream().allMatch(row -> row.id != null));
    }

    private static List<String> requests(int from) {
        // The log is shared and keeps growing; from must be a size read from it earlier.
        List<String> log = Backend.server.requestLog();
        List<String> out = new ArrayList<>();
        for (String request : log.subList(from, log.size())) {
            // Photo downloads are dropped so that checks compare only the API calls.
            if (!request.startsWith("GET /files/")) {
                out.add(request);
            }
        }
        return out;
    }

    /** The card at a position, scrolled into view. */
    private static View card(AdjustmentFragment tab, int position) {
        // Item lays the list out at 1080 x 1920 and scrolls, so rows far down get a bound view
        // too.
        return Backend.item(tab.binding.recyclerView, position);
    }

    private static int firstWaiting(AdjustmentFragment tab) {
        for (int i = 0; i < rows(tab).size(); i++) {
            // Status 0 is the waiting state, as the seeded row's "adjustment_status_id": 0 with
            // "status": "waiting" shows.
            if (rows(tab).get(i).statusId == 0) {
                return i;
            }
        }
        // Fails the test clearly when the data has no request left to decide.
        throw new AssertionError("no waiting request left");
    }

    /** Waits for the decision (sent with that method) and the list's reload (with that query) that follows it, the only requests since from. */
    private static void assertDecidedAndReloaded(AdjustmentFragment tab, int from, String method, String reload) throws InterruptedException {
        // Exactly two: the decision and then the reload; settle then lets the reloaded rows
        // replace the loading row.
        Backend.await(() -> requests(from).size() == 2);
        settle(tab);
        // The order is checked too, so the reload must come after the decision.
        assertEquals(Arrays.asList(method + " /new/api/v1/security/adjustment-status", LIST + reload), requests(from));
    }

    /** Checks the decision that the server keeps on the request: its status, the approver's note and the approver. */
    private static void assertKept(int id, int status, String note, int approver) {
        // A deep copy taken under the store's lock, so server threads cannot change it during the
        // checks.
        JsonObject kept = Backend.copyOf("adjustments", id);
        assertEquals(status, kept.get("adjustment_status_id").getAsInt());
        assertEquals(note, kept.get("adjustment_approver_note").getAsString());
        assertEquals(approver, kept.get("approve_worker_id").getAsInt());
    }

    @Test
    public void adminListsEveryAreaNewestFirstFifteenAPageWithMoreOnScrolling() throws Exception {
        Store store = Backend.server.store();
        SimpleDateFormat api = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        api.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 125 minutes ago in UTC, in the API's format; the card shows it as "2 Jam Yang Lalu", so
        // the whole hours are shown.
        String now = api.format(new Date(System.currentTimeMillis() - 125 * 60_000L));
        JsonObject recent = JsonParser.parseString("{\"id\": 99, \"isindoor\": 0, \"startdate\": \"-\", \"enddate\": \"-\","
                + " \"evidence\": \"/files/adjustment/bukti-99.jpg\", \"adjustment_reason\": \"Kunci pos barat hilang\","
                + " \"adjustment_status_id\": 0, \"adjustment_approver_note\": null, \"created_at\": \"" + now + "\","
                + " \"updated_at\": \"" + now + "\", \"status\": \"waiting\", \"unit_id\": 2, \"submit_worker_id\": 103,"
                + " \"approve_worker_id\": null}").getAsJsonObject();
        // The server's threads read the store, so additions happen under its lock.
        synchronized (store) {
            store.list("adjustments").add(recent);
        }
        try {
            // Marked before the tab opens, so the first page's request counts; contains is used
            // because opening the home sends other requests as well.
            int from = Backend.server.requestLog().size();
            AdjustmentFragment tab = tab("admin");
            assertTrue(requests(from).contains(LIST + "page=1&limit=15&search_like="));
            // Fifteen rows is the page limit in the query.
            assertEquals(15, rows(tab).size());

            View newest = card(tab, 0);
            assertEquals(Arrays.asList("Kunci pos barat hilang", "Siti Rahma", "Regional 4 • Area Jawa Tengah", "2 Jam Yang Lalu",
                    "Status : ", "Menunggu", "Tolak", "Setujui"), Backend.texts(newest));
            // Tapping the view with this id on the newest card opens the photo viewer; its url is
            // the server's base URL followed by the stored evidence path.
            newest.findViewById(2131296457).performClick();
            Intent photo = shadowOf(tab.requireActivity()).getNextStartedActivity();
            assertEquals(ViewImageActivity.class.getName(), photo.getComponent().getClassName());
            assertEquals(Backend.server.baseUrl() + "/files/adjustment/bukti-99.jpg", photo.getStringExtra("urlImage"));

            // id 15 (6 newer ones before it) was approved with a note: no buttons any more
            List<String> approved = Backend.texts(card(tab, 6));
            assertEquals(Arrays.asList("Ponsel rusak, memakai ponsel rekan", "Budi Santoso", "Disetujui, ganti ponsel segera",
                    "Regional 3 • Area Jawa Barat"), approved.subList(0, 4));
            // Element 4 is skipped and not checked.
            assertEquals(Arrays.asList("Status : ", "Disetujui", "Dewi Lestari"), approved.subList(5, approved.size()));

            RecyclerView list = tab.binding.recyclerView;
            // Forty scrolls of 400 px each, settling after every step so each page finishes
            // loading before the next scroll.
            for (int i = 0; i < 40; i++) {
                list.scrollBy(0, 400);
                settle(tab);
            }
            // 15 from page 1 plus 6 from page 2; page 3 was still requested but added no rows.
            assertEquals(21, rows(tab).size());
            List<String> more = requests(from);
            assertEquals(Arrays.asList(LIST + "page=2&limit=15&search_like=", LIST + "page=3&limit=15&search_like="),
                    more.subList(more.size() - 2, more.size()));
        } finally {
            synchronized (store) {
                store.list("adjustments").remove(store.list("adjustments").size() - 1);
            }
        }
    }

    @Test
    public void areaUserSeesOwnAreaAndSearchAsksOnceTwoSecondsAfterTheLastKey() throws Exception {
        int from = Backend.server.requestLog().size();
        AdjustmentFragment tab = tab("area");
        // The area user's query carries area_id=1, which the admin's lacks.
        assertTrue(requests(from).contains(LIST + "page=1&limit=15&area_id=1&search_like="));
        SearchView search = tab.binding.searchView;

        from = Backend.server.requestLog().size();
        search.setQuery("ban", false);
        // The second query comes 1500 ms after the first, so the delay restarts and the first
        // query is never sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        search.setQuery("banjir di", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        // 1999 ms after the last key, nothing has gone out yet.
        assertEquals(Arrays.asList(), requests(from));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        settle(tab);
        // One request, with the last text only; the space is sent as "+".
        assertEquals(Arrays.asList(LIST + "page=1&limit=15&area_id=1&search_like=banjir+di"), requests(from));
        assertEquals(1, rows(tab).size());
        assertEquals("Terlambat check-in karena banjir di jalan", rows(tab).get(0).title);

        // the genset test was in the other area: nothing found, the empty view shows
        search.setQuery("genset", false);
        // Two seconds is the full delay, so the search goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(tab);
        assertEquals(0, rows(tab).size());
        // With no rows, the list hides and the empty view takes its place.
        assertEquals(View.GONE, tab.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.emptyView.getVisibility());
    }

    @Test
    public void rejectNeedsANoteThenTheServerKeepsItTheListReloadsAndTheSheetTells() throws Exception {
        AdjustmentFragment tab = tab("area");
        int at = firstWaiting(tab);
        int id = rows(tab).get(at).id;
        card(tab, at).findViewById(2131296413).performClick();
        // The dialog held in loadingDialog is showing once reject is tapped.
        assertTrue(tab.loadingDialog.isShowing());

        int from = Backend.server.requestLog().size();
        // A note of spaces only counts as empty: an error shows, the dialog stays and nothing is
        // sent.
        tab.rejectNoteBinding.noteInput.setText("   ");
        tab.rejectNoteBinding.submitButton.performClick();
        assertEquals("Kolom ini wajib diisi", tab.rejectNoteBinding.noteInput.getError().toString());
        assertTrue(tab.loadingDialog.isShowing());
        assertEquals(Arrays.asList(), requests(from));

        // The spaces around the note are trimmed before it is sent, as the kept value below shows.
        tab.rejectNoteBinding.noteInput.setText("  Tidak ada bukti foto ");
        tab.rejectNoteBinding.submitButton.performClick();
        assertDecidedAndReloaded(tab, from, "PUT", "page=1&limit=15&area_id=1&search_like=");
        // Status 2 is a rejection; 106 is the approver recorded for the area user.
        assertKept(id, 2, "Tidak ada bukti foto", 106);

        // The same dialog field now holds the result sheet; texts are read from its root view.
        List<String> sheet = Backend.texts(tab.loadingDialog.findViewById(2131296362).getRootView());
        assertTrue(tab.loadingDialog.isShowing());
        assertEquals(Arrays.asList("Penyesuaian sudah di Tolak", "Anda sudah menolak penyesuaian, Terimakasih.", "Oke"), sheet);
        List<String> card = Backend.texts(card(tab, at));
        assertTrue(card.containsAll(Arrays.asList("Tidak ada bukti foto", "Ditolak", "Yusuf Hidayat")));
        // Whole strings are compared, so "Ditolak" does not match "Tolak"; the reject button is
        // gone.
        assertFalse(card.contains("Tolak"));
        tab.loadingDialog.findViewById(2131296362).performClick();
        assertFalse(tab.loadingDialog.isShowing());
    }

    @Test
    public void approvePostsStatusOneAndTheCardShowsItApproved() throws Exception {
        AdjustmentFragment tab = tab("admin");
        int at = firstWaiting(tab);
        int id = rows(tab).get(at).id;
        card(tab, at).findViewById(2131296416).performClick();
        tab.approveNoteBinding.noteInput.setText("Sesuai jadwal pos");
        int from = Backend.server.requestLog().size();
        tab.approveNoteBinding.submitButton.performClick();
        // Unlike reject, the dialog closes right away, before the server answers.
        assertFalse(tab.loadingDialog.isShowing());
        assertDecidedAndReloaded(tab, from, "POST", "page=1&limit=15&search_like=");
        // Status 1 is an approval; 104 is the approver recorded for the admin.
        assertKept(id, 1, "Sesuai jadwal pos", 104);
        List<String> card = Backend.texts(card(tab, at));
        assertTrue(card.containsAll(Arrays.asList("Sesuai jadwal pos", "Disetujui", "Dewi Lestari")));
        assertFalse(card.contains("Setujui"));
    }

    @Test
    public void failedAnswersHideTheLoadingAndSaySo() throws Exception {
        AdjustmentFragment tab = tab("admin");
        int at = firstWaiting(tab);
        int id = rows(tab).get(at).id;
        Store store = Backend.server.store();
        synchronized (store) {
            // The row is decided in the store behind the app's back, so the app still shows it as
            // waiting.
            store.byId("adjustments", id).addProperty("adjustment_status_id", 2);
        }
        // another supervisor decided it meanwhile: the server refuses, the list stays as it was
        card(tab, at).findViewById(2131296416).performClick();
        tab.approveNoteBinding.noteInput.setText("Sesuai");
        int from = Backend.server.requestLog().size();
        ShadowToast.reset();
        tab.approveNoteBinding.submitButton.performClick();
        Backend.await(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        // The loading view hides again after the failure.
        assertEquals(View.GONE, ((View) tab.binding.loadingInclude.n).getVisibility());
        // Only the decision went out: a failed decision triggers no reload.
        assertEquals(Arrays.asList("POST /new/api/v1/security/adjustment-status"), requests(from));

        // a list that cannot load (the session ended) drops its loading row and shows the empty view
        ShadowToast.reset();
        synchronized (store) {
            // Revoking the session's token makes the next list call fail.
            store.revokeToken(Backend.session().getString("token", null));
        }
        tab.binding.searchView.setQuery("ponsel", false);
        // The search delay elapses, so the list call is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        settle(tab);
        // The loading row is removed even though no answer arrived.
        assertEquals(0, rows(tab).size());
        assertEquals(View.VISIBLE, tab.binding.emptyView.getVisibility());
    }

    @Test
    public void sosShowsDuringATourAndOpensOnTheSecondTap() throws Exception {
        SECHomeActivity home = SecurityHomeJobTest.home("area");
        // With no tour_id in the session, the tab hides SOS.
        assertEquals(View.GONE, ((AdjustmentFragment) SecurityHomeJobTest.choose(home, 4)).binding.sosLayout.getVisibility());
        // a tour started (check-in keeps its id in the session): the tab, opened again, offers SOS
        Backend.session().edit().putInt("tour_id", 7).commit();
        SecurityHomeJobTest.choose(home, 5);
        AdjustmentFragment tab = (AdjustmentFragment) SecurityHomeJobTest.choose(home, 4);
        View sos = tab.binding.sosLayout;
        assertEquals(View.VISIBLE, sos.getVisibility());
        // The helper checks the toast on the first tap, the SOS screen on the second, and nothing
        // on a third.
        Backend.tapSosTwice(sos, tab.requireActivity());
    }
}
