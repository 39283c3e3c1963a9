/*
 * Recentres StartActivity's map when a view is clicked by calling moveToLocation with the LatLng
 * captured at construction. Both variant branches make the same call, and the clicked View is not
 * read.
 */
package app.checkin.flow;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

public final class MoveToLocationListener implements View.OnClickListener {
    public final int variant;
    public final StartActivity activity;
    /**
     * Fixed when the listener is made; a later location on the activity does not change where a
     * click moves to.
     */
    public final LatLng destination;

    public MoveToLocationListener(StartActivity activity, LatLng destination, int i) {
        this.variant = i;
        this.activity = activity;
        this.destination = destination;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LatLng destination = this.destination;
        StartActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                int trackingFlag = StartActivity.TRACKING_FLAG;
                activity.moveToLocation(destination);
                return;
            default:
                int defaultTrackingFlag = StartActivity.TRACKING_FLAG;
                activity.moveToLocation(destination);
                return;
        }
    }
}
