// Stand-in for com.google.android.gms.maps.MapsInitializer (play-services-maps), which needs the
// Google Play services host on a device: the stand-in maps need no set-up, so initialize only
// reports success (0, ConnectionResult.SUCCESS) as the real one does when services are present.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
