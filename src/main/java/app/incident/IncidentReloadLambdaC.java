/*
 * Coroutine body that resets an IncidentFragment's incident list and loads it again starting at
 * page 1, but only while Http.contains returns false for the dataListIncident key. create pairs
 * the same fragment with a new continuation in a new instance. invoke runs that instance's
 * invokeSuspend straight away with Unit and returns Unit.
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

public final class IncidentReloadLambdaC extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IncidentFragment fragment;

    public IncidentReloadLambdaC(IncidentFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncidentReloadLambdaC(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IncidentReloadLambdaC lambda = (IncidentReloadLambdaC) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.R(obj);
        // While the key is present, the reload is skipped entirely and the fragment's adapter and
        // page are left as they were.
        if (!Http.contains("dataListIncident")) {
            IncidentFragment f = this.fragment;
            ReportAdapter adapter = f.adapterIncident;
            if (adapter != null) {
                adapter.clearAndReload();
                // Order matters: the adapter is cleared first and page reset second, so
                // loadIncidents runs with page 1 on an empty list.
                f.page = 1;
                f.loadIncidents();
            } else {
                // An unset adapterIncident throws here, leaving page unchanged.
                Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
