/*
 * Counts down SPLASH_MILLIS on the splash screen, then replaces it with the next screen. The
 * interval and the length are equal, so onTick has nothing to do. All the work is in onFinish,
 * which reads the stored user once.
 */
package timers;

import android.content.Intent;
import android.os.CountDownTimer;

import app.overlay.AppDataHelper;
import session.SessionUser;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.splashscreen.SplashScreen;

/**
 * Splash delay (kind 0). When it ends the next screen is chosen from the stored session: the
 * onboarding on first run, the feature hub when logged in, otherwise the login screen.
 */
public final class SplashTimer extends CountDownTimer {
    public static final long SPLASH_MILLIS = 3000L;

    public final int kind;
    public final SplashScreen activity;

    public SplashTimer(int kind, SplashScreen activity) {
        super(SPLASH_MILLIS, SPLASH_MILLIS);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashScreen splash = this.activity;
        // The timer can outlive the activity, so a finishing or destroyed splash must not start
        // another screen.
        if (splash.isFinishing() || splash.isDestroyed()) {
            return;
        }
        SessionUser user = new AppDataHelper(splash).loadUser();
        Class<?> next;
        // The seen flag is checked first, so a user who has not seen onboarding gets it even when
        // logged in.
        if (!user.seen) {
            next = OnboardingActivity.class;
        } else if (user.isLogin) {
            next = ChooseFiturActivity.class;
        } else {
            next = LoginActivity.class;
        }
        splash.startActivity(new Intent(splash, next));
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        splash.finish();
    }
}
