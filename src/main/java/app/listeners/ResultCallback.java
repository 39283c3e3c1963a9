package app.listeners;

import android.content.SharedPreferences;

import app.core.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the repository's geofences were removed; the stored reminders (the checkpoints whose
 * geofences were registered) are cleared with them, then the caller's onSuccess runs.
 */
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
        ((SharedPreferences) owner.second).edit().remove("REMINDERS").apply();
        onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
