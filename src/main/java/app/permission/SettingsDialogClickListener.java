/*
 * Dialog button handler for the permission activity. Mode 0 opens this app's details page in
 * system settings with request code 2000. Mode 1 runs checkPermissions(false). Any other mode
 * opens the overlay-permission settings screen with request code 31. Mode 0 takes the package name
 * from the shared provider context, while the overlay path uses the activity's packageName field.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final TedPermissionActivity activity;

    public SettingsDialogClickListener(TedPermissionActivity tedPermissionActivity, int i) {
        this.mode = i;
        this.activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.mode;
        TedPermissionActivity owner = activity;
        switch (type) {
            case 0:
                Context context = PermissionContextHolder.appContext;
                // Throws a NullPointerException if the provider context was null when
                // PermissionContextHolder was initialized.
                owner.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + PermissionContextHolder.appContext.getPackageName())), 2000);
                return;
            case 1:
                int unused = TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST;
                owner.checkPermissions(false);
                return;
            default:
                Uri fromParts = Uri.fromParts("package", owner.packageName, null);
                owner.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", fromParts), 31);
                return;
        }
    }
}
