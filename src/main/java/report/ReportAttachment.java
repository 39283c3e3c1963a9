/*
 * Parcelable attachment record holding a nullable id and a name.
 */
package report;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * An attachment of a report record: id and name (app.parcel.ParcelCreator kind 19).
 */
public final class ReportAttachment implements Parcelable {
    public static final Parcelable.Creator<ReportAttachment> CREATOR = new ParcelCreator(19);

    public final Integer id;
    public final String name;

    public ReportAttachment(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable id is written as a presence int, 0 alone for null or 1 followed by the
        // value, then the name, so a reader must follow that order.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
    }
}
