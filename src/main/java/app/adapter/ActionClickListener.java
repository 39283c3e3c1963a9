/*
 * Handles a tap on one row of ImageAdapter's list. The action code fixed at construction decides
 * the outcome: 0 tells the adapter's listener to remove the row, and any other code hands the
 * listener the row's PhotoItem as a click. Nothing happens when the adapter has no listener set.
 */
package app.adapter;

import android.view.View;

import photo.PhotoItem;

import checks.Checks;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ImageAdapter adapter;

    public final int position;

    /**
     * The position is captured when onBindViewHolder creates the listener, so it names the row as
     * it was at binding time.
     */
    public ActionClickListener(ImageAdapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ItemActionListener itemActionListener = this.adapter.listener;
                if (itemActionListener != null) {
                    itemActionListener.onItemRemove(this.position);
                    return;
                }
                return;
            // ImageAdapter passes 1 for card taps. The item is read from imageList at click time,
            // so a position that is out of range by then makes get throw.
            default:
                ItemActionListener itemActionListener2 = this.adapter.listener;
                if (itemActionListener2 != null) {
                    Object obj = this.adapter.imageList.get(this.position);
                    String str = "get(...)";
                    Checks.checkValue(str, obj);
                    itemActionListener2.onItemClick((PhotoItem) obj, this.position);
                    return;
                }
                return;
        }
    }
}
