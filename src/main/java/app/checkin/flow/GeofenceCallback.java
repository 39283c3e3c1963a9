package app.checkin.flow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.util.Log;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import app.checkpoint.CheckpointItem;
import app.watermark.ReminderSaver;

/**
 * Logs geofence success for StartActivity. Types 0 and 1 both log a removal, and any other value
 * logs an addition.
 */
public final class GeofenceCallback implements Function0 {
    // Selects which geofence result is logged.
    public final int type;
    public final StartActivity activity;

    public GeofenceCallback(final StartActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Log.d(this.activity.TAG, "success remove geofence");
                return Unit.INSTANCE;
            }
            case 1: {
                Log.d(this.activity.TAG, "success remove geofence");
                return Unit.INSTANCE;
            }
            default: {
                Log.d(this.activity.TAG, "success add geofence");
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * A checkpoint's geofence was added: the checkpoint joins the stored reminders (the geofence
     * service looks the triggered request id up there), then the success is logged.
     */
    public final Object invoke(CheckpointItem item) {
        return new ReminderSaver(this.activity.appHelper, item, this).invoke(null);
    }
}
