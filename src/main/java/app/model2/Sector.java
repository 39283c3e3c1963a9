/*
 * Identifies a sector by id and name and links it to a witel LabelInfo, with label as a second
 * final reference to the same object. It also carries a public Area that starts null. equals,
 * hashCode and toString use id, name and witel. writeToParcel writes those and then area, with
 * each nullable object behind a 0/1 presence int.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.util.LogUtil;
import checks.Checks;

public final class Sector implements Parcelable {
    /**
     * Android finds this CREATOR by name, and the reader must take the id flag, id, name, witel
     * and area in that order.
     */
    public static final Creator<Sector> CREATOR = new ParcelableCreator(9);

    public final Integer id;

    public final String name;

    public final LabelInfo witel;
    // The witel under the name the incident list reads it by.
    public final LabelInfo label;

    public Sector(Integer id, String name, LabelInfo witel) {
        this.id = id;
        this.name = name;
        this.witel = witel;
        this.label = witel;
    }

    public final String getName() {
        return this.name;
    }

    public final LabelInfo getWitel() {
        return this.witel;
    }

    /** The area of this sector's witel (witel, then its unit, then the unit's area), as a label. */
    public final LabelInfo getArea() {
        // A null link, whether witel or its unit, yields null instead of throwing; the area field
        // is not consulted here.
        Area area = this.witel != null && this.witel.unit != null ? this.witel.unit.area : null;
        // Each call builds a new LabelInfo from the area's id and name, with null as the third
        // argument, so repeated calls return distinct objects.
        return area != null ? new LabelInfo(area.id, area.name, null) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Sector)) return false;
        Sector other = (Sector) o;
        if (!Checks.areEqual(this.id, other.id)) return false;
        if (!Checks.areEqual(this.name, other.name)) return false;
        if (!Checks.areEqual(this.witel, other.witel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With id 3 and both name and witel null, the hash is 3×961 = 2883.
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.witel == null ? 0 : this.witel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Sector")
                .append('(').append("id=").append(this.id).append(", ")
                .append("name=").append(this.name).append(", ")
                .append("witel=").append(this.witel)
                .append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // A null id is written as a lone 0; otherwise LogUtil.writeIntValue gets the flag 1 and
        // the id.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.id);
        }

        dest.writeString(this.name);

        if (this.witel == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.witel.writeToParcel(dest, flags);
        }

        // The area follows, with the same flag (writeTypedObject writes that layout).
        dest.writeTypedObject(this.area, flags);
    }

    /** The sector's area (null unless the start data carries it). */
    public Area area;
}
