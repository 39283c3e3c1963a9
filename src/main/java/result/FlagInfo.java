/*
 * Parcelable wrapper of a single boolean.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * One flag (app.parcel.ParcelCreator kind 26).
 */
public final class FlagInfo implements Parcelable {
    public static final Parcelable.Creator<FlagInfo> CREATOR = new ParcelCreator(26);

    public final boolean flag;

    public FlagInfo(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one int, 1 for true and 0 for false; nothing else follows.
        dest.writeInt(this.flag ? 1 : 0);
    }
}
