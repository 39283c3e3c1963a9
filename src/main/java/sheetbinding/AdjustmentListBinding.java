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

    public AdjustmentListBinding(FrameLayout root, AppCompatButton btnAdd, AppCompatButton btnCancel, EditText dropData,
                                 ProgressOverlayBinding viewFlipper, RecyclerView rvImages) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.dropData = dropData;
        this.viewFlipper = viewFlipper;
        this.rvImages = rvImages;
    }
}
