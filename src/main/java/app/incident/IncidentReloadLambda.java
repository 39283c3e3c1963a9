package app.incident;

import app.adapter.ReportAdapter;
import app.net.Http;

/**
 * Reloads the incident list from page 1, but only when Http does not contain "dataListIncident".
 */
public final class IncidentReloadLambda extends c7.e_2 implements i7.p_2 {
    public final IncidentFragment fragment;

    public IncidentReloadLambda(IncidentFragment fragment, a7.d_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final a7.d_2 a(Object obj, a7.d_2 continuation) {
        return new IncidentReloadLambda(this.fragment, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        IncidentReloadLambda lambda = (IncidentReloadLambda) a((q7.q_2) obj, (a7.d_2) obj2);
        X6.i_2 unit = X6.i_2.a;
        lambda.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        com.bumptech.glide.e_2.R(obj);
        if (!Http.contains("dataListIncident")) {
            IncidentFragment f = this.fragment;
            ReportAdapter adapter = f.adapterIncident;
            if (adapter != null) {
                adapter.clearAndReload();
                // The page is reset after clearing and before loadIncidents, so the load that
                // follows reads page 1.
                f.page = 1;
                f.loadIncidents();
            } else {
                // Without an adapter this path always ends in a throw and never returns.
                j7.i_2.k("adapterIncident");
                throw null;
            }
        }
        return X6.i_2.a;
    }
}
