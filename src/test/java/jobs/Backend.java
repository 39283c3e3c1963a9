package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import org.robolectric.Robolectric;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.splashscreen.SplashScreen;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stub backend shared by the job tests, and the waits they need for its answers. */
final class Backend {
    static BackendServer server;

    static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("backend.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 5 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app at its launcher activity and returns the intent of the screen that the splash opens. */
    static Intent startApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the app starts it. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_dso_pref", Context.MODE_PRIVATE);
    }

    private Backend() {
    }

    /** Logs the user in from the app's start (splash → login → real login, password user + "123") and returns the hub that login opens, its four loads answered. */
    static ChooseFiturActivity hub(String username) throws IOException, InterruptedException {
        start();
        session().edit().putBoolean("seen", true).commit();
        LoginActivity login = open(startApp(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(username + "123");
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        ChooseFiturActivity hub = open(shadowOf(login).getNextStartedActivity(), ChooseFiturActivity.class);
        ViewPager information = hub.findViewById(R.id.vp_information);
        SwipeRefreshLayout swipe = hub.findViewById(R.id.swipeRefresh);
        await(() -> !swipe.isRefreshing() && hub.sopDocumentData != null
                && hub.dataCheckVersion != null && information.getAdapter() != null);
        shadowOf(hub).clearNextStartedActivities();
        return hub;
    }

    /** Taps the security feature in the user's hub (app version matching the server's) and returns the intent that opens SECHomeActivity. */
    static Intent securityHome(String username) throws IOException, InterruptedException {
        ChooseFiturActivity hub = hub(username);
        hub.findViewById(R.id.imgSecurity).performClick();
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        return shadowOf(hub).getNextStartedActivity();
    }
}
