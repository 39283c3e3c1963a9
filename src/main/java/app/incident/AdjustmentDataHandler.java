/*
 * Handles the two outcomes of an adjustment page load for an AdjustmentFragment, and the action
 * fixed at construction picks which one: action 0 receives a PageResult, any other action receives
 * a String. Both paths first drop the adapter's last item and clear the scroll listener's loading
 * flag, so the next scroll can start another load. Each path then shows either the list or the
 * empty view, depending on whether the adapter still holds items. Only the PageResult path appends
 * data, changes the page counter and isRefreshing, and posts an AdjustmentTask refresh onto the
 * RecyclerView. A missing adapter or scroll listener raises an uninitialized-property exception
 * instead of returning.
 */
package app.incident;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IncidentAdapter;
import app.adjustment.AdjustmentItem;
import app.parcel.PageResult;
import app.util.LogUtil;
import app.binding.AdjustmentListBinding;
import app.watermark.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Function1 callback whose behaviour depends only on action; when invoke returns normally the
 * result is always Unit.INSTANCE.
 */
public final class AdjustmentDataHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the invoke branch: 0 treats the argument as a PageResult, every other value treats
     * it as a String.
     */
    public final int action;
    /**
     * Fragment whose adapter, scroll listener, dataList, page counter, isRefreshing flag and
     * binding are read and changed.
     */
    public final AdjustmentFragment fragment;

    public AdjustmentDataHandler(AdjustmentFragment adjustmentFragment, int i) {
        this.action = i;
        this.fragment = adjustmentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ends up in the fragment's isRefreshing: true when the page came back null or empty,
        // false when its items were appended.
        boolean z;
        switch (this.action) {
            case 0:
                PageResult adjustmentResponse = (PageResult) obj;
                AdjustmentFragment adjustmentFragment = this.fragment;
                Log.d(adjustmentFragment.tag, "dataListAdjustment : " + adjustmentResponse);
                IncidentAdapter adjustmentAdapter = adjustmentFragment.adapter;
                if (adjustmentAdapter != null) {
                    ArrayList arrayList = (ArrayList) adjustmentAdapter.items;
                    // The adapter's last item is removed before anything else, and the size check
                    // keeps an empty adapter from reaching remove(-1). The notified index is the
                    // new size, which is the old last position: with 5 items, index 4 is removed
                    // and notifyItemRemoved(4) is sent.
                    if (arrayList.size() != 0) {
                        ArrayList arrayList2 = (ArrayList) adjustmentAdapter.items;
                        arrayList2.remove(arrayList2.size() - 1);
                        adjustmentAdapter.notifyItemRemoved(arrayList2.size());
                    }
                    LoadMoreScrollListener loadMoreScrollListener = adjustmentFragment.scrollListener;
                    if (loadMoreScrollListener != null) {
                        // Loading is cleared before the page data is examined, so the listener can
                        // trigger another request even when this page turns out empty.
                        loadMoreScrollListener.loading = false;
                        Collection collection = adjustmentResponse.data;
                        // Null data and an empty list are treated the same way: the fragment's
                        // page counter is decremented, so page 3 with no rows becomes 2, and no
                        // items are added.
                        if (collection == null || collection.isEmpty()) {
                            Log.e(adjustmentFragment.tag, "no data from ViewmodelAdjustment adjusment fragment");
                            adjustmentFragment.page--;
                            z = true;
                        } else {
                            // Each element is cast to AdjustmentItem and appended to the
                            // fragment's dataList, and that list keeps growing across pages.
                            ArrayList arrayList3 = adjustmentResponse.data;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList3);
                            Iterator it = arrayList3.iterator();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                            while (it.hasNext()) {
                                Object next = it.next();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                adjustmentFragment.dataList.add((AdjustmentItem) next);
                            }
                            z = false;
                        }
                        adjustmentFragment.isRefreshing = z;
                        IncidentAdapter adjustmentAdapter2 = adjustmentFragment.adapter;
                        if (adjustmentAdapter2 != null) {
                            // The fragment's whole dataList is appended to the adapter's items,
                            // and notifyDataSetChanged signals a full change rather than a ranged
                            // insert.
                            ArrayList arrayList4 = adjustmentFragment.dataList;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList4, "items");
                            ((ArrayList) adjustmentAdapter2.items).addAll(arrayList4);
                            adjustmentAdapter2.notifyDataSetChanged();
                            // Posting AdjustmentTask action 1 queues one more notifyDataSetChanged
                            // on the UI thread, and it runs after this callback has returned.
                            AdjustmentListBinding adjustmentListBinding = adjustmentFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding);
                            ((RecyclerView) adjustmentListBinding.recyclerView).post(new AdjustmentTask(adjustmentFragment, 1));
                            IncidentAdapter adjustmentAdapter3 = adjustmentFragment.adapter;
                            if (adjustmentAdapter3 != null) {
                                // Visibility follows the adapter's item count after the append. A
                                // count above zero shows the RecyclerView (0 is VISIBLE) and hides
                                // emptyView (8 is GONE), and zero does the reverse.
                                if (((ArrayList) adjustmentAdapter3.items).size() > 0) {
                                    AdjustmentListBinding adjustmentListBinding2 = adjustmentFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding2);
                                    ((RecyclerView) adjustmentListBinding2.recyclerView).setVisibility(0);
                                    AdjustmentListBinding adjustmentListBinding3 = adjustmentFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding3);
                                    ((LinearLayout) adjustmentListBinding3.emptyView).setVisibility(8);
                                } else {
                                    AdjustmentListBinding adjustmentListBinding4 = adjustmentFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding4);
                                    ((RecyclerView) adjustmentListBinding4.recyclerView).setVisibility(8);
                                    AdjustmentListBinding adjustmentListBinding5 = adjustmentFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding5);
                                    ((LinearLayout) adjustmentListBinding5.emptyView).setVisibility(0);
                                }
                                return kotlin.Unit.INSTANCE;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                        throw null;
                    }
                    // By the time this throws, the adapter's last item has already been removed.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollListenerMore");
                    throw null;
                }
                // With no adapter, nothing is changed before the throw.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                throw null;
            default:
                // Any non-zero action treats the argument as a message and only logs it. No items
                // are added, and page and isRefreshing keep their values.
                String str2 = (String) obj;
                AdjustmentFragment adjustmentFragment2 = this.fragment;
                LogUtil.log("dataListAdjustment : ", str2, adjustmentFragment2.tag);
                IncidentAdapter adjustmentAdapter4 = adjustmentFragment2.adapter;
                if (adjustmentAdapter4 != null) {
                    ArrayList arrayList5 = (ArrayList) adjustmentAdapter4.items;
                    // Same trailing-item removal as in the PageResult path.
                    if (arrayList5.size() != 0) {
                        ArrayList arrayList6 = (ArrayList) adjustmentAdapter4.items;
                        arrayList6.remove(arrayList6.size() - 1);
                        adjustmentAdapter4.notifyItemRemoved(arrayList6.size());
                    }
                    LoadMoreScrollListener loadMoreScrollListener2 = adjustmentFragment2.scrollListener;
                    if (loadMoreScrollListener2 != null) {
                        // Loading is cleared so scrolling can start a new request after this
                        // message.
                        loadMoreScrollListener2.loading = false;
                        IncidentAdapter adjustmentAdapter5 = adjustmentFragment2.adapter;
                        if (adjustmentAdapter5 != null) {
                            // The empty view appears only when the adapter holds nothing;
                            // otherwise the rows already loaded stay visible.
                            if (((ArrayList) adjustmentAdapter5.items).size() > 0) {
                                AdjustmentListBinding adjustmentListBinding6 = adjustmentFragment2.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding6);
                                ((RecyclerView) adjustmentListBinding6.recyclerView).setVisibility(0);
                                AdjustmentListBinding adjustmentListBinding7 = adjustmentFragment2.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding7);
                                ((LinearLayout) adjustmentListBinding7.emptyView).setVisibility(8);
                            } else {
                                AdjustmentListBinding adjustmentListBinding8 = adjustmentFragment2.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding8);
                                ((RecyclerView) adjustmentListBinding8.recyclerView).setVisibility(8);
                                AdjustmentListBinding adjustmentListBinding9 = adjustmentFragment2.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding9);
                                ((LinearLayout) adjustmentListBinding9.emptyView).setVisibility(0);
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollListenerMore");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                throw null;
        }
    }
}
