/*
 * Runnable posted on behalf of an AdjustmentFragment, where the action chooses the work. Action 0
 * clears the fragment's sosPressed flag. Any other value calls notifyDataSetChanged on the
 * fragment's adapter, and throws an uninitialized-property exception when that adapter is null.
 */
package app.incident;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class AdjustmentTask implements Runnable {
    public final int action;
    public final AdjustmentFragment fragment;

    public AdjustmentTask(AdjustmentFragment adjustmentFragment, int i) {
        this.action = i;
        this.fragment = adjustmentFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.sosPressed = false;
                return;
            default:
                Adapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                    throw null;
                }
        }
    }
}
