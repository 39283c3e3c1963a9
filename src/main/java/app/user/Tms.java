package app.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "tms" block of a login user's apps (Apps.tms). No field of it is read anywhere, so it carries none.
 */
public final class Tms implements Parcelable {

    @Override
    public boolean equals(Object o) {
        return o instanceof Tms;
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
