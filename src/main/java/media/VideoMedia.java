package media;

import android.net.Uri;

/** A video on the device, with its duration in milliseconds. */
public final class VideoMedia extends Media {
    public final long duration;

    public VideoMedia(String albumName, Uri uri, long dateAdded, long duration) {
        super(albumName, uri, dateAdded);
        this.duration = duration;
    }
}
