package media;

import android.net.Uri;

/** A picture or video on the device, with the album (bucket) it is in. */
public abstract class Media {
    public final String albumName;
    public final Uri uri;
    /** MediaStore date_added, in seconds. */
    public final long dateAdded;

    protected Media(String albumName, Uri uri, long dateAdded) {
        this.albumName = albumName;
        this.uri = uri;
        this.dateAdded = dateAdded;
    }

    public String getAlbumName() {
        return albumName;
    }

    public Uri getUri() {
        return uri;
    }
}
