package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ChooseFiturBinding;
import app.recycler.BaseHolder;

/**
 * The binding's container must be a ConstraintLayout, or the cast in the constructor fails; the
 * adapter is kept with the binding.
 */
public final class ConstraintViewHolder extends BaseHolder {
    public final ChooseFiturBinding binding;

    public ConstraintViewHolder(ReportAdapter adapter, ChooseFiturBinding binding) {
        super((ConstraintLayout) binding.container);
        this.owner = adapter;
        this.binding = binding;
    }

    public final ReportAdapter owner;
}
