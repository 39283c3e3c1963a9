/*
 * Holds one check box row for ReportListAdapter's attribute list, keeping the owning adapter and
 * its binding so the bind step can tie each box's clicks back to that adapter.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SingleViewBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CheckBoxHolder extends ViewHolder {
    public final ReportListAdapter adapter;
    public final SingleViewBinding binding;

    public CheckBoxHolder(ReportListAdapter adapter, SingleViewBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
