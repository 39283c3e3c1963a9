/*
 * Parcelable holder of four strings that are written out in field order.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Four texts (app.parcel.ParcelCreator kind 25).
 */
public final class TextDetails implements Parcelable {
    public static final Parcelable.Creator<TextDetails> CREATOR = new ParcelCreator(25);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public TextDetails(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is first, second, third, fourth with no presence markers; Parcel.writeString
        // accepts null, so any of the four may be null and a reader must take them in this same
        // order.
        dest.writeString(this.first);
        dest.writeString(this.second);
        dest.writeString(this.third);
        dest.writeString(this.fourth);
    }
}
