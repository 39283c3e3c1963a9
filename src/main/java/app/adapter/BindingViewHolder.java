/*
 * Holds a row for IncidentAdapter together with the HomeLayoutBinding it was built from, and gives
 * the binding's root, cast to ConstraintLayout, to RecyclerView as the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.HomeLayoutBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BindingViewHolder extends ViewHolder {
    public final IncidentAdapter adapter;
    public final HomeLayoutBinding binding;

    public BindingViewHolder(IncidentAdapter incidentAdapter, HomeLayoutBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = incidentAdapter;
        this.binding = binding;
    }


}
