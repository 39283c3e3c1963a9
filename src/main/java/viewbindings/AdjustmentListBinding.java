/*
 * Holds the views of one screen once they have been found, so callers reach them as final fields.
 * The constructor only stores what it is given, in argument order.
 */
package viewbindings;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the change-password screen (act_detail_morph).
 */
public final class AdjustmentListBinding {
    /**
     * root is the top view of the bound layout; the other fields sit inside it.
     */
    public final ConstraintLayout root;
    public final AppCompatButton submitButton;
    public final EditText oldPasswordField;
    public final EditText passwordField;
    public final EditText passwordConfirmationField;
    public final TextInputLayout oldPasswordLayout;
    public final TextInputLayout passwordConfirmationLayout;

    /**
     * The arguments come in the same order as the fields are declared. Swapping two EditText or
     * two TextInputLayout arguments still compiles, so keep call sites in step.
     */
    public AdjustmentListBinding(ConstraintLayout root, AppCompatButton submitButton, EditText oldPasswordField,
                                 EditText passwordField, EditText passwordConfirmationField,
                                 TextInputLayout oldPasswordLayout, TextInputLayout passwordConfirmationLayout) {
        this.root = root;
        this.submitButton = submitButton;
        this.oldPasswordField = oldPasswordField;
        this.passwordField = passwordField;
        this.passwordConfirmationField = passwordConfirmationField;
        this.oldPasswordLayout = oldPasswordLayout;
        this.passwordConfirmationLayout = passwordConfirmationLayout;
    }
}
