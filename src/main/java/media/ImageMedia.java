package media;

import android.net.Uri;

/** A picture on the device. */
public final class ImageMedia extends Media {
    public ImageMedia(String albumName, Uri uri, long dateAdded) {
        super(albumName, uri, dateAdded);
    }
}
