package app.listeners;

import app.core.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 1: a geofence request of the repository succeeded; the caller's onSuccess runs. */
public final class ResultCallback implements Function1<Object, Object> {
    public final AppHelper owner;
    public final int kind;
    public final Function0 onSuccess;

    public ResultCallback(AppHelper owner, int kind, Function0 onSuccess) {
        this.owner = owner;
        this.kind = kind;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke(Object result) {
        onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
