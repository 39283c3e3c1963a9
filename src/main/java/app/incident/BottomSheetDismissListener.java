/*
 * Click listener that dismisses the AdjustmentFragment's loadingDialog. All four action branches
 * do identical work, so the action given to the constructor does not change the outcome. A null
 * dialog field raises an uninitialized-property exception instead of returning silently.
 */
package app.incident;

import android.view.View;

public final class BottomSheetDismissListener implements View.OnClickListener {
    /**
     * Read only to choose a switch branch: 0, 1, 2 and any other value each reach the same dismiss
     * call.
     */
    public final int action;
    public final AdjustmentFragment fragment;

    public BottomSheetDismissListener(AdjustmentFragment adjustmentFragment, int i) {
        this.action = i;
        this.fragment = adjustmentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The dialog is read when the click happens, not at construction, so whatever
                // dialog the fragment holds at that moment is the one dismissed.
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = this.fragment.loadingDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
            case 1:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog2 = this.fragment.loadingDialog;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
            case 2:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog3 = this.fragment.loadingDialog;
                if (bottomSheetDialog3 != null) {
                    bottomSheetDialog3.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
            default:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog4 = this.fragment.loadingDialog;
                if (bottomSheetDialog4 != null) {
                    bottomSheetDialog4.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
        }
    }
}
