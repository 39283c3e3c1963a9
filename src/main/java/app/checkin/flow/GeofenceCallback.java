package app.checkin.flow;

import android.util.Log;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

/**
 * Logs geofence success for StartActivity. Types 0 and 1 both log a removal, and any other value
 * logs an addition.
 */
public final class GeofenceCallback implements i7.a_2 {
    // Selects which geofence result is logged.
    public final int type;
    public final StartActivity activity;

    public GeofenceCallback(final StartActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0: {
                Log.d(this.activity.TAG, "success remove geofence");
                return X6.i_2.a;
            }
            case 1: {
                Log.d(this.activity.TAG, "success remove geofence");
                return X6.i_2.a;
            }
            default: {
                Log.d(this.activity.TAG, "success add geofence");
                return X6.i_2.a;
            }
        }
    }
}
