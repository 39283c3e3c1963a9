package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrollbar state of a RecyclerView: whether each bar is needed, the thumb position and size,
 * and the visibility state (0 hidden, 1 visible). ScrollListener type 4 recomputes it on scroll.
 */
public final class PanelState {
    public final RecyclerView recyclerView;
    public final int minRange;
    public int viewWidth;
    public int viewHeight;
    public boolean isVerticalVisible;
    public boolean isHorizontalVisible;
    public int thumbX;
    public int thumbY;
    public int thumbWidth;
    public int thumbHeight;
    public int state;

    public PanelState(RecyclerView recyclerView, int minRange) {
        this.recyclerView = recyclerView;
        this.minRange = minRange;
        this.viewWidth = recyclerView.getWidth();
        this.viewHeight = recyclerView.getHeight();
    }

    /** Stores the state and redraws the list so the bars follow it. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
