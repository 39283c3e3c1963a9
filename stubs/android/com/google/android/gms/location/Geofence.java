// Stand-in for com.google.android.gms.location.Geofence (play-services-location). The fused location
// and geofencing services run inside the Google Play services host program on a device, which
// Robolectric does not have; this stand-in works from Android's own LocationManager instead.
package com.google.android.gms.location;

/** A circular region to watch, made with Geofence.Builder. */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    int getTransitionTypes();

    int getLoiteringDelay();

    final class Builder {
        private String requestId;
        private boolean regionSet;
        private double latitude;
        private double longitude;
        private float radius;
        private int transitionTypes;
        private long expirationDuration = Long.MIN_VALUE;
        private int loiteringDelay = -1;
        /**
         * Responsiveness is stored but never reaches the built geofence, so it changes nothing in
         * this stub, whereas the real service takes it as a best-effort hint for how quickly
         * alerts arrive.
         */
        private int notificationResponsiveness;

        public Builder() {
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.regionSet = true;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis < 0 ? NEVER_EXPIRE : durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            this.loiteringDelay = loiteringDelayMs;
            return this;
        }

        public Builder setNotificationResponsiveness(int notificationResponsivenessMs) {
            this.notificationResponsiveness = notificationResponsivenessMs;
            return this;
        }

        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if ((transitionTypes & GEOFENCE_TRANSITION_DWELL) != 0 && loiteringDelay < 0) {
                throw new IllegalArgumentException(
                        "Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELL.");
            }
            if (expirationDuration == Long.MIN_VALUE) {
                throw new IllegalArgumentException("Expiration not set.");
            }
            if (!regionSet) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            // The expiration duration is only checked for being set and is not carried into the
            // built geofence, so geofences in this stub never expire, unlike the real service,
            // which drops a geofence once its duration has passed.
            return new Circular(requestId, latitude, longitude, radius, transitionTypes, Math.max(loiteringDelay, 0));
        }

        private static final class Circular implements Geofence {
            private final String requestId;
            private final double latitude;
            private final double longitude;
            private final float radius;
            private final int transitionTypes;
            private final int loiteringDelay;

            Circular(String requestId, double latitude, double longitude, float radius, int transitionTypes, int loiteringDelay) {
                this.requestId = requestId;
                this.latitude = latitude;
                this.longitude = longitude;
                this.radius = radius;
                this.transitionTypes = transitionTypes;
                this.loiteringDelay = loiteringDelay;
            }

            @Override public String getRequestId() { return requestId; }
            @Override public double getLatitude() { return latitude; }
            @Override public double getLongitude() { return longitude; }
            @Override public float getRadius() { return radius; }
            @Override public int getTransitionTypes() { return transitionTypes; }
            @Override public int getLoiteringDelay() { return loiteringDelay; }

            @Override
            public String toString() {
                return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius
                        + "m types=" + transitionTypes + "]";
            }
        }
    }
}
