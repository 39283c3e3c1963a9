/*
 * Wraps one report item binding as a RecyclerView holder, using the binding root as the item view
 * and keeping the owning IncidentAdapter.
 */
package app.adapter;

import app.databinding.ReportItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ListItemHolder extends ViewHolder {
    public final ReportItemBinding binding;

    public final IncidentAdapter owner;
    public ListItemHolder(IncidentAdapter adapter, ReportItemBinding binding) {
        super(binding.root);
        this.owner = adapter;
        this.binding = binding;
    }
}
