// Stand-in for TedPermission's com.gun0912.tedpermission.TedPermissionActivity (not served). Only
// what app.permission.* calls: the app's package name, a re-check of the permissions, and the
// final result (which permissions stay denied), returned to the caller as the activity result.
package com.gun0912.tedpermission;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermissionActivity extends AppCompatActivity {
    public static final int REQ_CODE_PERMISSION_REQUEST = 10;
    public static final String EXTRA_DENIED_PERMISSIONS = "denied_permissions";

    public String packageName;
    public String[] permissions = new String[0];

    /** Finishes with the denied permissions when some are still missing, else with none. */
    public void checkPermissions(boolean fromOnActivityResult) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        permissionResult(denied);
    }

    public void permissionResult(List<String> deniedPermissions) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_DENIED_PERMISSIONS, new ArrayList<>(deniedPermissions));
        setResult(deniedPermissions.isEmpty() ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
