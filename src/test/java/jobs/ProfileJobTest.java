/*
 * Exercises the Akun tab of the home screen, reached through SecurityHomeJobTest.choose with index
 * 5, and the change-password screen it opens. Tests read the tab's views for the session user,
 * follow the Intents the tab starts, and check the backend's store and request log to see what
 * reached the server. The password-change test edits a shared backend user and restores it in a
 * finally block, because the backend is started once for all tests and later logins depend on the
 * stored password.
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.security.DraftViewModel;
import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChangePasswordActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

/** The profile tab (Akun) and the change-password screen it opens. */
public class ProfileJobTest extends JobTest {

    /** The user's home with the Akun tab chosen; returns the tab's view. */
    private static View profile(SECHomeActivity home) {
        // getView returns the fragment's root, so callers search only the tab's own views.
        return SecurityHomeJobTest.choose(home, 5).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheSessionUserAndOpensItsScreens() throws Exception {
        SECHomeActivity home = SecurityHomeJobTest.home("area");
        View profile = profile(home);
        assertEquals("Yusuf Hidayat", text(profile, R.id.edt_name));
        assertEquals("yusuf.area@example.test", text(profile, R.id.edt_email));
        // This user has no phone, and the field is expected empty rather than filled with a hint
        // text.
        assertEquals("", text(profile, R.id.edt_phone));
        assertEquals("2.0.8.30", text(profile, R.id.version2));
        // no active tour: no SOS
        assertEquals(View.GONE, profile.findViewById(R.id.rl_driver).getVisibility());
        ImageView avatar = profile.findViewById(R.id.imgUser);
        // The avatar drawable is set asynchronously; with no user photo it shows app_logo.
        Backend.await(() -> avatar.getDrawable() != null);
        assertEquals(R.drawable.app_logo, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        profile.findViewById(R.id.btnChangePassword).performClick();
        Intent changePassword = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), changePassword.getComponent().getClassName());
        // The screen receives the session user's id as idUser; 106 is the area user's id in the
        // backend data.
        assertEquals(106, changePassword.getIntExtra("idUser", 0));

        // the avatar tap asks camera or gallery, the picker returns a photo, the avatar shows it
        profile.findViewById(R.id.tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296924).performClick();
        // The chooser option is clicked by its id, then takePhoto delivers a photo result to home,
        // the activity that holds the tab.
        Backend.takePhoto(home);
        // Waiting for a drawable not made from app_logo tells the picked photo apart from the
        // default.
        Backend.await(() -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.app_logo);
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(R.drawable.app_logo, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        profile.findViewById(R.id.btnFitur).performClick();
        assertEquals(ChooseFiturActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the hub finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void sosOpensOnASecondTapWithinTwoSecondsDuringATour() throws Exception {
        SECHomeActivity home = SecurityHomeJobTest.home("security");
        // The tab is built after this line, so tour_id is already in the session when SOS
        // visibility is decided.
        Backend.session().edit().putInt("tour_id", 7).commit();
        View sos = profile(home).findViewById(R.id.rl_driver);
        assertEquals(View.VISIBLE, sos.getVisibility());
        sos.performClick();
        // The first tap only shows the toast; no activity starts.
        assertEquals("Klik sekali lagi untuk sos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // After 2.1 s, past the two-second window, the earlier tap no longer counts, so both of
        // tapSosTwice's taps are needed to open SOSActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(Backend.open(Backend.tapSosTwice(sos, home), SOSActivity.class).isFinishing());
    }

    @Test
    public void logoutAsksFirstWhenDraftsWaitThenLogsOutAsTheHubDoes() throws Exception {
        SECHomeActivity home = SecurityHomeJobTest.home("security");
        // The draft is saved through a separate DraftViewModel so logout has drafts to ask about;
        // that model's repository is then checked to be empty.
        DraftViewModel drafts = new DraftViewModel(RuntimeEnvironment.getApplication());
        drafts.saveDraft(Backend.checkpointDraft(1));
        profile(home).findViewById(R.id.btnLogout).performClick();
        // The sheet appears asynchronously, so the test waits for the latest dialog to be showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Apakah Anda yakin ingin logout dan menghapus semua draft yang ada?",
                ((TextView) sheet.findViewById(R.id.tv_message)).getText().toString());
        // Until the user confirms, the session and the home screen are untouched.
        assertTrue(Backend.session().getBoolean("islogin", false));
        assertFalse(home.isFinishing());
        ((TextView) sheet.findViewById(R.id.btn_confirm)).performClick();
        assertTrue(drafts.repository.getAllDrafts().isEmpty());
        Backend.assertLoggedOut(home);
    }

    /**
     * Clicking cl_section_detail submits; each call overwrites all three fields first.
     */
    private static void submit(ChangePasswordActivity screen, String old, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_confirmation)).setText(confirmation);
        screen.findViewById(R.id.cl_section_detail).performClick();
    }

    /**
     * Each call builds a fresh home for the given user and opens the screen from the Intent the
     * tab starts.
     */
    private static ChangePasswordActivity changePasswordScreen(String username) throws Exception {
        SECHomeActivity home = SecurityHomeJobTest.home(username);
        profile(home).findViewById(R.id.btnChangePassword).performClick();
        return Backend.open(shadowOf(home).getNextStartedActivity(), ChangePasswordActivity.class);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        // The store's user object is changed in place by the PUT, so the finally block sets the
        // password back for the rest of the run.
        JsonObject user = Backend.server.store().userByUsername("kapok");
        try {
            ChangePasswordActivity screen = changePasswordScreen("kapok");
            submit(screen, "kapok123", "kapokBaru1", "kapokBaru1");
            Backend.await(screen::isFinishing);
            assertEquals("Password berhasil diubah", ShadowToast.getTextOfLatestToast());
            // The last logged request is the password PUT, with the kapok user's id, 102, in the
            // path.
            String sent = Backend.server.requestLog().get(Backend.server.requestLog().size() - 1);
            assertEquals("PUT /new/api/v1/security/user/102/password", sent);
            assertEquals("kapokBaru1", user.get("password").getAsString());
        } finally {
            user.addProperty("password", "kapok123");
        }
    }

    @Test
    public void badInputIsRefusedAndAWrongOldPasswordGetsTheServersMessage() throws Exception {
        ChangePasswordActivity screen = changePasswordScreen("security");
        TextInputLayout old = screen.findViewById(R.id.tv_input_old_password);
        TextInputLayout confirmation = screen.findViewById(R.id.tv_input_password_confirmation);
        int before = Backend.server.requestLog().size();
        // Validation traced: all fields empty flags both old and confirmation; "pendek" has six
        // characters, under the minimum of eight, and clears the old-password error; a mismatched
        // confirmation gets error_col_password_murni_msg. None of these reach the server.
        submit(screen, "", "", "");
        assertEquals("Kolom tidak boleh kosong", String.valueOf(old.getError()));
        assertEquals("Kolom tidak boleh kosong", String.valueOf(confirmation.getError()));
        submit(screen, "security123", "pendek", "pendek");
        assertNull(old.getError());
        assertEquals("Minimal 8 karakter", String.valueOf(confirmation.getError()));
        submit(screen, "security123", "rahasia123", "rahasia124");
        assertEquals(screen.getString(R.string.error_col_password_murni_msg), String.valueOf(confirmation.getError()));
        // Waiting on a condition that never holds gives any stray request time to show in the log.
        Backend.await(() -> false);
        assertEquals(before, Backend.server.requestLog().size());

        // A valid new password with a wrong old one does reach the server; the screen stays open
        // with its submit area enabled, and the stored password is unchanged.
        submit(screen, "salah12345", "rahasia123", "rahasia123");
        Backend.await(() -> "Password lama salah".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Password lama salah", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.cl_section_detail).isEnabled());
        assertEquals("security123", Backend.server.store().userByUsername("security").get("password").getAsString());
    }
}
