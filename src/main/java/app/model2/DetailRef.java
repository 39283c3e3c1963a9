/*
 * Carries one unit of the start payload as a value of id, name and Area, with equality over those
 * three. It is parcelled in that order, each nullable part behind a presence marker, and read back
 * through ParcelableCreator kind 13, a different creator class from the one the app.model types
 * use. The label, description and building fields sit beside that value, public and mutable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;

import java.util.Objects;

/**
 * The unit level of the "start/me" payload: its id and name, and the area it belongs to.
 */
public final class DetailRef implements Parcelable {
    public static final Creator<DetailRef> CREATOR = new ParcelableCreator(13);

    public final Integer id;

    public final String name;

    public final Area area;

    public DetailRef(Integer id, String name, Area area) {
        this.id = id;
        this.name = name;
        this.area = area;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Area getArea() {
        return this.area;
    }

    /**
     * label, description and building take no part here or in hashCode, so two refs that differ
     * only in those still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetailRef)) return false;
        DetailRef other = (DetailRef) o;
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name) && Objects.equals(this.area, other.area);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.area);
    }

    @Override
    public String toString() {
        return "DetailRef(id=" + this.id + ", name=" + this.name + ", area=" + this.area + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        // A null area is just the int 0; otherwise Area's own layout follows the 1. label,
        // description and building are not written to the parcel.
        if (this.area == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.area.writeToParcel(dest, flags);
        }
    }

    // Label, description and building of a group detail (null unless the start data carries them).
    public LabelInfo label;
    public String description;
    public BuildingRef building;

    public final LabelInfo getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }
}
