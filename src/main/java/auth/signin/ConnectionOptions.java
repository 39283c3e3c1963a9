/*
 * Parcelable connection settings: a request code, two flags, a max count and a timeout.
 * writeToParcel writes all five as int-sized fields with ids 1 to 5.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.SafeParcelableBase;

import parcels.SafeParcelCreator;

import safeparcel.Http;

public final class ConnectionOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new SafeParcelCreator(9);
    public final int requestCode;
    public final boolean lazyLoad;
    public final boolean cacheEnabled;
    public final int maxCount;
    public final int timeoutSeconds;

    /**
     * The constructor takes the three ints first and the two booleans last, while the field ids
     * put the booleans at 2 and 3. Callers must follow the argument order; DelegatingClient's
     * default passes all zeros and false.
     */
    public ConnectionOptions(int requestCode, int maxCount, int timeoutSeconds, boolean lazyLoad, boolean cacheEnabled) {
        this.requestCode = requestCode;
        this.lazyLoad = lazyLoad;
        this.cacheEnabled = cacheEnabled;
        this.maxCount = maxCount;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = Http.beginHeader(out, 20293);
        Http.writeHeader(out, 1, 4);
        out.writeInt(this.requestCode);
        Http.writeHeader(out, 2, 4);
        // Booleans are written as the int 1 or 0.
        out.writeInt(this.lazyLoad ? 1 : 0);
        Http.writeHeader(out, 3, 4);
        out.writeInt(this.cacheEnabled ? 1 : 0);
        Http.writeHeader(out, 4, 4);
        out.writeInt(this.maxCount);
        Http.writeHeader(out, 5, 4);
        out.writeInt(this.timeoutSeconds);
        Http.finishHeader(out, start);
    }
}
