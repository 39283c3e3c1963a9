/*
 * Handles a uniform checklist row tap. It stores the box's checked state after the tap into the
 * item at the bound position, then passes that item to the adapter's onClickItem, if set.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.uniform.UniformAttributeItem;

import kotlin.jvm.functions.Function1;

/** Uniform checklist row tap: the item at the bound position takes the box's checked state. */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final CheckBoxHolder holder;
    public final ReportListAdapter adapter;
    public final int position;

    public CheckBoxClickListener(CheckBoxHolder holder, ReportListAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at bind time, so it must still match the list when the tap
        // arrives.
        UniformAttributeItem item = (UniformAttributeItem) adapter.items.get(position);
        item.checked = ((CheckBox) holder.binding.view).isChecked();
        if (adapter.onClickItem != null) {
            ((Function1) adapter.onClickItem).invoke(item);
        }
    }
}
