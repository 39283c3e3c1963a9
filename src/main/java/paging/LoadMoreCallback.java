package paging;

/**
 * Who to ask for the next page when a list is scrolled near its end: type 17 is an
 * AdjustmentFragment, any other type an IncidentFragment (see LoadMoreScrollListener).
 */
public final class LoadMoreCallback {
    public final int type;
    public final Object target;

    public LoadMoreCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
