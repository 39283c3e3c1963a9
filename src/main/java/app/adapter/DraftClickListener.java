/*
 * Click handler for a draft row of IncidentAdapter, where the mode chosen at construction decides
 * the action. One mode deletes the draft through the hosting DraftActivity's view model; any other
 * mode does nothing beyond a check of the row's draft.
 */
package app.adapter;

import android.view.View;

import app.bridge.DelegateWrapper;
import app.checkin.flow.DraftDataObserver;
import app.draft.Draft;
import app.security.DraftViewModel;
import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;

public final class DraftClickListener implements View.OnClickListener {
    public final int mode;
    public final IncidentAdapter owner;
    public final Draft item;

    public DraftClickListener(IncidentAdapter adapter, Draft draft, int i, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.item = draft;
    }

    // Mode 0 sends the draft's id to the activity's view model; other modes only check the item.
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The adapter's listener is expected to be a DelegateWrapper whose delegate is the
                // DraftActivity; with no listener set, the click is ignored.
                DelegateWrapper listener = (DelegateWrapper) this.owner.listener;
                if (listener != null) {
                    Draft item = this.item;
                    DraftActivity activity = (DraftActivity) listener.delegate;
                    DraftViewModel viewModel = activity.viewmodelDraft;
                    // An unset view model ends the click with an exception before any deletion is
                    // requested.
                    if (viewModel == null) {
                        Checks.uninitializedProperty("viewmodelDraft");
                        throw null;
                    }
                    // When the deletion completes, its failure, if any, is passed to a
                    // DraftDataObserver for the activity.
                    viewModel.deleteDraft(item.id).subscribe((rows, failure) -> new DraftDataObserver(activity, 2).invoke(failure));
                    // The refresh flag is raised right after subscribing, without waiting for the
                    // deletion to finish.
                    activity.needsRefresh = true;
                }
                break;
            }
            default: {
                IncidentAdapter adapter = this.owner;
                if (adapter.listener != null) {
                    Checks.parameterNotNull("data", this.item);
                }
                break;
            }
        }
    }
}
