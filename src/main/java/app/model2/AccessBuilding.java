/*
 * Bundles four final LabelInfo values and a Building with four public mutable LabelInfo fields
 * that start null, and moves the whole set across Android Parcels. Value semantics come only from
 * the five constructor fields. writeToParcel carries all nine, each as a 0/1 presence int followed
 * by the object's data when present, so the reader must consume the same nine slots in the same
 * order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;

public final class AccessBuilding implements Parcelable {
    /**
     * Android locates this CREATOR by name, and the object it rebuilds has to read the nine
     * flagged slots in exactly the order writeToParcel writes them.
     */
    public static final Creator<AccessBuilding> CREATOR = new ParcelableCreator(2);

    public final LabelInfo area;

    public final LabelInfo unit;

    public final LabelInfo witel;

    public final LabelInfo tro;

    public final Building building;

    public AccessBuilding(LabelInfo area, LabelInfo unit, LabelInfo witel, LabelInfo tro, Building building) {
        this.area = area;
        this.unit = unit;
        this.witel = witel;
        this.tro = tro;
        this.building = building;
    }

    public final LabelInfo getArea() {
        return this.area;
    }

    public final Building getBuilding() {
        return this.building;
    }

    public final LabelInfo getTro() {
        return this.tro;
    }

    public final LabelInfo getUnit() {
        return this.unit;
    }
    /**
     * 0 declares that the parcel data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final LabelInfo getWitel() {
        return this.witel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccessBuilding)) return false;
        AccessBuilding other = (AccessBuilding) o;
        if (!Checks.areEqual(this.area, other.area)) return false;
        if (!Checks.areEqual(this.unit, other.unit)) return false;
        if (!Checks.areEqual(this.witel, other.witel)) return false;
        if (!Checks.areEqual(this.tro, other.tro)) return false;
        if (!Checks.areEqual(this.building, other.building)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Five fields fold from 0 with multiplier 31, and nulls count as 0; with only building set
        // and hashing to 10 the result is 10, while with only area set to 10 it is 10×31⁴ =
        // 9,235,210.
        result = result * 31 + (this.area == null ? 0 : this.area.hashCode());
        result = result * 31 + (this.unit == null ? 0 : this.unit.hashCode());
        result = result * 31 + (this.witel == null ? 0 : this.witel.hashCode());
        result = result * 31 + (this.tro == null ? 0 : this.tro.hashCode());
        result = result * 31 + (this.building == null ? 0 : this.building.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessBuilding")
                .append('(').append("area=").append(this.area).append(", ")
                .append("unit=").append(this.unit).append(", ")
                .append("witel=").append(this.witel).append(", ")
                .append("tro=").append(this.tro).append(", ")
                .append("building=").append(this.building)
                .append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // Each of the first five fields is written as 0 when null, or as 1 followed by the
        // object's own data; reordering these blocks would misalign every later field for the
        // reader.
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

        if (this.tro == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.tro.writeToParcel(dest, flags);
        }

        if (this.building == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.building.writeToParcel(dest, flags);
        }

        // Location, zone, sector and sub-zone follow in the same layout, which writeTypedObject
        // also writes.
        dest.writeTypedObject(this.location, flags);
        dest.writeTypedObject(this.zone, flags);
        dest.writeTypedObject(this.sector, flags);
        dest.writeTypedObject(this.subzone, flags);
    }

    // Location, zone, sector and sub-zone of an access entry, read by the home and checkpoint
    // tabs (null unless the start data carries them).
    public LabelInfo location;
    /**
     * These four are left out of equals, hashCode and toString, so two entries that differ only
     * here compare equal and hash alike.
     */
    public LabelInfo zone;
    public LabelInfo sector;
    public LabelInfo subzone;

    public final LabelInfo getLocation() {
        return location;
    }

    public final LabelInfo getZone() {
        return zone;
    }

    public final LabelInfo getSector() {
        return sector;
    }

    public final LabelInfo getSubzone() {
        return subzone;
    }
}
