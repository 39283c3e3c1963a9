package app.incident;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdjustmentAdapter;
import app.model.AdjustmentItem;
import app.model.AdjustmentResponse;
import app.util.LogUtil;
import app.viewbinding.AdjustmentListBinding;
import app.watermark.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * action 0 handles an AdjustmentResponse page, and any other action handles a String result. Both
 * paths drop the adapter's last item, clear the scroll listener's loading flag and reset the list
 * and empty-view visibility.
 */
public final class AdjustmentDataHandler implements i7.l_2 {
    public final int action;
    public final AdjustmentFragment fragment;

    public AdjustmentDataHandler(AdjustmentFragment adjustmentFragment, int i) {
        this.action = i;
        this.fragment = adjustmentFragment;
    }

    @Override
    public final Object f(Object obj) {
        boolean z;
        switch (this.action) {
            case 0:
                AdjustmentResponse adjustmentResponse = (AdjustmentResponse) obj;
                AdjustmentFragment adjustmentFragment = this.fragment;
                Log.d(adjustmentFragment.tag, "dataListAdjustment : " + adjustmentResponse);
                AdjustmentAdapter adjustmentAdapter = adjustmentFragment.adapter;
                if (adjustmentAdapter != null) {
                    ArrayList arrayList = (ArrayList) adjustmentAdapter.items;
                    // The adapter's last item is removed only when the list is non-empty. The
                    // index passed to e() is the removed position; for example, with 5 items,
                    // index 4 is removed and 4 is passed.
                    if (arrayList.size() != 0) {
                        ArrayList arrayList2 = (ArrayList) adjustmentAdapter.items;
                        arrayList2.remove(arrayList2.size() - 1);
                        adjustmentAdapter.e(arrayList2.size());
                    }
                    LoadMoreScrollListener loadMoreScrollListener = adjustmentFragment.scrollListener;
                    if (loadMoreScrollListener != null) {
                        // loading is cleared on both paths, so a failed or empty page does not
                        // leave it set.
                        loadMoreScrollListener.loading = false;
                        Collection collection = adjustmentResponse.data;
                        // For null or empty data, page is decremented, so page 3 becomes 2, and
                        // isRefreshing becomes true. Non-empty data sets isRefreshing to false.
                        if (collection == null || collection.isEmpty()) {
                            Log.e(adjustmentFragment.tag, "no data from ViewmodelAdjustment adjusment fragment");
                            adjustmentFragment.page--;
                            z = true;
                        } else {
                            ArrayList arrayList3 = adjustmentResponse.data;
                            j7.i_2.c(arrayList3);
                            Iterator it = arrayList3.iterator();
                            j7.i_2.e("iterator(...)", it);
                            while (it.hasNext()) {
                                Object next = it.next();
                                j7.i_2.e("next(...)", next);
                                // Each item of the response is appended to the fragment's dataList
                                // before dataList is added to the adapter.
                                adjustmentFragment.dataList.add((AdjustmentItem) next);
                            }
                            z = false;
                        }
                        adjustmentFragment.isRefreshing = z;
                        AdjustmentAdapter adjustmentAdapter2 = adjustmentFragment.adapter;
                        if (adjustmentAdapter2 != null) {
                            ArrayList arrayList4 = adjustmentFragment.dataList;
                            j7.i_2.f("items", arrayList4);
                            ((ArrayList) adjustmentAdapter2.items).addAll(arrayList4);
                            adjustmentAdapter2.d();
                            AdjustmentListBinding adjustmentListBinding = adjustmentFragment.binding;
                            j7.i_2.c(adjustmentListBinding);
                            ((RecyclerView) adjustmentListBinding.recyclerView).post(new AdjustmentTask(adjustmentFragment, 1));
                            AdjustmentAdapter adjustmentAdapter3 = adjustmentFragment.adapter;
                            if (adjustmentAdapter3 != null) {
                                // 0 is View.VISIBLE and 8 is View.GONE. A non-empty adapter shows
                                // the list and hides emptyView; an empty one does the reverse.
                                if (((ArrayList) adjustmentAdapter3.items).size() > 0) {
                                    AdjustmentListBinding adjustmentListBinding2 = adjustmentFragment.binding;
                                    j7.i_2.c(adjustmentListBinding2);
                                    ((RecyclerView) adjustmentListBinding2.recyclerView).setVisibility(0);
                                    AdjustmentListBinding adjustmentListBinding3 = adjustmentFragment.binding;
                                    j7.i_2.c(adjustmentListBinding3);
                                    ((LinearLayout) adjustmentListBinding3.emptyView).setVisibility(8);
                                } else {
                                    AdjustmentListBinding adjustmentListBinding4 = adjustmentFragment.binding;
                                    j7.i_2.c(adjustmentListBinding4);
                                    ((RecyclerView) adjustmentListBinding4.recyclerView).setVisibility(8);
                                    AdjustmentListBinding adjustmentListBinding5 = adjustmentFragment.binding;
                                    j7.i_2.c(adjustmentListBinding5);
                                    ((LinearLayout) adjustmentListBinding5.emptyView).setVisibility(0);
                                }
                                return X6.i_2.a;
                            }
                            j7.i_2.k("adapterAdjustment");
                            throw null;
                        }
                        j7.i_2.k("adapterAdjustment");
                        throw null;
                    }
                    j7.i_2.k("scrollListenerMore");
                    throw null;
                }
                j7.i_2.k("adapterAdjustment");
                throw null;
            default:
                // The String path leaves page, dataList and isRefreshing unchanged. It only drops
                // the trailing item, clears loading and recomputes visibility.
                String str2 = (String) obj;
                AdjustmentFragment adjustmentFragment2 = this.fragment;
                LogUtil.log("dataListAdjustment : ", str2, adjustmentFragment2.tag);
                AdjustmentAdapter adjustmentAdapter4 = adjustmentFragment2.adapter;
                if (adjustmentAdapter4 != null) {
                    ArrayList arrayList5 = (ArrayList) adjustmentAdapter4.items;
                    if (arrayList5.size() != 0) {
                        ArrayList arrayList6 = (ArrayList) adjustmentAdapter4.items;
                        arrayList6.remove(arrayList6.size() - 1);
                        adjustmentAdapter4.e(arrayList6.size());
                    }
                    LoadMoreScrollListener loadMoreScrollListener2 = adjustmentFragment2.scrollListener;
                    if (loadMoreScrollListener2 != null) {
                        loadMoreScrollListener2.loading = false;
                        AdjustmentAdapter adjustmentAdapter5 = adjustmentFragment2.adapter;
                        if (adjustmentAdapter5 != null) {
                            if (((ArrayList) adjustmentAdapter5.items).size() > 0) {
                                AdjustmentListBinding adjustmentListBinding6 = adjustmentFragment2.binding;
                                j7.i_2.c(adjustmentListBinding6);
                                ((RecyclerView) adjustmentListBinding6.recyclerView).setVisibility(0);
                                AdjustmentListBinding adjustmentListBinding7 = adjustmentFragment2.binding;
                                j7.i_2.c(adjustmentListBinding7);
                                ((LinearLayout) adjustmentListBinding7.emptyView).setVisibility(8);
                            } else {
                                AdjustmentListBinding adjustmentListBinding8 = adjustmentFragment2.binding;
                                j7.i_2.c(adjustmentListBinding8);
                                ((RecyclerView) adjustmentListBinding8.recyclerView).setVisibility(8);
                                AdjustmentListBinding adjustmentListBinding9 = adjustmentFragment2.binding;
                                j7.i_2.c(adjustmentListBinding9);
                                ((LinearLayout) adjustmentListBinding9.emptyView).setVisibility(0);
                            }
                            return X6.i_2.a;
                        }
                        j7.i_2.k("adapterAdjustment");
                        throw null;
                    }
                    j7.i_2.k("scrollListenerMore");
                    throw null;
                }
                j7.i_2.k("adapterAdjustment");
                throw null;
        }
    }
}
