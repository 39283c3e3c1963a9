package app.checkin.flow;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IncidentAdapter;
import app.security.DraftViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import viewbinding.DraftBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives draft results for the draft screen. Type 0 takes the draft list. Any other type takes a
 * Throwable and only asks the view model to refresh.
 */
public final class DraftDataObserver implements i7.l_2 {
    // Selects which of the draft callbacks this instance implements.
    public final int type;
    public final DraftActivity activity;

    public DraftDataObserver(final DraftActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object f(final Object p0) {
        switch (this.type) {
            case 0: {
                final List list = (List) p0;
                final DraftActivity activity = this.activity;
                Log.d(activity.TAG, "dataListDraft : " + list);
                // The activity's list is replaced first and then copied into the adapter, so both
                // hold the same items in the same order. An empty list clears both.
                final ArrayList items = activity.items;
                items.clear();
                items.addAll(list);
                final IncidentAdapter adapterDraft = activity.adapterDraft;
                if (adapterDraft == null) {
                    j7.i_2.k("adapterDraft");
                    throw null;
                }
                final ArrayList adapterItems = (ArrayList) adapterDraft.items;
                adapterItems.clear();
                adapterItems.addAll(items);
                // A full data-set notice is used because the whole adapter list was replaced, not
                // single rows.
                adapterDraft.notifyDataSetChanged();
                final IncidentAdapter adapterDraft2 = activity.adapterDraft;
                if (adapterDraft2 == null) {
                    j7.i_2.k("adapterDraft");
                    throw null;
                }
                // Visibility follows the adapter list after the copy. With at least one item, the
                // empty view is hidden (8 is GONE) and the list and its container are shown (0 is
                // VISIBLE). With none, it is the reverse.
                if (((ArrayList) adapterDraft2.items).size() > 0) {
                    final DraftBinding binding = activity.binding;
                    if (binding == null) {
                        j7.i_2.k("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.emptyLayout).setVisibility(8);
                    final DraftBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        j7.i_2.k("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.recyclerView).setVisibility(0);
                    final DraftBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        j7.i_2.k("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding3.listContainer).setVisibility(0);
                } else {
                    final DraftBinding binding = activity.binding;
                    if (binding == null) {
                        j7.i_2.k("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.emptyLayout).setVisibility(0);
                    final DraftBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        j7.i_2.k("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.recyclerView).setVisibility(8);
                    final DraftBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        j7.i_2.k("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding3.listContainer).setVisibility(8);
                }
                return X6.i_2.a;
            }
            // The Throwable is never inspected. Any failure leads to a refresh of the drafts.
            case 1: {
                final Throwable t = (Throwable) p0;
                final DraftViewModel viewmodelDraft = this.activity.viewmodelDraft;
                if (viewmodelDraft == null) {
                    j7.i_2.k("viewmodelDraft");
                    throw null;
                }
                viewmodelDraft.refresh();
                return X6.i_2.a;
            }
            default: {
                final Throwable t2 = (Throwable) p0;
                final DraftViewModel viewmodelDraft2 = this.activity.viewmodelDraft;
                if (viewmodelDraft2 == null) {
                    j7.i_2.k("viewmodelDraft");
                    throw null;
                }
                viewmodelDraft2.refresh();
                return X6.i_2.a;
            }
        }
    }
}
