package app.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "security" block of a login user's apps (Apps.security). No field of it is read anywhere, so it carries none.
 */
public final class Security implements Parcelable {

    @Override
    public boolean equals(Object o) {
        return o instanceof Security;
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
