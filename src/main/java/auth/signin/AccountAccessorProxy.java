package auth.signin;

import android.os.IBinder;

import binder.BaseProxy;

/**
 * A proxy to a remote account accessor.
 */
public final class AccountAccessorProxy extends BaseProxy implements AddressViewModel {
    public AccountAccessorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
