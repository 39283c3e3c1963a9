/*
 * Holds the permission provider's context, read once at class initialization.
 */
package app.permission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionContextHolder {
    public static final Context appContext = TedPermissionProvider.context;
}
