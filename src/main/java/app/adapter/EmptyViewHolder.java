package app.adapter;

import android.view.View;

import recycler.ListItemHolder;

/**
 * Holder with no bound children. It only wraps the given view.
 */
public final class EmptyViewHolder extends ListItemHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
