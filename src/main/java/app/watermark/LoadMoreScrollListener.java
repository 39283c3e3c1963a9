/*
 * Asks for more items when a downward scroll brings the last visible item within five positions of
 * the list's end. Each scroll reads the RecyclerView's current layout manager and finds the last
 * visible position for staggered grid, grid or linear layouts. If no load is already marked, it
 * dispatches on the callback's type to an adjustment or an incident fragment. It then sets the
 * loading flag, which stops later scrolls from triggering again.
 */
package app.watermark;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import paging.LoadMoreCallback;

import checks.Checks;

import app.incident.AdjustmentFragment;
import app.incident.IncidentFragment;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public LoadMoreCallback loadMoreListener;
    public RecyclerView.LayoutManager layoutManager;
    public final String TAG = LoadMoreScrollListener.class.getSimpleName();
    public int totalItemCount;
    /**
     * Highest adapter position on screen, as of the latest downward scroll.
     */
    public int lastVisibleItem;
    /**
     * Set to true after each load request. This class never sets it back to false, so another load
     * needs outside code to clear it.
     */
    public boolean loading;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Checks.checkParameter("recyclerView", recyclerView);
        // Upward scrolls and scrolls with dy of 0 return here without touching any state.
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        Checks.checkNotNull(mLayoutManager);
        // The manager attached to the view right now replaces the one passed to the constructor.
        this.layoutManager = mLayoutManager;
        this.totalItemCount = mLayoutManager.getItemCount();
        RecyclerView.LayoutManager mLayoutManager2 = this.layoutManager;
        if (mLayoutManager2 instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mLayoutManager3 = (StaggeredGridLayoutManager) mLayoutManager2;
            int spanCount = mLayoutManager3.getSpanCount();
            // Each span reports its own last visible position and the loop keeps the largest. For
            // example, spans reporting 10, 12 and 11 give 12.
            int[] iArr = mLayoutManager3.findLastVisibleItemPositions(null);
            int mLastPosition = 0;
            for (int i3 = 0; i3 < spanCount; i3++) {
                if (i3 == 0) {
                    mLastPosition = iArr[i3];
                } else if (iArr[i3] > mLastPosition) {
                    mLastPosition = iArr[i3];
                }
            }
            lastVisibleItem = mLastPosition;
        } else if (mLayoutManager2 instanceof GridLayoutManager) {
            GridLayoutManager mLayoutManager4 = (GridLayoutManager) mLayoutManager2;
            lastVisibleItem = mLayoutManager4.findLastVisibleItemPosition();
        } else if (mLayoutManager2 instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager5 = (LinearLayoutManager) mLayoutManager2;
            lastVisibleItem = mLayoutManager5.findLastVisibleItemPosition();
        }
        // With 40 items, a last visible position of 35 triggers a load because 40 <= 40. A
        // position of 34 does not, because 40 > 39.
        if (!loading && totalItemCount <= lastVisibleItem + 5) {
            Log.d(TAG, "total " + totalItemCount + ", lastVisibleItem " + lastVisibleItem + ", visibleThreshold 5");
            LoadMoreCallback mOnLoadMoreListener = loadMoreListener;
            if (mOnLoadMoreListener == null) {
                Checks.throwUninitialized("mOnLoadMoreListener");
                throw null;
            }
            // Type 17 reloads adjustments with the fragment's current search query. Any other type
            // is cast to the incident fragment. Each fragment's own busy flag skips the call, yet
            // loading is still set to true below.
            switch (mOnLoadMoreListener.type) {
                case 17:
                    AdjustmentFragment mFragment1 = (AdjustmentFragment) mOnLoadMoreListener.target;
                    if (!mFragment1.isRefreshing) {
                        mFragment1.loadAdjustments(mFragment1.searchQuery);
                    }
                    break;
                default:
                    IncidentFragment mFragment = (IncidentFragment) mOnLoadMoreListener.target;
                    if (!mFragment.isLoading) {
                        mFragment.loadIncidents();
                    }
                    break;
            }
            loading = true;
        }
    }
}
