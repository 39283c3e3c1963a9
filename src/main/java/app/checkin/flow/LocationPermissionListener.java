/*
 * Asks Android for fine and coarse location permission on behalf of the host activity when a
 * dialog is clicked, with variant choosing the host. Values 0 to 5 name AddBencanaAlamActivity,
 * AddIncidentActivity, AddLaporanActivity, AddVandalismeActivity, CheckinActivity and
 * CheckpointActivity, and any other value names SOSActivity. The request goes through
 * ActivityCompat.requestPermissions, so the user's answer arrives later in the host's
 * onRequestPermissionsResult together with the request code given here.
 */
package app.checkin.flow;

import android.content.DialogInterface;

import app.overlay.BaseActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;

import androidx.core.app.ActivityCompat;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final int variant;
    /**
     * Must be an instance of the class that variant names; otherwise the cast throws
     * ClassCastException when the dialog is clicked.
     */
    public final BaseActivity activity;

    public LocationPermissionListener(BaseActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    /**
     * The clicked index i is never read, so the listener behaves the same for a positive button, a
     * negative button or a list item.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity activity = this.activity;
        // Each branch builds the same two-permission array; only the cast and, for
        // CheckinActivity, the request code vary.
        switch (this.variant) {
            case 0:
                int bencanaFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                // Both permissions are requested together; the user may still grant only coarse
                // location, which the host sees in the result arrays.
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                ActivityCompat.requestPermissions((AddBencanaAlamActivity) activity, permissions, 111);
                return;
            case 1:
                int incidentFlag = AddIncidentActivity.ZERO;
                String[] permissions2 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                ActivityCompat.requestPermissions((AddIncidentActivity) activity, permissions2, 111);
                return;
            case 2:
                int laporanFlag = AddLaporanActivity.DEFAULT_FLAG;
                String[] permissions3 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                ActivityCompat.requestPermissions((AddLaporanActivity) activity, permissions3, 111);
                return;
            case 3:
                int vandalismeFlag = AddVandalismeActivity.DEFAULT_FLAG;
                String[] permissions4 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                ActivityCompat.requestPermissions((AddVandalismeActivity) activity, permissions4, 111);
                return;
            case 4:
                int checkinFlag = CheckinActivity.DEFAULT_VALUE;
                String[] permissions5 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                // The request code is 111 for every host except CheckinActivity (2200) here.
                ActivityCompat.requestPermissions((CheckinActivity) activity, permissions5, 2200);
                return;
            case 5:
                int checkpointFlag = CheckpointActivity.defaultFlag;
                String[] permissions6 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                ActivityCompat.requestPermissions((CheckpointActivity) activity, permissions6, 111);
                return;
            // SOSActivity is the fallback for every variant outside 0 to 5.
            default:
                int sosFlag = SOSActivity.DEFAULT_ZERO;
                String[] permissions7 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                ActivityCompat.requestPermissions((SOSActivity) activity, permissions7, 111);
                return;
        }
    }
}
