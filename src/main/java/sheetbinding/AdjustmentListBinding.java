package sheetbinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressOverlayBinding;

/**
 * View binding of the incident-update bottom sheet: buttons, the notes field, the loading part and
 * the photo list.
 */
public final class AdjustmentListBinding {
    public final FrameLayout root;
    public final AppCompatButton btnAdd;
    public final AppCompatButton btnCancel;
    public final EditText dropData;
    public final ProgressOverlayBinding viewFlipper;
    public final RecyclerView rvImages;
    /** The update sheet's button under the name DetailIncidentResultCallback reads. */
    public final AppCompatButton submitButton;
    /** The same views under the names IncidentDialogClickListener reads. */
    public final FrameLayout rootLayout;
    public final ProgressOverlayBinding loadingView;
    public final AppCompatButton btnSubmit;
    public final EditText etConnection;

    public AdjustmentListBinding(FrameLayout root, AppCompatButton btnAdd, AppCompatButton btnCancel, EditText dropData,
                                 ProgressOverlayBinding viewFlipper, RecyclerView rvImages) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.dropData = dropData;
        this.viewFlipper = viewFlipper;
        this.rvImages = rvImages;
        this.submitButton = btnCancel;
        this.rootLayout = root;
        this.loadingView = viewFlipper;
        this.btnSubmit = btnCancel;
        this.etConnection = dropData;
    }
}
