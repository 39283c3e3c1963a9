/*
 * Groups three LabelInfo values, area, unit and witel, in final fields and lets Android move them
 * between components as a Parcelable. Equality and hashing use all three fields, any of which may
 * be null. writeToParcel puts a presence flag before every field, so a reader can tell a null from
 * a value.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;

public final class Access implements Parcelable {
    /**
     * Android finds this static CREATOR by name when unmarshalling, and whatever it reads must
     * follow the flag-then-value order that writeToParcel uses.
     */
    public static final Creator<Access> CREATOR = new ParcelableCreator(1);

    public final LabelInfo area;
    public final LabelInfo unit;
    public final LabelInfo witel;

    public Access(LabelInfo area, LabelInfo unit, LabelInfo witel) {
        this.area = area;
        this.unit = unit;
        this.witel = witel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Access)) return false;
        Access other = (Access) o;
        if (!Checks.areEqual(this.area, other.area)) return false;
        if (!Checks.areEqual(this.unit, other.unit)) return false;
        if (!Checks.areEqual(this.witel, other.witel)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order, and a null counts as 0; if area, unit and witel hash
        // to 1, 2 and 3, the result is 1×961 + 2×31 + 3 = 1026.
        int result = 0;
        result = result * 31 + (this.area == null ? 0 : this.area.hashCode());
        result = result * 31 + (this.unit == null ? 0 : this.unit.hashCode());
        result = result * 31 + (this.witel == null ? 0 : this.witel.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Access")
                .append('(').append("area=").append(this.area).append(", ")
                .append("unit=").append(this.unit).append(", ")
                .append("witel=").append(this.witel)
                .append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // A 0 marks a null label, while a 1 is followed by the label's own parcel data; the three
        // blocks must stay in this order for the reader.
        if (this.area == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.area.writeToParcel(dest, flags);
        }

        if (this.unit == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.unit.writeToParcel(dest, flags);
        }

        if (this.witel == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.witel.writeToParcel(dest, flags);
        }

    }

}
