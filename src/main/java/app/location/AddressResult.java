package app.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * First address line found for a location (reverse geocoding), handed to the form screens.
 */
public final class AddressResult implements Parcelable {
    public String address;

    public AddressResult() {
    }

    public AddressResult(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
    }

    @Override
    public String toString() {
        return "AddressResult(address=" + this.address + ")";
    }
}
