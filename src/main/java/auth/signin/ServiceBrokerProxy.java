/*
 * Client-side proxy for a service broker. getService writes the broker interface token, the
 * callback binder, a marker of 1 and the serialized request, then sends them as transaction 46. It
 * then checks the reply for an exception the remote side wrote.
 */
package auth.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import parcels.SafeParcelCreator;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void getService(ServiceCallbacksBinder callback, ServiceRequest resultListener) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback);
                // In the usual AIDL layout, the 1 marks that a non-null parcelable follows.
                data.writeInt(1);
                SafeParcelCreator.write(resultListener, data, 0);
                remote.transact(46, data, reply, 0);
                // Rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Runs on success and on failure, so both parcels are always recycled.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including a RemoteException from transact, propagates unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
