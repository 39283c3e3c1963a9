package app.recycler;

import android.view.View;

import id.co.obvolor.mybirawasuperapps.R;

/**
 * Hidden-state record of one RecyclerView child, kept by the child helper (MultiTaskHandler kind
 * 5): detach/ignore flags and the accessibility importance saved while the child is hidden.
 * RecyclerView.ViewHolder keeps the same state in package-private fields, so it is kept here, one
 * record per child view.
 */
public final class ItemHolder {
    public static final int FLAG_IGNORE = 128;
    public static final int FLAG_TMP_DETACHED = 256;

    public final View itemView;
    public int flags;
    public int savedAccessibility;
    /** -1 when no importance change is queued. */
    public int pendingAccessibility = -1;

    private ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * The record of a child view, created on first use and kept as the view's own tag, so it goes
     * with the view; null for a null view.
     */
    public static ItemHolder of(View child) {
        if (child == null) {
            return null;
        }
        ItemHolder holder = (ItemHolder) child.getTag(R.id.item_holder);
        if (holder == null) {
            holder = new ItemHolder(child);
            child.setTag(R.id.item_holder, holder);
        }
        return holder;
    }

    public boolean isDetached() {
        return (flags & FLAG_TMP_DETACHED) != 0;
    }

    public boolean isIgnored() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public void addFlags(int flag) {
        flags |= flag;
    }

    @Override
    public String toString() {
        return "ItemHolder{" + Integer.toHexString(hashCode()) + " flags=" + flags + "}";
    }
}
