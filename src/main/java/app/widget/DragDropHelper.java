package app.widget;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

import androidx.core.view.ViewCompat;

/**
 * Passes a drop's ClipData to the view's content receiver. The payload is built with the platform
 * builder on API 31 and above, and with a fallback below that.
 */
public abstract class DragDropHelper {
    public static boolean handleTextViewDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        // Permissions are requested before the clip is read, so content URIs from other apps can
        // be opened.
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();
        try {
            // The caret moves to the drop point so inserted content lands there. The text must be
            // Spannable for the cast. The batch edit groups the selection and the insert, and
            // finally always closes it.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            // Source 3 is the drag-and-drop source value. The builder makes the platform payload on
            // API 31 and above.
            ViewCompat.performReceiveContent(textView, new ContentInfoCompat.Builder(clipData, 3).build());
            // The drop is always reported as handled.
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        // Source 3 is the drag-and-drop source value. The builder makes the platform payload on
        // API 31 and above.
        ViewCompat.performReceiveContent(view, new ContentInfoCompat.Builder(clipData, 3).build());
        return true;
    }
}
