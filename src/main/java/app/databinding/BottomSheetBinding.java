/*
 * Holds the views of the message bottom sheet. They come either straight from the constructor or
 * from inflate, which inflates the layout and finds the title, message and button by id. Each view
 * is stored twice, once under a short name and once under an alias, so both field sets always
 * point to the same objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import id.co.obvolor.mybirawasuperapps.R;

/**
 * Message bottom sheet (layout_bottom_sheet): title, message and one button (checkout prompt,
 * shift information).
 */
public final class BottomSheetBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final TextView message;
    public final AppCompatButton button;
    // The same views under the names the checkout sheet reads them by.
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final AppCompatButton confirmButton;

    public BottomSheetBinding(RelativeLayout root, TextView title, TextView message, AppCompatButton button) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.button = button;
        this.rootLayout = root;
        this.titleText = title;
        this.messageText = message;
        this.confirmButton = button;
    }

    /**
     * The layout is inflated with a null parent and not attached, so the caller must add the root
     * to a sheet or dialog itself. The casts throw ClassCastException if a view's type in the
     * layout changes, and an id missing from the layout leaves that field null.
     */
    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.layout_bottom_sheet, null, false);
        return new BottomSheetBinding(root, (TextView) root.findViewById(R.id.tvSheetTitle),
                (TextView) root.findViewById(R.id.tvSheetMessage), (AppCompatButton) root.findViewById(R.id.btnSheetConfirm));
    }
}
