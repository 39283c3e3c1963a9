/*
 * Robolectric tests of ChooseFiturActivity, the feature hub. They check its profile header and the
 * four GET requests it makes on load. They also cover a pull to refresh, and a version check that
 * either opens the security home and registers the device or blocks entry with a non-cancelable
 * update dialog. The remaining tests cover the SOP link and logout with and without drafts. Each
 * change to the server store happens under the store's lock and is undone in a finally block, so
 * tests running later see the original data.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.security.DraftViewModel;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The feature hub's profile and loads, the version gate with the push token, the SOP document, logout. */
public class HubJobTest extends JobTest {

    /**
     * Looks a user up in the server store by username. Callers lock the store whenever they change
     * the returned object.
     */
    private static JsonObject user(String username) {
        return Backend.server.store().userByUsername(username);
    }

    @Test
    public void hubShowsTheProfileAndPullToRefreshReloadsIt() throws Exception {
        ChooseFiturActivity hub = Backend.hub("kapok");
        assertEquals("Agus Prasetyo", ((TextView) hub.findViewById(R.id.tv_name_user)).getText().toString());
        assertEquals("Kepala Pos", ((TextView) hub.findViewById(R.id.tv_role)).getText().toString());
        // no photo ("null"): the default image stays; the version, and the logout button named by what it does
        assertEquals(R.drawable.default_image, shadowOf(((ImageView) hub.findViewById(R.id.imgProfile)).getDrawable()).getCreatedFromResId());
        assertEquals("Versi 2.0.8.30", ((TextView) hub.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Keluar", ((TextView) hub.findViewById(R.id.buttonDraft)).getText().toString());
        // Each of these four GET requests must appear in the request log after the hub loads. The
        // path serves as the assertion message.
        for (String path : new String[]{"/new/api/v1/whoami", "/new/api/v1/security/sop",
                "/new/api/v1/security/version", "/new/api/v1/security/information"}) {
            assertTrue(path, Backend.server.requestLog().contains("GET " + path));
        }
        // The name is changed on the server, so only a reload can bring "Agus P." into the header.
        synchronized (Backend.server.store()) {
            user("kapok").addProperty("name", "Agus P.");
        }
        try {
            SwipeRefreshLayout swipe = hub.findViewById(R.id.swipeRefresh);
            Backend.pullToRefresh(swipe);
            TextView name = hub.findViewById(R.id.tv_name_user);
            // The reload is asynchronous, so the test waits for the new name and then checks that
            // the spinner has stopped.
            Backend.await(() -> name.getText().toString().equals("Agus P."));
            assertEquals("Agus P.", name.getText().toString());
            assertFalse(swipe.isRefreshing());
        } finally {
            // The original name is restored for the tests that follow.
            synchronized (Backend.server.store()) {
                user("kapok").addProperty("name", "Agus Prasetyo");
            }
        }
    }

    @Test
    public void sameVersionPreparesTheFeatureSavesThePushTokenAndOpensSecurityHome() throws Exception {
        // Removing the device entry means that the has("device") wait further down only passes
        // once the app has registered the device again.
        synchronized (Backend.server.store()) {
            user("security").remove("device");
        }
        // A fixed ANDROID_ID makes the imei field sent to the server predictable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5f2b9c01d3e4a768");
        ChooseFiturActivity hub = Backend.hub("security");
        hub.findViewById(R.id.imgSecurity).performClick();
        View overlay = hub.findViewById(R.id.layoutLoading);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Mempersiapkan fitur...", ((TextView) overlay.findViewById(R.id.tv_loading)).getText().toString());
        // Opening the security home happens after the asynchronous version check, so the test
        // waits for the started intent.
        Backend.await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(SECHomeActivity.class.getName(), next.getComponent().getClassName());
        Backend.await(() -> user("security").has("device"));
        JsonObject device;
        synchronized (Backend.server.store()) {
            // The device object is deep-copied under the lock, so its fields can be read after the
            // lock is released.
            device = user("security").getAsJsonObject("device").deepCopy();
        }
        String token = Backend.session().getString("firebase_token", "");
        // A push token must be stored in the session, and that same token is sent as deviceid.
        assertNotEquals("", token);
        assertEquals(token, device.get("deviceid").getAsString());
        assertEquals("5f2b9c01d3e4a768", device.get("imei").getAsString());
        assertEquals("android", device.get("platform").getAsString());
        assertEquals("2.0.8.30", device.get("version_apk").getAsString());
        // The security home opens and stays open.
        assertFalse(Backend.open(next, SECHomeActivity.class).isFinishing());
    }

    @Test
    public void newerActiveVersionBlocksTheFeatureWithTheUpdateDialog() throws Exception {
        JsonArray versions = Backend.server.store().list("app_versions");
        JsonObject newer = JsonParser.parseString("{\"id\": 9, \"name\": \"2.1.0.0\", \"is_active\": true, \"build\": \"21000\","
                + " \"url\": \"/files/apk/security-patrol-2.1.0.0.apk\", \"created_at\": \"2026-03-01T08:00:00.000000Z\","
                + " \"updated_at\": \"2026-03-01T08:00:00.000000Z\"}").getAsJsonObject();
        synchronized (Backend.server.store()) {
            versions.add(newer);
        }
        try {
            ChooseFiturActivity hub = Backend.hub("security");
            hub.findViewById(R.id.imgSecurity).performClick();
            // The update dialog is the latest dialog shown and cannot be cancelled.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("Versi terbaru aplikasi telah tersedia, harap perbarui aplikasi dengan versi 2.1.0.0",
                    ((TextView) dialog.findViewById(R.id.tvUpdateMessage)).getText().toString());
            dialog.findViewById(R.id.btnDownloadUpdate).performClick();
            Intent download = shadowOf(hub).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // The download link is the server's base URL followed by the version's relative url
            // field.
            assertEquals(Backend.server.baseUrl() + "/files/apk/security-patrol-2.1.0.0.apk", download.getDataString());
            // Tapping download also closes the dialog.
            assertFalse(dialog.isShowing());
        } finally {
            synchronized (Backend.server.store()) {
                versions.remove(newer);
            }
        }
    }

    @Test
    public void sopButtonOpensTheFirstSopFileInTheDocumentViewer() throws Exception {
        ChooseFiturActivity hub = Backend.hub("security");
        hub.findViewById(R.id.imgSop).performClick();
        Intent viewer = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The first SOP file's full URL is wrapped as the url parameter of a document viewer page.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Backend.server.baseUrl()
                + "/files/sop/sop-pengamanan.pdf", viewer.getDataString());
    }

