/*
 * Describes a building by id, area id, name, longitude and latitude strings and two LabelInfo
 * values, with label as a second reference to witel. It also has three public mutable LabelInfo
 * fields, zone, unit and location, that start null. Equality, hashing and toString use only the
 * seven constructor fields. writeToParcel lays out ten fields in a fixed order so the matching
 * reader can rebuild them.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.util.LogUtil;
import checks.Checks;

public final class Building implements Parcelable {
    /**
     * Android looks up this static field by name, and the object it returns must read the ten
     * slots in exactly the order writeToParcel writes them.
     */
    public static final Creator<Building> CREATOR = new ParcelableCreator(5);

    public final Integer id;

    public final Integer areaId;

    public final String name;

    /**
     * Coordinates are kept as text and not parsed here; toString prints them under long= and lat=.
     */
    public final String longitude;

    public final String latitude;

    public final LabelInfo witel;

    public final LabelInfo tro;
    // The witel under the name the vandalism form's building picker reads it by.
    public final LabelInfo label;

    public Building(Integer id, Integer areaId, String name, String longitude, String latitude, LabelInfo witel, LabelInfo tro) {
        this.id = id;
        this.areaId = areaId;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.witel = witel;
        this.tro = tro;
        // label and witel refer to the same object and label is final, so equals and writeToParcel
        // need only witel.
        this.label = witel;
    }

    public final Integer getAreaId() {
        return this.areaId;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final LabelInfo getTro() {
        return this.tro;
    }

    public final LabelInfo getWitel() {
        return this.witel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Building)) {
            return false;
        }
        Building other = (Building) o;
        if (!Checks.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Checks.areEqual(this.areaId, other.areaId)) {
            return false;
        }
        if (!Checks.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Checks.areEqual(this.longitude, other.longitude)) {
            return false;
        }
        if (!Checks.areEqual(this.latitude, other.latitude)) {
            return false;
        }
        if (!Checks.areEqual(this.witel, other.witel)) {
            return false;
        }
        if (!Checks.areEqual(this.tro, other.tro)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seven fields fold from 0 with multiplier 31, and nulls count as 0, so the first field,
        // id, is weighted by 31⁶; id 1 with everything else null hashes to 887,503,681, and larger
        // values wrap around under int arithmetic.
        int result = 0;
        result = 31 * result;
        Integer number = this.id;
        result += number == null ? 0 : number.hashCode();
        result = 31 * result;
        Integer number2 = this.areaId;
        result += number2 == null ? 0 : number2.hashCode();
        result = 31 * result;
        String string = this.name;
        result += string == null ? 0 : string.hashCode();
        result = 31 * result;
        String string2 = this.longitude;
        result += string2 == null ? 0 : string2.hashCode();
        result = 31 * result;
        String string3 = this.latitude;
        result += string3 == null ? 0 : string3.hashCode();
        result = 31 * result;
        LabelInfo labelInfo = this.witel;
        result += labelInfo == null ? 0 : labelInfo.hashCode();
        result = 31 * result;
        LabelInfo labelInfo2 = this.tro;
        result += labelInfo2 == null ? 0 : labelInfo2.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Building").append('(').append("id=").append(this.id).append(", ").append("area_id=").append(this.areaId).append(", ").append("name=").append(this.name).append(", ").append("long=").append(this.longitude).append(", ").append("lat=").append(this.latitude).append(", ").append("witel=").append(this.witel).append(", ").append("tro=").append(this.tro).append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // Each Integer field gets a presence flag: a lone 0 for null, otherwise
        // LogUtil.writeIntValue with the flag 1 and the value.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.id);
        }
        if (this.areaId == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.areaId);
        }
        // The three strings are written directly, because Parcel.writeString keeps null apart from
        // empty without a separate flag.
        dest.writeString(this.name);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        // Each LabelInfo is written as 0 when null, or as 1 followed by its own data.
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
        // Zone, unit and location follow in the same layout, which writeTypedObject also writes.
        dest.writeTypedObject(this.zone, flags);
        dest.writeTypedObject(this.unit, flags);
        dest.writeTypedObject(this.location, flags);
    }

    // Zone, unit and location of a building, read by the home and checkpoint tabs (null unless the
    // start data carries them).
    public LabelInfo zone;
    /**
     * None of these three is set by the constructor or included in equals or hashCode, so
     * buildings that differ only here compare equal.
     */
    public LabelInfo unit;
    public LabelInfo location;

    public final Integer getId() {
        return id;
    }

    public final LabelInfo getZone() {
        return zone;
    }

    public final LabelInfo getUnit() {
        return unit;
    }

    public final LabelInfo getLocation() {
        return location;
    }
}
