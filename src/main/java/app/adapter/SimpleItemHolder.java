/*
 * Holds one row of ReportListAdapter's building list, keeping the adapter, whose stored context
 * the bind step reads, and the binding whose text it fills.
 */
package app.adapter;

import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.h1_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SimpleItemHolder extends ViewHolder {
    public final ReportListAdapter adapter;
    public final h1_2 binding;

    public SimpleItemHolder(ReportListAdapter adapter, h1_2 binding) {
        super((LinearLayout) binding.n);
        this.adapter = adapter;
        this.binding = binding;
    }
}
