/*
 * Drives the login screen through the app's real start path. loginScreen marks onboarding as seen
 * in the session preferences so startApp lands on login, and login fills the fields and taps the
 * button. The tests then read the backend's request log and the session preferences to tell
 * whether a request went out and what was saved.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Required fields, the server's refusal, and a login that saves the session and opens the hub. */
public class LoginJobTest extends JobTest {

    /** The login screen as the app opens it for a user who has seen the onboarding. */
    private static LoginActivity loginScreen() {
        // commit writes synchronously, so the flag is already stored when startApp decides which
        // screen to open.
        Backend.session().edit().putBoolean("seen", true).commit();
        return Backend.open(Backend.startApp(), LoginActivity.class);
    }

    private static LoginActivity login(String username, String password, boolean remember) {
        LoginActivity activity = loginScreen();
        ((EditText) activity.findViewById(R.id.etUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cbRememberMe)).setChecked(remember);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void emptyFieldsAreRequiredAndNothingIsSent() throws Exception {
        // The request count before the tap is the baseline; any login call would grow the log.
        int before = Backend.server.requestLog().size();
        LoginActivity activity = login("", "", false);
        TextInputLayout username = activity.findViewById(R.id.tilUsername);
        assertEquals(activity.getString(R.string.msg_required), String.valueOf(username.getError()));
        // Waiting on a condition that never turns true gives any asynchronous request time to
        // reach the server before the log is counted again.
        Backend.await(() -> false);
        assertEquals(before, Backend.server.requestLog().size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = login("security", "wrong", false);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Username atau password salah", ShadowToast.getTextOfLatestToast());
        // On refusal the screen stays open and islogin stays false.
        assertFalse(activity.isFinishing());
        assertFalse(Backend.session().getBoolean("islogin", false));
    }

    @Test
    public void rightPasswordSavesTheSessionAndOpensTheHub() throws Exception {
        LoginActivity activity = login("security", "security123", true);
        // Success is detected by login finishing once it has started the hub.
        Backend.await(activity::isFinishing);
        SharedPreferences session = Backend.session();
        assertTrue(session.getBoolean("islogin", false));
        assertNotEquals("", session.getString("token", ""));
        assertEquals("security", session.getString("role_code", ""));
        assertNotEquals(0, session.getInt("id_user", 0));
        assertEquals("security", session.getString("username", ""));
        // With remember-me checked, the password is stored along with the username.
        assertEquals("security123", session.getString("password", ""));
        assertFalse(session.getString("firebase_token", "").isEmpty());
        assertEquals(ChooseFiturActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clearing islogin and reopening shows that remember-me restores the username and the
        // checked box.
        Backend.session().edit().putBoolean("islogin", false).commit();
        LoginActivity again = loginScreen();
        assertEquals("security", ((EditText) again.findViewById(R.id.etUsername)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cbRememberMe)).isChecked());
    }
}