    @Test
    public void logoutWithoutDraftsClearsTheSessionAndOpensLoginAsANewTask() throws Exception {
        ChooseFiturActivity hub = Backend.hub("security");
        // The view with id buttonDraft is labelled Keluar. With no drafts, the tap logs out at
        // once and finishes the hub.
        hub.findViewById(R.id.buttonDraft).performClick();
        Backend.await(hub::isFinishing);
        Backend.assertLoggedOut(hub);
    }

    @Test
    public void logoutWithDraftsAsksFirstAndConfirmingDeletesThem() throws Exception {
        ChooseFiturActivity hub = Backend.hub("security");
        // A DraftViewModel of its own writes a checkpoint draft, so the hub finds a draft when
        // logout is tapped.
        DraftViewModel drafts = new DraftViewModel(RuntimeEnvironment.getApplication());
        drafts.saveDraft(Backend.checkpointDraft(1));
        hub.findViewById(R.id.buttonDraft).performClick();
        // With a draft present, logout first opens a bottom sheet.
        Backend.await(() -> hub.bottomSheetDialog.isShowing());
        View sheet = hub.bottomSheetDialog.getWindow().getDecorView();
        assertNotNull(withText(sheet, "Apakah Anda yakin ingin logout dan menghapus semua draft yang ada?"));
        assertFalse(hub.isFinishing());
        // Until the user confirms, the hub stays open and the session stays logged in.
        assertTrue(Backend.session().getBoolean("islogin", false));
        withText(sheet, "Ya").performClick();
        Backend.assertLoggedOut(hub);
        // Confirming clears the session and deletes every draft.
        assertTrue(drafts.repository.getAllDrafts().isEmpty());
    }

    /**
     * Searches the tree depth-first, in child order, for a TextView whose text equals the given
     * string exactly. It returns the first match, or null if none is found.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
