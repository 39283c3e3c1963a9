/*
 * Wraps any given view as a RecyclerView row, with no extra fields.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EmptyViewHolder extends ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
