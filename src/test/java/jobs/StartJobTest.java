package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.splashscreen.SplashScreen;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the splash screen saves the version, then moves on by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    private static Intent nextAfterSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("2.0.8.30", Backend.session().getString("versi_app", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensOnboarding() {
        assertEquals(OnboardingActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void loggedOutUserWhoSawOnboardingOpensLogin() {
        Backend.session().edit().putBoolean("seen", true).commit();
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInUserOpensFeatureHub() throws Exception {
        Backend.session().edit().putBoolean("seen", true).putBoolean("islogin", true).commit();
        Intent next = nextAfterSplash();
        assertEquals(ChooseFiturActivity.class.getName(), next.getComponent().getClassName());
        ChooseFiturActivity hub = Robolectric.buildActivity(ChooseFiturActivity.class, next).setup().get();
        Backend.await(() -> false);
        assertFalse(hub.isFinishing());
    }
}
