package parcelable;

import android.os.Parcelable;

/**
 * Base of the tagged-layout parcelables (safeparcel.Http writes them, reader.ParcelReader reads
 * them).
 */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
