package app.incident;

/**
 * Holds a click's view id, action code, list position and fragment. All are fixed at construction.
 */
public final class ClickState {
    public final int action;
    public final AdjustmentFragment fragment;
    public final int position;
    public final int viewId;

    public ClickState(int i, int i2, int i7, AdjustmentFragment fragment) {
        this.viewId = i;
        this.action = i2;
        this.position = i7;
        this.fragment = fragment;
    }
}
