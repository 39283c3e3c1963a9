// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps). The Maps library needs the
// Google Play services host program on a device, which Robolectric does not have, so the map
// classes the app uses are replaced by plain in-process ones that keep what is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Makes CameraUpdate moves. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(current -> cameraPosition, "newCameraPosition " + cameraPosition);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(current -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing),
                "newLatLng " + latLng);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom, current.tilt, current.bearing),
                "newLatLngZoom " + latLng + " " + zoom);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(current -> new CameraPosition(current.target, zoom, current.tilt, current.bearing),
                "zoomTo " + zoom);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(current -> new CameraPosition(current.target, current.zoom + 1.0f, current.tilt, current.bearing),
                "zoomIn");
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(current -> new CameraPosition(current.target, current.zoom - 1.0f, current.tilt, current.bearing),
                "zoomOut");
    }
}
