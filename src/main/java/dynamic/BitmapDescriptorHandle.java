package dynamic;

import android.os.IInterface;

/**
 * A wrapped object passed across a binder.
 */
public interface BitmapDescriptorHandle extends IInterface {
}
