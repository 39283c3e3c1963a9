// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location). The fused location
// and geofencing services run inside the Google Play services host program on a device, which
// Robolectric does not have; this stand-in works from Android's own LocationManager instead.
package com.google.android.gms.location;

/** How often and how precisely location updates are wanted. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    /**
     * Priority is stored and validated, but FusedLocationProviderClient in this stub always
     * listens to the GPS provider, so even PRIORITY_NO_POWER starts GPS updates, unlike the
     * library, where that priority only receives fixes that other requests cause.
     */
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long intervalMillis = 3600000L;
    private long minUpdateIntervalMillis = -1L;
    private float minUpdateDistanceMeters;
    private long maxUpdateDelayMillis;
    private int maxUpdates = Integer.MAX_VALUE;
    private boolean waitForAccurateLocation;

    /** Deprecated in the real library (use Builder), still public there. */
    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
            case PRIORITY_BALANCED_POWER_ACCURACY:
            case PRIORITY_LOW_POWER:
            case PRIORITY_NO_POWER:
                this.priority = priority;
                return this;
            default:
                throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        }
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("illegal fastest interval: " + millis);
        }
        this.minUpdateIntervalMillis = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0) {
            throw new IllegalArgumentException("invalid displacement: " + meters);
        }
        this.minUpdateDistanceMeters = meters;
        return this;
    }

    public LocationRequest setMaxWaitTime(long millis) {
        this.maxUpdateDelayMillis = millis;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        }
        this.maxUpdates = numUpdates;
        return this;
    }

    public LocationRequest setWaitForAccurateLocation(boolean wait) {
        this.waitForAccurateLocation = wait;
        return this;
    }

    public int getPriority() { return priority; }
    public long getInterval() { return intervalMillis; }
    public long getIntervalMillis() { return intervalMillis; }
    public long getFastestInterval() { return getMinUpdateIntervalMillis(); }

    /** When never set, the fastest interval follows the interval (interval / 6), as in the library. */
    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis >= 0 ? minUpdateIntervalMillis : intervalMillis / 6;
    }

    public float getSmallestDisplacement() { return minUpdateDistanceMeters; }
    public float getMinUpdateDistanceMeters() { return minUpdateDistanceMeters; }
    public long getMaxWaitTime() { return maxUpdateDelayMillis; }
    public long getMaxUpdateDelayMillis() { return maxUpdateDelayMillis; }
    public int getNumUpdates() { return maxUpdates; }
    public int getMaxUpdates() { return maxUpdates; }
    public boolean isWaitForAccurateLocation() { return waitForAccurateLocation; }

    /**
     * No equals or hashCode is defined here, so two requests with the same settings compare
     * unequal, unlike the library's LocationRequest, which compares by its settings.
     */
    @Override
    public String toString() {
        return "LocationRequest[priority=" + priority + ", interval=" + intervalMillis + "ms, fastest="
                + getMinUpdateIntervalMillis() + "ms, minDistance=" + minUpdateDistanceMeters + "m]";
    }

    /** The non-deprecated way to make a request. */
    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.setPriority(priority);
            request.setInterval(intervalMillis);
        }

        public Builder(long intervalMillis) {
            request.setInterval(intervalMillis);
        }

        public Builder(LocationRequest from) {
            request.priority = from.priority;
            request.intervalMillis = from.intervalMillis;
            request.minUpdateIntervalMillis = from.minUpdateIntervalMillis;
            request.minUpdateDistanceMeters = from.minUpdateDistanceMeters;
            request.maxUpdateDelayMillis = from.maxUpdateDelayMillis;
            request.maxUpdates = from.maxUpdates;
            request.waitForAccurateLocation = from.waitForAccurateLocation;
        }

        public Builder setPriority(int priority) {
            request.setPriority(priority);
            return this;
        }

        public Builder setIntervalMillis(long intervalMillis) {
            request.setInterval(intervalMillis);
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.setFastestInterval(millis);
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float meters) {
            request.setSmallestDisplacement(meters);
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long millis) {
            request.setMaxWaitTime(millis);
            return this;
        }

        public Builder setMaxUpdates(int maxUpdates) {
            request.setNumUpdates(maxUpdates);
            return this;
        }

        public Builder setWaitForAccurateLocation(boolean wait) {
            request.setWaitForAccurateLocation(wait);
            return this;
        }

        public LocationRequest build() {
            return new Builder(request).request;
        }
    }
}
