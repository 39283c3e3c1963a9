// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location). The fused location
// and geofencing services run inside the Google Play services host program on a device, which
// Robolectric does not have; this stand-in works from Android's own LocationManager instead.
package com.google.android.gms.location;

/** Receives location updates requested through FusedLocationProviderClient. */
public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
