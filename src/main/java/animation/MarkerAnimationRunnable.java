/*
 * Moves a map marker toward a new fix. Each run measures the time since startTime and eases it
 * through the interpolator. It then places the marker by straight-line interpolation of latitude
 * and longitude, sets the rotation, and reposts itself on the handler until the duration has
 * passed.
 */
package animation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves the driver marker from its current position to the new fix over one second, easing with
 * the interpolator, and turns it to the new bearing. Posts itself again every 16 ms until done.
 */
public final class MarkerAnimationRunnable implements Runnable {
    /**
     * The easing input and the stop test both measure against this one second.
     */
    private static final float DURATION_MS = 1000f;

    public final long startTime;
    public final Interpolator interpolator;
    public final Marker marker;
    public final Object latLngInterpolator;
    public final LatLng startPosition;
    public final LatLng endPosition;
    public final float bearing;
    public final Handler handler;

    public MarkerAnimationRunnable(long startTime, Interpolator interpolator, Marker marker, Object latLngInterpolator,
            LatLng startPosition, LatLng endPosition, float bearing, Handler handler) {
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.marker = marker;
        this.latLngInterpolator = latLngInterpolator;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.bearing = bearing;
        this.handler = handler;
    }

    @Override
    public final void run() {
        float elapsed = SystemClock.uptimeMillis() - this.startTime;
        // The raw fraction is capped at 1, so a late frame still lands exactly on endPosition. For
        // example, 500 ms elapsed gives 0.5 before easing.
        float fraction = this.interpolator.getInterpolation(Math.min(1f, elapsed / DURATION_MS));
        // Without a start position, from equals the end, so the marker is placed straight on the
        // new fix.
        LatLng from = this.startPosition != null ? this.startPosition : this.endPosition;
        double lat = (this.endPosition.latitude - from.latitude) * fraction + from.latitude;
        double lng = (this.endPosition.longitude - from.longitude) * fraction + from.longitude;
        this.marker.setPosition(new LatLng(lat, lng));
        this.marker.setRotation(this.bearing);
        // The run at 1000 ms or later places the marker at the end and does not repost, which ends
        // the loop.
        if (elapsed < DURATION_MS) {
            this.handler.postDelayed(this, 16L);
        }
    }
}
