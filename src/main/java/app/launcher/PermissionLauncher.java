package app.launcher;

import java.util.Arrays;

import androidx.fragment.app.FragmentActivity;

import request.PermissionRequest;

/**
 * Starts a runtime-permission request for an activity: set activity, then
 * permissions(...) gives the request to fill with its callbacks.
 */
public class PermissionLauncher {

    public FragmentActivity activity;

    /** The two values choose nothing: every launcher asks through its activity the same way. */
    public PermissionLauncher(int kind, boolean flag) {
    }

    public PermissionRequest permissions(String... permissions) {
        return new PermissionRequest(activity, Arrays.asList(permissions));
    }
}
