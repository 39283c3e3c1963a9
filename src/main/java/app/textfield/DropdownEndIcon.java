package app.textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The dropdown arrow end icon of an exposed dropdown menu.
 */
public class DropdownEndIcon extends EndIconDelegate {
    public DropdownEndIcon(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /** Opens the dropdown when it is closed and closes it when it is open. */
    public static void toggleDropdown(DropdownEndIcon icon, AutoCompleteTextView editText) {
        if (editText == null) {
            return;
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.requestFocus();
            editText.showDropDown();
        }
    }
}
