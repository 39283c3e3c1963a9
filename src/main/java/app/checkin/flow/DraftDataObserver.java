/*
 * Applies loaded drafts and refresh outcomes to DraftActivity. Type 0 receives the draft list,
 * mirrors it into the activity's items and then into the IncidentAdapter's own list. It then
 * switches between the empty layout and the list views. Every other type ignores the Throwable it
 * is given and asks the activity's DraftViewModel to refresh. DraftDialogClickListener uses type 1
 * for both outcomes of fetchDrafts, passing null on completion.
 */
package app.checkin.flow;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import checks.Checks;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IncidentAdapter;
import app.security.DraftViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import app.binding.ProfileLoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class DraftDataObserver implements Function1 {
    // Selects which of the draft callbacks this instance implements.
    public final int type;
    public final DraftActivity activity;

    /**
     * Type 0 expects a List; other types expect a Throwable or null. The payload is cast before
     * use, so a wrong payload class throws ClassCastException.
     */
    public DraftDataObserver(final DraftActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.type) {
            case 0: {
                final List list = (List) p0;
                final DraftActivity activity = this.activity;
                Log.d(activity.TAG, "dataListDraft : " + list);
                final ArrayList items = activity.items;
                // activity.items is cleared and refilled rather than replaced, so every holder of
                // that list reference sees the new contents. A list of three drafts leaves exactly
                // those three, with no earlier entries kept.
                items.clear();
                items.addAll(list);
                final IncidentAdapter adapterDraft = activity.adapterDraft;
                if (adapterDraft == null) {
                    Checks.throwUninitializedPropertyAccessException("adapterDraft");
                    throw null;
                }
                // The adapter keeps a separate list, which is refilled from activity.items.
                // notifyDataSetChanged follows so the RecyclerView redraws every row.
                final ArrayList adapterItems = (ArrayList) adapterDraft.items;
                adapterItems.clear();
                adapterItems.addAll(items);
                adapterDraft.notifyDataSetChanged();
                final IncidentAdapter adapterDraft2 = activity.adapterDraft;
                if (adapterDraft2 == null) {
                    Checks.throwUninitializedPropertyAccessException("adapterDraft");
                    throw null;
                }
                // Visibility follows the adapter's count after the copy. With one or more drafts,
                // the empty layout is GONE (8) and the RecyclerView and its container are VISIBLE
                // (0). With no drafts the reverse holds.
                if (((ArrayList) adapterDraft2.items).size() > 0) {
                    final ProfileLoadCallback binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.emptyLayout).setVisibility(8);
                    final ProfileLoadCallback binding2 = activity.binding;
                    if (binding2 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.recyclerView).setVisibility(0);
                    final ProfileLoadCallback binding3 = activity.binding;
                    if (binding3 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding3.listContainer).setVisibility(0);
                } else {
                    final ProfileLoadCallback binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.emptyLayout).setVisibility(0);
                    final ProfileLoadCallback binding2 = activity.binding;
                    if (binding2 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.recyclerView).setVisibility(8);
                    final ProfileLoadCallback binding3 = activity.binding;
                    if (binding3 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding3.listContainer).setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Throwable t = (Throwable) p0;
                // The Throwable is never read, so a refresh runs after both completion and error.
                // viewmodelDraft must be assigned by then or the callback throws.
                final DraftViewModel viewmodelDraft = this.activity.viewmodelDraft;
                if (viewmodelDraft == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                viewmodelDraft.refresh();
                return Unit.INSTANCE;
            }
            default: {
                // Types 2 and above behave exactly like type 1.
                final Throwable t2 = (Throwable) p0;
                final DraftViewModel viewmodelDraft2 = this.activity.viewmodelDraft;
                if (viewmodelDraft2 == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                viewmodelDraft2.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
