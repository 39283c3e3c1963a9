package app.runnable;

import java.util.ArrayList;

import app.incident.AdjustmentFragment;
import app.incident.IncidentFragment;

/**
 * Debounced search (posted 2 s after the last change of the search text): the list restarts at
 * page 1 with the new text. Kind 3 is the Adjustment tab, kind 4 the incident tab.
 */
public final class SearchRunnable implements Runnable {
    public final Object fragment;
    public final int kind;
    public final String query;

    public SearchRunnable(Object fragment, int kind, String query) {
        this.fragment = fragment;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public void run() {
        if (kind == 3) {
            AdjustmentFragment adjustmentFragment = (AdjustmentFragment) fragment;
            adjustmentFragment.searchQuery = query;
            adjustmentFragment.dataList.clear();
            ((ArrayList) adjustmentFragment.adapter.items).clear();
            adjustmentFragment.adapter.notifyDataSetChanged();
            adjustmentFragment.page = 1;
            adjustmentFragment.loadAdjustments(query);
        } else {
            IncidentFragment incidentFragment = (IncidentFragment) fragment;
            incidentFragment.searchQuery = query;
            incidentFragment.adapterIncident.clearAndReload();
            incidentFragment.page = 1;
            incidentFragment.loadIncidents();
        }
    }
}
