/*
 * Restarts the fragment's incident list from the first page. Unless a request tagged
 * "dataListIncident" is still in flight, it clears and reloads the adapter, resets the page
 * counter and asks the fragment to load incidents. invoke builds a fresh instance through create
 * and runs it straight through, since nothing in it suspends.
 */
package app.incident;

import app.adapter.ReportAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import network.Http;

public final class IncidentLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IncidentFragment fragment;

    public IncidentLoadCoroutine(IncidentFragment incidentFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = incidentFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncidentLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IncidentLoadCoroutine coroutine = (IncidentLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Skipping while that tagged request runs avoids starting a second first-page load on top
        // of it.
        if (!Http.isRequestRunning("dataListIncident")) {
            IncidentFragment incidentFragment = this.fragment;
            ReportAdapter reportAdapter = incidentFragment.adapterIncident;
            if (reportAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                throw null;
            }
            reportAdapter.clearAndReload();
            // The page is reset after the adapter is cleared and before loadIncidents, so that
            // load starts from page 1.
            incidentFragment.page = 1;
            incidentFragment.loadIncidents();
        }
        return Unit.INSTANCE;
    }
}
