/*
 * Carries one status code across a parcel and compares by that code alone, so two statuses with
 * equal codes are equal and hash alike.
 */
package connection;

import android.os.Parcel;

import parcelable.SafeParcelableBase;
import safeparcel.Http;

/**
 * The result of a connection attempt: statusCode 0 is success.
 */
public class ConnectionStatus extends SafeParcelableBase {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectionStatus && ((ConnectionStatus) o).statusCode == statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header opened here has to be closed by finishHeader after the code is written, so
        // any added field belongs between these calls.
        int start = Http.beginHeader(parcel, 20293);
        Http.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        Http.finishHeader(parcel, start);
    }
}
