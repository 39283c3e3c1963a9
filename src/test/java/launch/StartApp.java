/*
 * Runs the app headless as a walk-through rather than a check. main sets the system property
 * backend.url to the backend's address and runs run() through JUnit, printing any failure trace.
 * The process exits with 0 only if run passed. run opens each screen as whatever activity the
 * previous one started, and lets it settle before it is drawn.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the stub backend on 127.0.0.1, then the manifest's launcher activity under Robolectric. Each
 * activity that the app starts is followed and a PNG of each screen is saved under target/screens.
 * Run: mvn -B -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Set before JUnit creates the Robolectric runner, which reads this property when it loads
        // the Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        BackendServer server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
        System.out.println("Stub backend at " + server.baseUrl());
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        // System.exit ends the JVM even while other threads still run; the exit code tells a build
        // whether run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Stops after ten screens, so an app that keeps starting activities cannot loop forever.
        // It stops earlier when a screen started nothing, since getNextStartedActivity then gives
        // null.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // Loads the class named by the intent's component, which needs an explicit intent;
            // asSubclass throws ClassCastException for a class that is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            // %02d keeps the files in screen order when sorted by name, e.g.
            // "03-<SimpleName>.png".
            File png = new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + screen + ": " + type.getName() + " -> " + png.getAbsolutePath());
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets timers and answers from the backend (on OkHttp's threads) reach the main looper. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms of real sleep plus 500 ms of looper time give worker threads
        // about one second of wall time and the main looper ten seconds of simulated time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void save(View view, File png) throws Exception {
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // 1080x1920 is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
