package databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Approve / reject note bottom sheet of an adjustment request: cancel, submit and the note. */
public final class NoteSheetBinding {
    public final ConstraintLayout root;
    public final Button cancelButton;
    public final Button submitButton;
    public final EditText noteInput;

    public NoteSheetBinding(ConstraintLayout root, Button cancelButton, Button submitButton, EditText noteInput) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.noteInput = noteInput;
    }
}
