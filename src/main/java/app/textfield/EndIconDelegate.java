package app.textfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The end icon of a text field, bound to its TextInputLayout.
 */
public class EndIconDelegate {
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
