package app.textfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The "clear text" end icon.
 */
public class ClearEndIcon extends EndIconDelegate {
    public ClearEndIcon(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
