package media;

import android.net.Uri;

import java.util.List;

/** An album of the picker: its name, cover picture and media. */
public final class Album {
    public final String name;
    public final Uri thumbnailUri;
    public final List mediaList;

    public Album(String name, Uri thumbnailUri, List mediaList) {
        this.name = name;
        this.thumbnailUri = thumbnailUri;
        this.mediaList = mediaList;
    }
}
