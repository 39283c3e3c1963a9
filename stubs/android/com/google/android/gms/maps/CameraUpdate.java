// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps). The Maps library needs the
// Google Play services host program on a device, which Robolectric does not have, so the map
// classes the app uses are replaced by plain in-process ones that keep what is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move made by CameraUpdateFactory; applied by GoogleMap.moveCamera/animateCamera. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current);
    }

    private final Move move;
    private final String description;

    CameraUpdate(Move move, String description) {
        this.move = move;
        this.description = description;
    }

    CameraPosition apply(CameraPosition current) {
        return move.apply(current);
    }

    @Override
    public String toString() {
        return "CameraUpdate{" + description + "}";
    }
}
