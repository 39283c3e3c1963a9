/*
 * Starts the app through its splash screen and checks where it goes next, based on the stored
 * session: onboarding on first run, login once onboarding is marked as seen, and the feature hub
 * when a session exists. nextAfterSplash also asserts that the splash wrote the app version into
 * the session before it returns the started intent.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

import org.junit.Test;

/** The splash screen saves the version, then moves on by the stored session. */
public class StartJobTest extends JobTest {

    private static Intent nextAfterSplash() {
        Intent next = Backend.startApp();
        // This is checked on every path, so the version is saved whichever screen comes next.
        assertEquals("2.0.8.30", Backend.session().getString("versi_app", null));
        return next;
    }

    @Test
    public void firstRunOpensOnboarding() {
        assertEquals(OnboardingActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void loggedOutUserWhoSawOnboardingOpensLogin() {
        // Only the seen flag is set; with no logged-in session, the app goes to login.
        Backend.session().edit().putBoolean("seen", true).commit();
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInUserOpensFeatureHubWhichLoadsWithTheStoredSession() throws Exception {
        // Opening the hub once as a user leaves a stored session; finishing it keeps that session
        // for the splash to find.
        Backend.hub("kapok").finish();
        Intent next = nextAfterSplash();
        assertEquals(ChooseFiturActivity.class.getName(), next.getComponent().getClassName());
        ChooseFiturActivity hub = Backend.open(next, ChooseFiturActivity.class);
        TextView name = hub.findViewById(R.id.tv_name_user);
        // The hub fills in the user's name asynchronously after it opens.
        Backend.await(() -> name.getText().toString().equals("Agus Prasetyo"));
        assertEquals("Agus Prasetyo", name.getText().toString());
    }
}
