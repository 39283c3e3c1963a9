package common;

import android.os.IBinder;

import ipc.RemoteMarkerDelegate;

/**
 * The remote map UI settings interface.
 */
public final class RemoteProxy extends RemoteMarkerDelegate {
    public RemoteProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
