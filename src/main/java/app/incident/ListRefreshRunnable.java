package app.incident;

import j0.I_2;

/**
 * Runnable whose caseId selects the action: 0 refreshes the incident adapter, and any other value
 * clears sosPending.
 */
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
                I_2 adapter = incidentFragment.adapterIncident;
                if (adapter != null) {
                    adapter.d();
                    return;
                } else {
                    j7.i_2.k("adapterIncident");
                    throw null;
                }
            default:
                incidentFragment.sosPending = false;
                return;
        }
    }
}
