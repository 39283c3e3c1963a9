package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The local side of a binder interface; it is its own binder.
 */
public class BaseStub extends Binder implements IInterface {
    public BaseStub(Object descriptor, int kind) {
        if (descriptor instanceof String) {
            attachInterface(this, (String) descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
