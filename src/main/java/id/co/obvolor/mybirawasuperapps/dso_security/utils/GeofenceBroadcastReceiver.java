package id.co.obvolor.mybirawasuperapps.dso_security.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import maptools.StartActivity;

import checks.Checks;

import jobs.JobIntentHelper;
import jobs.JobWorkQueue;

/**
 * Hands each geofence broadcast intent to GeofenceTransitionsJobIntentService as queued work.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.checkParameterNotNull("context", context);
        Checks.checkParameterNotNull("intent", intent);
        StartActivity startActivity = GeofenceTransitionsJobIntentService.startActivity;
        ComponentName component = new ComponentName(context, GeofenceTransitionsJobIntentService.class);
        // The enqueuer lookup and the enqueue share one lock, so concurrent receivers cannot
        // interleave. The same job id, 590, is used for the lookup and for the id check.
        synchronized (JobIntentHelper.lock) {
            JobWorkQueue workEnqueuer = JobIntentHelper.getWorkEnqueuer(context, component, true, 590);
            workEnqueuer.ensureJobId(590);
            workEnqueuer.enqueueWork(intent);
        }
    }
}
