// Stand-in for com.google.android.gms.location.GeofencingClient (play-services-location). The fused location
// and geofencing services run inside the Google Play services host program on a device, which
// Robolectric does not have; this stand-in works from Android's own LocationManager instead.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the registered geofences (for the whole app, across client instances) and watches
 * LocationManager's GPS fixes on the main thread. On each fix, a geofence whose inside/outside
 * state changed fires its PendingIntent with GEOFENCE_TRANSITION_ENTER or _EXIT (when the geofence
 * asks for that transition); the first fix after registration fires ENTER/EXIT only as the
 * request's initial trigger allows. GeofencingEvent.fromIntent reads the sent Intent back. DWELL
 * is not produced. A geofence added again under the same request id replaces the old one.
 */
public class GeofencingClient {
    private static final List<Entry> ENTRIES = new ArrayList<>();
    private static Watcher watcher;

    private final Context context;

    GeofencingClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (request == null || pendingIntent == null) {
            throw new NullPointerException("request and pendingIntent must not be null");
        }
        synchronized (ENTRIES) {
            if (watcher != null && watcher.manager != locationManager()) {
                // A new application instance (a new Robolectric test): drop the old one's geofences.
                watcher.manager.removeUpdates(watcher);
                watcher = null;
                ENTRIES.clear();
            }
            // This stub puts no cap on how many geofences are kept, unlike the real service, which
            // refuses more than 100 active geofences per app with an error.
            for (Geofence geofence : request.getGeofences()) {
                removeById(geofence.getRequestId());
                ENTRIES.add(new Entry(geofence, pendingIntent, request.getInitialTrigger()));
            }
            try {
                ensureWatching();
            } catch (RuntimeException e) {
                // SecurityException without location permission.
                for (Geofence geofence : request.getGeofences()) {
                    removeById(geofence.getRequestId());
                }
                return Tasks.forException(e);
            }
        }
        // Like the real service, geofences are checked against the current position soon after
        // they are added.
        final Location cached = FusedLocationProviderClient.lastKnownLocation(locationManager());
        if (cached != null) {
            new Handler(Looper.getMainLooper()).post(() -> onLocation(context, cached));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (ENTRIES) {
            Iterator<Entry> it = ENTRIES.iterator();
            while (it.hasNext()) {
                if (it.next().pendingIntent.equals(pendingIntent)) {
                    it.remove();
                }
            }
            stopWatchingIfIdle();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> geofenceRequestIds) {
        synchronized (ENTRIES) {
            for (String id : geofenceRequestIds) {
                removeById(id);
            }
            stopWatchingIfIdle();
        }
        return Tasks.forResult(null);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void removeById(String requestId) {
        Iterator<Entry> it = ENTRIES.iterator();
        while (it.hasNext()) {
            if (it.next().geofence.getRequestId().equals(requestId)) {
                it.remove();
            }
        }
    }

    private void ensureWatching() {
        LocationManager manager = locationManager();
        if (watcher != null && watcher.manager == manager) {
            return;
        }
        if (watcher != null) {
            watcher.manager.removeUpdates(watcher);
        }
        Watcher w = new Watcher(context, manager);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, w, Looper.getMainLooper());
        watcher = w;
    }

    private static void stopWatchingIfIdle() {
        if (ENTRIES.isEmpty() && watcher != null) {
            watcher.manager.removeUpdates(watcher);
            watcher = null;
        }
    }

    static void onLocation(Context context, Location location) {
        List<Entry> snapshot;
        synchronized (ENTRIES) {
            snapshot = new ArrayList<>(ENTRIES);
        }
        for (Entry entry : snapshot) {
            Geofence g = entry.geofence;
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), g.getLatitude(), g.getLongitude(), distance);
            // Inside or outside is decided from the fix's distance to the center alone; the fix's
            // accuracy, the loitering delay and the notification responsiveness play no part here,
            // as they do in the real service.
            boolean inside = distance[0] <= g.getRadius();
            Boolean before = entry.inside;
            entry.inside = inside;
            int transition;
            // INITIAL_TRIGGER_DWELL in the request is ignored, so a device already inside a
            // geofence that asks only for DWELL gets no event on the first fix, unlike the real
            // service, which sends DWELL after the loitering delay.
            if (before == null) {
                if (inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                } else if (!inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                } else {
                    continue;
                }
            } else if (before != inside) {
                transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            } else {
                continue;
            }
            if ((g.getTransitionTypes() & transition) == 0) {
                continue;
            }
            Intent fillIn = new Intent();
            fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
            fillIn.putExtra(GeofencingEvent.EXTRA_IDS, new String[]{g.getRequestId()});
            fillIn.putExtra(GeofencingEvent.EXTRA_LATITUDES, new double[]{g.getLatitude()});
            fillIn.putExtra(GeofencingEvent.EXTRA_LONGITUDES, new double[]{g.getLongitude()});
            fillIn.putExtra(GeofencingEvent.EXTRA_RADII, new float[]{g.getRadius()});
            fillIn.putExtra(GeofencingEvent.EXTRA_TYPES, new int[]{g.getTransitionTypes()});
            fillIn.putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            try {
                entry.pendingIntent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (ENTRIES) {
                    ENTRIES.remove(entry);
                    stopWatchingIfIdle();
                }
            }
        }
    }

    private static final class Entry {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        Boolean inside;

        Entry(Geofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
        }
    }

    private static final class Watcher implements LocationListener {
        final Context context;
        final LocationManager manager;

        Watcher(Context context, LocationManager manager) {
            this.context = context;
            this.manager = manager;
        }

        @Override
        public void onLocationChanged(Location location) {
            onLocation(context, location);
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
