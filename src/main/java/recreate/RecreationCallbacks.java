package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: when it pauses after the relaunch was requested
 * (currentlyRecreatingToken set), it is stopped through the ActivityThread so the new instance
 * can start. Registered and unregistered around the relaunch by TaskRunner.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed || stopQueued || started || a.hashCode() != recreatingHashCode) {
            return;
        }
        stopQueued = true;
        Object token = currentlyRecreatingToken;
        if (token == null) {
            return;
        }
        try {
            Object mainThread = RecreateHelper.mainThreadField.get(a);
            if (RecreateHelper.stopMethod != null) {
                RecreateHelper.stopMethod.invoke(mainThread, token, false, "AppCompat recreation");
            } else if (RecreateHelper.stopMethodCompat != null) {
                RecreateHelper.stopMethodCompat.invoke(mainThread, token, false);
            }
        } catch (Throwable ignored) {
            // The platform recreates the activity on its own then.
        }
        activity = null;
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }
}
