/*
 * Reports a document's size by asking the Context's ContentResolver for the "_size" column of its
 * Uri; context and uri must both be set before getSize runs.
 */
package app.documents;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import android.content.Context;

import app.helpers.ActionBarHelper;

public final class UriDocument extends ActionBarHelper {
    public Context context;
    public Uri uri;

    @Override // app.helpers.ActionBarHelper
    public final long getSize() {
        Uri uri = this.uri;
        ContentResolver contentResolver = this.context.getContentResolver();
        long size = 0L;
        Cursor cursor = null;
        try {
            // If query returns null, moveToFirst throws, and the catch below turns that into a
            // warning and a size of 0.
            cursor = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
            // An empty result or a null size column leaves size at 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (RuntimeException e) {
                    // Runtime failures on close still propagate and replace the size that would
                    // have been returned.
                    throw e;
                } catch (Exception ignored) {
                    // checked failures on close are ignored
                }
            }
        }
        return size;
    }
}
