package app.media;

import android.graphics.Bitmap;

import app.bitmap.BitmapStore;

/**
 * Told when a bitmap has been decoded, with the store it came from.
 */
public interface DecodeCallback {
    void onBitmapReady(Bitmap bitmap, BitmapStore store);
}
