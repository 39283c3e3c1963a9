/*
 * Binder interface that exposes a service broker handle and a version number.
 */
package auth.signin;

import android.os.IInterface;

import dynamic.BitmapDescriptorHandle;

public interface BrokerInterface extends IInterface {
    BitmapDescriptorHandle getServiceBroker();

    int getVersion();
}
