/*
 * Packs five small Kotlin one-argument callbacks into one class, with caseId choosing the branch
 * and each branch casting owner and the argument to the types it needs. Case 0 forwards a clicked
 * URI to the picker activity, and case 1 turns the current MediaStore cursor row into an
 * ImageMedia or VideoMedia. Case 2 logs a list size, case 3 forwards the current selection, and
 * any other case runs a Runnable when a dialog calls back.
 */
package app.dso.task;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import entries.SelectableItem;

import errors.RuntimeRemoteFailure;

import app.incident.ProfileFragment;

import kotlin.jvm.functions.Function1;

import com.gun0912.tedimagepicker.TedImagePickerActivity;

import items.AppDelegate;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import media.ImageMedia;
import media.VideoMedia;

import mediastore.MediaKind;

import com.afollestad.materialdialogs.MaterialDialog;

public final class MediaCursorCallback implements Function1 {
    public final int caseId;
    public final Object owner;

    public MediaCursorCallback(int i, Object obj) {
        this.caseId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String bucketName;
        Uri selectedUri;
        int sdkInt;
        switch (this.caseId) {
            case 0:
                Uri uri = (Uri) obj;
                Checks.checkNotNullParameter("uri", uri);
                ((TedImagePickerActivity) this.owner).onMediaClick(uri);
                return Unit.INSTANCE;
            case 1:
                // Reads the cursor's current row without moving it; a failure while reading a
                // column is printed and returns null instead of a media object.
                Cursor cursor = (Cursor) obj;
                Checks.checkNotNullParameter("it", cursor);
                try {
                    bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    sdkInt = Build.VERSION.SDK_INT;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                MediaKind mediaKind = (MediaKind) this.owner;
                try {
                    // From SDK 29 the URI is the media kind's content URI with the row _id
                    // appended (id 42 adds /42); older versions read the _data path and wrap it as
                    // a file URI.
                    if (sdkInt >= 29) {
                        selectedUri = ContentUris.withAppendedId(mediaKind.contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                        Checks.checkNotNull(selectedUri);
                    } else {
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        selectedUri = Uri.fromFile(new File(string));
                        Checks.checkNotNull(selectedUri);
                    }
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                    // Ordinal 0 builds an image and 1 a video that also reads the duration column;
                    // any other kind throws, and that throw is caught below and turned into null.
                    int ordinal = mediaKind.ordinal();
                    if (ordinal == 0) {
                        Checks.checkNotNull(bucketName);
                        return new ImageMedia(bucketName, selectedUri, dateAdded);
                    } else if (ordinal == 1) {
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                        Checks.checkNotNull(bucketName);
                        return new VideoMedia(bucketName, selectedUri, dateAdded, duration);
                    } else {
                        throw new RuntimeRemoteFailure(5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 2:
                List data = (List) obj;
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                // Logs the list size under the fragment's tag with " DATABASE" appended.
                Log.d(Intrinsics.stringPlus(profileFragment.logTag, " DATABASE"), String.valueOf(data.size()));
                return Unit.INSTANCE;
            case 3:
                Checks.checkNotNullParameter("it", (View) obj);
                AppDelegate appDelegate = (AppDelegate) this.owner;
                SelectableItem selected = appDelegate.state.selected;
                // Nothing is forwarded while no item is selected.
                if (selected != null) {
                    appDelegate.onItemSelected.invoke(selected);
                }
                return Unit.INSTANCE;
            default:
                // The dialog argument must be non-null, but only the Runnable held in owner is
                // used.
                Checks.checkNotNullParameter("dialog", (MaterialDialog) obj);
                ((Runnable) this.owner).run();
                return Unit.INSTANCE;
        }
    }
}
