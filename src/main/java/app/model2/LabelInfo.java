package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;

import java.util.Objects;

/**
 * A named place level of the "start/me" payload (area, unit, witel, tro of an access entry, a
 * sector's witel). unit is the level below it, when the payload has one; otherwise null.
 */
public final class LabelInfo implements Parcelable {
    public static final Creator<LabelInfo> CREATOR = new ParcelableCreator(10);

    public final Integer id;

    public final String name;

    public final DetailRef unit;

    public LabelInfo(Integer id, String name, DetailRef unit) {
        this.id = id;
        this.name = name;
        this.unit = unit;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /** The text shown for this level: its name. */
    public final String getLabel() {
        return this.name;
    }

    public final DetailRef getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabelInfo)) return false;
        LabelInfo other = (LabelInfo) o;
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name) && Objects.equals(this.unit, other.unit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.unit);
    }

    /** Its name: the active-tour header writes a sector's witel level itself into a text line. */
    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same layout as the other models: a 0/1 marker before the nullable id and unit.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        if (this.unit == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.unit.writeToParcel(dest, flags);
        }
    }

    // Detail and sector of a label (null unless the start data carries them).
    public DetailRef detail;
    public Sector sector;
}
