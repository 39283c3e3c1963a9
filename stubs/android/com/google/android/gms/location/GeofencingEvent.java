// Stand-in for com.google.android.gms.location.GeofencingEvent (play-services-location). The fused location
// and geofencing services run inside the Google Play services host program on a device, which
// Robolectric does not have; this stand-in works from Android's own LocationManager instead.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** Reads back a geofence transition from the Intent that GeofencingClient sent. */
public class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_IDS = "com.google.android.location.intent.extra.geofence_ids";
    static final String EXTRA_LATITUDES = "com.google.android.location.intent.extra.geofence_latitudes";
    static final String EXTRA_LONGITUDES = "com.google.android.location.intent.extra.geofence_longitudes";
    static final String EXTRA_RADII = "com.google.android.location.intent.extra.geofence_radii";
    static final String EXTRA_TYPES = "com.google.android.location.intent.extra.geofence_types";
    static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";
    static final String EXTRA_ERROR = "gms_error_code";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> geofences, Location location) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = geofences;
        this.triggeringLocation = location;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        if (transition != Geofence.GEOFENCE_TRANSITION_ENTER && transition != Geofence.GEOFENCE_TRANSITION_EXIT
                && transition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            transition = -1;
        }
        List<Geofence> geofences = null;
        // Geofence data comes from parallel array extras that only GeofencingClient in this stub
        // writes, so for an Intent not sent by that client getTriggeringGeofences returns null.
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        double[] lats = intent.getDoubleArrayExtra(EXTRA_LATITUDES);
        double[] lngs = intent.getDoubleArrayExtra(EXTRA_LONGITUDES);
        float[] radii = intent.getFloatArrayExtra(EXTRA_RADII);
        int[] types = intent.getIntArrayExtra(EXTRA_TYPES);
        if (ids != null && lats != null && lngs != null && radii != null && types != null) {
            geofences = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                // Each geofence is rebuilt with loitering delay 0 and no expiry, so those values
                // of the registered geofence are lost, whereas the real event returns the
                // geofences as the service holds them.
                geofences.add(new Geofence.Builder()
                        .setRequestId(ids[i])
                        .setCircularRegion(lats[i], lngs[i], radii[i])
                        .setTransitionTypes(types[i])
                        .setLoiteringDelay(0)
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .build());
            }
        }
        Location location = intent.getParcelableExtra(EXTRA_LOCATION);
        return new GeofencingEvent(errorCode, transition, geofences, location);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
