package app.bitmap;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps of a size and config, takes them back, and hears of memory-level changes.
 */
public interface BitmapStore {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);

    void onLevelChanged(int level);
}
