// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base). The real
// check looks for the Google Play services host program on the device, which Robolectric does not
// have; the stand-in services in stubs/ (maps, location, geofencing, Firebase) are always there, so
// the check reports success.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    /** ConnectionResult.SUCCESS. */
    private static final int SUCCESS = 0;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }

    public final boolean isUserResolvableError(int errorCode) {
        return false;
    }
}
