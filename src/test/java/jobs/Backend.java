package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import org.robolectric.Robolectric;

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
}
