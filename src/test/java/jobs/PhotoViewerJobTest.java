/*
 * Checks the full-screen viewer with three image sources and one failing URL. The red test bitmaps
 * have distinct sizes, so the aspect ratio of the loaded drawable tells which source was shown.
 * png encodes them for the server's store and for a cache file. open puts a String or a Bitmap
 * extra into the viewer's Intent, and shown waits until the photo view holds a bitmap drawable not
 * created from the placeholder resource.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.github.chrisbanes.photoview.PhotoView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The full-screen photo viewer, from a URL, a file or a bitmap, with its placeholder. */
public class PhotoViewerJobTest extends JobTest {

    private static Bitmap photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Opens the viewer as the app's screens do and returns its photo view. */
    private static PhotoView open(SECHomeActivity home, String extra, Object value) {
        Intent intent = new Intent(home, ViewImageActivity.class);
        if (value instanceof Bitmap) {
            // A Bitmap goes in as a Parcelable extra and anything else is cast to String, so
            // callers may pass only these two types.
            intent.putExtra(extra, (Bitmap) value);
        } else {
            intent.putExtra(extra, (String) value);
        }
        return Backend.open(intent, ViewImageActivity.class).findViewById(2131297074);
    }

    /** The image that the viewer shows once it has loaded (the placeholder shows until then). */
    private static Drawable shown(SECHomeActivity home, String extra, Object value) throws Exception {
        PhotoView view = open(home, extra, value);
        // The resource id check stops the placeholder shown during loading from being taken for
        // the loaded image.
        Backend.await(() -> view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() != 2131165486);
        return view.getDrawable();
    }

    private static float aspect(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Width over height; 40 by 30 gives 1.33, which within the 0.01 tolerance is told apart
        // from 0.75 and 2.5.
        return (float) bitmap.getWidth() / bitmap.getHeight();
    }

    @Test
    public void viewerShowsAUrlAFileOrABitmapAndThePlaceholderWhenItCannotLoad() throws Exception {
        SECHomeActivity home = SecurityHomeJobTest.home("security");
        Backend.server.store().putFile("/files/evidence/photo-1.png", png(photo(40, 30)));
        File file = new File(home.getCacheDir(), "photo-2.png");
        Files.write(file.toPath(), png(photo(30, 40)));

        Drawable fromUrl = shown(home, "urlImage", Backend.server.baseUrl() + "/files/evidence/photo-1.png");
        // A ratio of 40/30 and a red pixel show the server's PNG was decoded unchanged.
        assertEquals(40f / 30f, aspect(fromUrl), 0.01f);
        assertEquals(Color.RED, ((BitmapDrawable) fromUrl).getBitmap().getPixel(1, 1));
        // A plain file path goes through the same urlImage extra; 30 by 40 gives 0.75.
        assertEquals(30f / 40f, aspect(shown(home, "urlImage", file.getAbsolutePath())), 0.01f);
        // A Bitmap extra under urlImageBitmap; 50 by 20 gives 2.5.
        assertEquals(50f / 20f, aspect(shown(home, "urlImageBitmap", photo(50, 20))), 0.01f);

        PhotoView missing = open(home, "urlImage", Backend.server.baseUrl() + "/files/evidence/none.png");
        // Waiting for the request confirms the load was attempted; ten rounds of a 50 ms sleep
        // plus idling then let the failed load post its result to the main looper before the
        // placeholder is checked.
        Backend.await(() -> Backend.server.requestLog().contains("GET /files/evidence/none.png"));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2131165486, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }
}
