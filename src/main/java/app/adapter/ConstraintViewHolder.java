/*
 * Wraps one incident row's generated binding as a RecyclerView holder, using the binding's
 * ConstraintLayout container as the item view and keeping the ReportAdapter that created it.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ChooseFiturBinding;
import app.databinding.IncidentRowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ConstraintViewHolder extends ViewHolder {
    public final IncidentRowBinding binding;

    public ConstraintViewHolder(ReportAdapter adapter, IncidentRowBinding binding) {
        super((ConstraintLayout) binding.container);
        this.owner = adapter;
        this.adapter = adapter;
        this.binding = binding;
    }

    public final ReportAdapter owner;
    // The same adapter under the name ReportAdapter reads (set with it).
    public final ReportAdapter adapter;
}
