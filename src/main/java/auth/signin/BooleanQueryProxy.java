/*
 * Client-side proxy. isEnabled sends transaction code 7 with the data from obtainData and reads a
 * single int back, where any nonzero value means true.
 */
package auth.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import codec.ParcelCodec;

public final class BooleanQueryProxy extends BaseProxy implements BooleanQueryService {
    public final boolean isEnabled() throws RemoteException {
        Parcel parcel = transactAndRead(obtainData(), 7);
        int token = ParcelCodec.classToken;
        boolean enabled = parcel.readInt() != 0;
        // The reply is recycled right after its one int is read, so it must not be used
        // afterwards.
        parcel.recycle();
        return enabled;
    }

    public BooleanQueryProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
