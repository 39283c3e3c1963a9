package app.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "user" part of a login user record (DataUser.user). No field of it is read anywhere, so it carries none.
 */
public final class AddressViewModel implements Parcelable {

    @Override
    public boolean equals(Object o) {
        return o instanceof AddressViewModel;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
