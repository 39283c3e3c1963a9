// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location). The fused location
// and geofencing services run inside the Google Play services host program on a device, which
// Robolectric does not have; this stand-in works from Android's own LocationManager instead.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Location updates taken from LocationManager's GPS provider (Robolectric tests set fixes with
 * shadowOf(locationManager).simulateLocation). Each fix is handed to the LocationCallback as a
 * one-location LocationResult on the Looper given at request time. A cached last-known fix, if
 * there is one, is handed over right after the request, as the fused provider does. Every fix is
 * delivered: the request's intervals and minimum distance are not used to drop fixes.
 * Registrations are kept per callback across client instances, so any client can remove them.
 */
public class FusedLocationProviderClient {
    private static final Map<LocationCallback, Registration> REGISTRATIONS =
            Collections.synchronizedMap(new HashMap<LocationCallback, Registration>());

    private final Context context;

    FusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null || callback == null) {
            throw new NullPointerException("request and callback must not be null");
        }
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);
        LocationManager manager = locationManager();
        final Registration registration = new Registration(manager, callback, request.getMaxUpdates());
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, registration, looper);
        } catch (RuntimeException e) {
            // SecurityException without location permission, IllegalArgumentException without a GPS provider.
            return Tasks.forException(e);
        }
        REGISTRATIONS.put(callback, registration);
        final Location cached = lastKnownLocation(manager);
        if (cached != null) {
            new Handler(looper).post(() -> {
                if (REGISTRATIONS.get(registration.callback) == registration) {
                    registration.onLocationChanged(cached);
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = REGISTRATIONS.remove(callback);
        if (registration != null) {
            registration.manager.removeUpdates(registration);
        }
        return Tasks.forResult(null);
    }

    /** The newest fix LocationManager holds (GPS first, then network), or null. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastKnownLocation(locationManager()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    static Location lastKnownLocation(LocationManager manager) {
        Location gps = null;
        Location network = null;
        try {
            gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (IllegalArgumentException ignored) {
            // no such provider
        }
        try {
            network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (IllegalArgumentException ignored) {
            // no such provider
        }
        if (gps == null) return network;
        if (network == null) return gps;
        return network.getTime() > gps.getTime() ? network : gps;
    }

    private static final class Registration implements LocationListener {
        final LocationManager manager;
        final LocationCallback callback;
        int remaining;

        Registration(LocationManager manager, LocationCallback callback, int maxUpdates) {
            this.manager = manager;
            this.callback = callback;
            this.remaining = maxUpdates;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (remaining != Integer.MAX_VALUE && --remaining <= 0) {
                if (REGISTRATIONS.remove(callback) != null) {
                    manager.removeUpdates(this);
                }
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
        }
    }
}
