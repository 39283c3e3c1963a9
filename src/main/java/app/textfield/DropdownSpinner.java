package app.textfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.widget.SpinnerPopup;

/**
 * An exposed dropdown menu field: the text shows the chosen item, picked from its popup list.
 */
public class DropdownSpinner extends AppCompatAutoCompleteTextView {
    public SpinnerPopup popup = new SpinnerPopup();

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the chosen item as the field's text without filtering the list again. */
    public static void applySelection(DropdownSpinner spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
