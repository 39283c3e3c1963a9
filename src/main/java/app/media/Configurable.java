package app.media;

import android.media.MediaMetadataRetriever;

/**
 * Points a MediaMetadataRetriever at a source object.
 */
public interface Configurable {
    void setSource(MediaMetadataRetriever retriever, Object source);
}
