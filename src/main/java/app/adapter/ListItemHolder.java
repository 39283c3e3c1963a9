package app.adapter;

import app.databinding.DraftItemBinding;
import app.recycler.BaseHolder;

/**
 * Row holder whose item view is the binding's root; it keeps the adapter it belongs to.
 */
public final class ListItemHolder extends BaseHolder {
    public final DraftItemBinding binding;

    public final DraftAdapter owner;
    public ListItemHolder(DraftAdapter adapter, DraftItemBinding binding) {
        super(binding.root);
        this.owner = adapter;
        this.binding = binding;
    }
}
