package app.recycler;

import recycler.CallbackHolder;

/**
 * Callback holder tied to an owner; what the owner is depends on {@code kind}: the RecyclerView a
 * child helper works on (MultiTaskHandler kind 5), or the handler whose subject receives an
 * activity result (kind 6, MultiTaskHandler kind 11 camera capture).
 */
public final class ChildCallback implements CallbackHolder {
    public final int kind;
    public final Object owner;

    public ChildCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
