/*
 * Fetches a notification picture over a URL connection, refusing anything over 1 MiB and decoding
 * the bytes into a Bitmap, or throwing IOException when the size is exceeded, the read fails or
 * the bytes are not an image. blockingDownload runs on whatever thread calls it; close cancels
 * through the future field.
 */
package app.push;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

/**
 * Download of a push notification's picture (at most 1 MiB), run on an executor; future and
 * task are set by whoever starts it, close() cancels it.
 */
public final class ImageDownload implements Closeable {
    /**
     * 1048576 bytes is 1024 times 1024.
     */
    private static final int MAX_IMAGE_SIZE_BYTES = 1048576;

    public final URL url;
    public volatile Future future;
    public Task task;

    public ImageDownload(URL url) {
        this.url = url;
    }

    public Bitmap blockingDownload() throws IOException {
        Log.i("FirebaseMessaging", "Starting download of: " + url);
        URLConnection connection = url.openConnection();
        if (connection.getContentLength() > MAX_IMAGE_SIZE_BYTES) {
            throw new IOException("Content-Length exceeds max size of " + MAX_IMAGE_SIZE_BYTES);
        }
        byte[] bytes;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The declared length can be -1 when unknown, so this running count is the limit that
            // holds; it is checked after each chunk of up to 8192 bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (out.size() > MAX_IMAGE_SIZE_BYTES) {
                    throw new IOException("Image exceeds max size of " + MAX_IMAGE_SIZE_BYTES);
                }
            }
            bytes = out.toByteArray();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + url);
        }
        return bitmap;
    }

    @Override
    public void close() {
        // The volatile field is read once into a local, so it cannot change between the null check
        // and cancel; cancel(true) also interrupts a running download.
        Future running = future;
        if (running != null) {
            running.cancel(true);
        }
    }
}
