/*
 * Coroutine body that reloads the fragment's incident list from page 1 unless a request named
 * "dataListIncident" is already running. invoke builds a fresh instance through create and runs
 * invokeSuspend at once; the body has no suspension point and returns Unit.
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

public final class IncidentListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IncidentFragment fragment;

    public IncidentListLoader(IncidentFragment incidentFragment, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) form of invoke.
        super(2, continuation);
        this.fragment = incidentFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncidentListLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The result of invokeSuspend is discarded and Unit is returned.
        IncidentListLoader incidentListLoader = (IncidentListLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        incidentListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // Skipping while the same request runs avoids a second load of the same list.
        if (!Http.isRequestRunning("dataListIncident")) {
            IncidentFragment incidentFragment = this.fragment;
            ReportAdapter reportAdapter = incidentFragment.adapterIncident;
            if (reportAdapter != null) {
                // The adapter is cleared and page reset before loadIncidents, so the load starts
                // from the first page.
                reportAdapter.clearAndReload();
                incidentFragment.page = 1;
                incidentFragment.loadIncidents();
            } else {
                // An adapter that was never set throws an uninitialized-property error.
                Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
