package app.incident;

import app.adapter.ReportAdapter;

/**
 * Coroutine body that restarts the incident list from page 1.
 */
public final class IncidentLoadCoroutine extends c7.e_2 implements i7.p_2 {
    public final IncidentFragment fragment;

    public IncidentLoadCoroutine(IncidentFragment incidentFragment, a7.d_2 continuation) {
        super(continuation);
        this.fragment = incidentFragment;
    }

    @Override
    public final a7.d_2 a(Object obj, a7.d_2 continuation) {
        return new IncidentLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        IncidentLoadCoroutine coroutine = (IncidentLoadCoroutine) a((q7.q_2) obj, (a7.d_2) obj2);
        X6.i_2 unit = X6.i_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        com.bumptech.glide.e_2.R(obj);
        // The whole reload is skipped while D3.a_2.v returns true for "dataListIncident".
        if (!D3.a_2.v("dataListIncident")) {
            IncidentFragment incidentFragment = this.fragment;
            ReportAdapter reportAdapter = incidentFragment.adapterIncident;
            if (reportAdapter == null) {
                j7.i_2.k("adapterIncident");
                throw null;
            }
            // Runs before page is set to 1 and the load begins, so the first-page load starts
            // after the adapter call.
            reportAdapter.clearAndReload();
            incidentFragment.page = 1;
            incidentFragment.loadIncidents();
        }
        return X6.i_2.a;
    }
}
