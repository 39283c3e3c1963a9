/*
 * Lets a password end icon tell whether its text field currently hides its text.
 */
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The "show/hide password" end icon.
 */
public class PasswordEndIcon extends EndIconDelegate {
    public PasswordEndIcon(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /** Whether the field currently masks its text. */
    public static boolean hasPasswordTransformation(PasswordEndIcon icon) {
        EditText editText = icon.textInputLayout.getEditText();
        // Returns false when no EditText is attached, and also for any other transformation,
        // including none.
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
