// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps). The Maps
// library needs the Google Play services host program on a device, which Robolectric does not have.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * An image for a marker, made by BitmapDescriptorFactory. It keeps what it was made from (a
 * drawable resource, a bitmap or a default-marker hue); nothing is drawn.
 */
public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    @Override
    public String toString() {
        if (bitmap != null) return "BitmapDescriptor{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        if (resourceId != 0) return "BitmapDescriptor{resource 0x" + Integer.toHexString(resourceId) + "}";
        return "BitmapDescriptor{defaultMarker hue " + hue + "}";
    }
}
