/*
 * Dialog button handler for the permission activity, whose action depends on mode. Mode 0 requests
 * the permissions in data again with request code 10. Mode 1 reports them back through
 * permissionResult. Any other mode starts the Intent in data with request code 30. data must be an
 * ArrayList of permission names for modes 0 and 1 and an Intent otherwise, or the cast throws
 * ClassCastException.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final TedPermissionActivity activity;
    public final Cloneable data;

    public PermissionDialogClickListener(TedPermissionActivity tedPermissionActivity, Cloneable obj, int i) {
        this.mode = i;
        this.activity = tedPermissionActivity;
        this.data = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.mode;
        TedPermissionActivity owner = activity;
        Object obj = data;
        switch (type) {
            case 0:
                ArrayList<String> arrayList = (ArrayList) obj;
                String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
                ActivityCompat.requestPermissions(owner, strArr, 10);
                return;
            case 1:
                int unused = TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST;
                ArrayList<String> permissionList = (ArrayList) obj;
                owner.permissionResult(permissionList);
                return;
            default:
                Intent intent = (Intent) obj;
                owner.startActivityForResult(intent, 30);
                return;
        }
    }
}
