package app.widget;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import callbacks.ClickCallback;

import content.ContentInfoBuilder;
import content.LegacyContentInfoBuilder;
import content.ViewContentReceiver;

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
            ContentInfoBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                // Source 3 is the drag-and-drop source value.
                builder = new ClickCallback(clipData, 3);
            } else {
                LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewContentReceiver.receiveContent(textView, builder.build());
            // The drop is always reported as handled.
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ClickCallback(clipData, 3);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ViewContentReceiver.receiveContent(view, builder.build());
        return true;
    }
}
