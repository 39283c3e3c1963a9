/*
 * Writes a service-broker request into a Parcel: the version as field 1 and the calling package as
 * field 2.
 */
package auth.signin;

import android.os.Parcel;

import parcelable.SafeParcelableBase;
import safeparcel.Http;

/**
 * A request to the service broker: the version and the calling package.
 */
public class ServiceRequest extends SafeParcelableBase {
    public final int version;
    public final String callingPackage;

    public ServiceRequest(int version, String callingPackage) {
        this.version = version;
        this.callingPackage = callingPackage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after every field is written.
        int start = Http.beginHeader(parcel, 20293);
        // Field 1's header comes immediately before its raw int. Moving either call breaks the
        // layout.
        Http.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        Http.writeString(parcel, 2, callingPackage);
        Http.finishHeader(parcel, start);
    }
}
