package tasks;

import android.app.Application;

import recreate.RecreationCallbacks;

/**
 * Work posted around an activity relaunch (TaskRunner's default type): kind 18 hands the
 * activity token to the recreation callbacks, kind 19 unregisters them from the application.
 */
public final class DeferredTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public DeferredTask(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
