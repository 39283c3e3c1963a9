/*
 * Names the two MediaStore collections the picker reads. Each one turns into a list of Media by
 * querying its content URI newest first and passing every row to a MediaCursorCallback row reader.
 */
package mediastore;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.dso.task.MediaCursorCallback;
import media.Media;

/** The MediaStore table the picker reads: pictures or videos. */
public enum MediaKind {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    public final Uri contentUri;

    MediaKind(Uri contentUri) {
        this.contentUri = contentUri;
    }

    /** All media of this kind, newest first; rows that cannot be read are skipped. */
    public List<Media> query(Context context) {
        // Videos also request the duration column, which VideoMedia carries; images ask only for
        // the four shared columns.
        String[] projection = this == VIDEO
                ? new String[]{"_id", "bucket_display_name", "_data", "date_added", "duration"}
                : new String[]{"_id", "bucket_display_name", "_data", "date_added"};
        List<Media> result = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, "date_added DESC");
        // A null cursor, which the resolver can return when the query cannot run, gives an empty
        // list instead of an error.
        if (cursor == null) {
            return result;
        }
        try {
            // One reader is built once and reused for every row; a null from it drops that row.
            MediaCursorCallback rowReader = new MediaCursorCallback(1, this);
            while (cursor.moveToNext()) {
                Media media = (Media) rowReader.invoke(cursor);
                if (media != null) {
                    result.add(media);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return result;
    }
}
