/*
 * Passes each received broadcast intent, unchanged, to GeofenceTransitionsJobIntentService as
 * queued work.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import watermark.WatermarkListener;

import checks.Checks;

import androidx.core.app.JobIntentService;

public final class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.checkParameterNotNull("context", context);
        Checks.checkParameterNotNull("intent", intent);
        WatermarkListener startActivity = GeofenceTransitionsJobIntentService.startActivity;
        // The component names the service class that runs the work. JobIntentService needs every
        // enqueue to one service to use the same job id.
        ComponentName component = new ComponentName(context, GeofenceTransitionsJobIntentService.class);
        // Job id 590 identifies this service's work queue.
        JobIntentService.enqueueWork(context, component, 590, intent);
    }
}
