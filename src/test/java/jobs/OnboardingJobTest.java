/*
 * Walks the onboarding pager with btn_next, idling the main looper after each tap so the page
 * change and any permission request are processed. With every permission granted up front, three
 * taps move from page 0 to page 3, and the fourth starts login and finishes onboarding. With
 * nothing granted, the first tap only requests a permission and the pager stays on page 0.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import id.co.obvolor.mybirawasuperapps.dso_security.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

import org.junit.Test;

/** Four onboarding pages, each asks its permission group; after the last one login opens. */
public class OnboardingJobTest extends JobTest {

    private static void next(OnboardingActivity activity) {
        ((Button) activity.findViewById(R.id.btn_next)).performClick();
        // Idling runs what the click posted to the main looper before the test reads the pager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPagesLeadToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting every permission before the activity opens means no page stops to request one.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        OnboardingActivity activity = Backend.open(Backend.startApp(), OnboardingActivity.class);
        ViewPager pager = activity.findViewById(R.id.intro_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 1; page <= 3; page++) {
            next(activity);
            assertEquals(page, pager.getCurrentItem());
        }
        next(activity);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Once login has been reached, the next start skips the onboarding.
        Backend.open(login, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), Backend.startApp().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionKeepsThePage() {
        OnboardingActivity activity = Backend.open(Backend.startApp(), OnboardingActivity.class);
        next(activity);
        ViewPager pager = activity.findViewById(R.id.intro_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Without grants the tap asks for a permission instead of turning the page.
        assertTrue(shadowOf(activity).getLastRequestedPermission() != null);
    }
}
