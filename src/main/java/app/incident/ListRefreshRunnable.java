/*
 * A Runnable whose caseId, fixed at construction, picks its action: 0 redraws the fragment's
 * incident adapter with notifyDataSetChanged, and any other value clears the fragment's sosPending
 * flag.
 */
package app.incident;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class ListRefreshRunnable implements Runnable {
    public final int caseId;
    public final IncidentFragment fragment;

    public ListRefreshRunnable(IncidentFragment incidentFragment, int i) {
        this.caseId = i;
        this.fragment = incidentFragment;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        IncidentFragment incidentFragment = this.fragment;
        switch (i) {
            case 0:
                // adapterIncident must be assigned by the time this runs, or the late-init error
                // is thrown on whichever thread runs it.
                Adapter adapter = incidentFragment.adapterIncident;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                    throw null;
                }
            default:
                incidentFragment.sosPending = false;
                return;
        }
    }
}
