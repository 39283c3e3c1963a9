/*
 * Holds the sector of an incident's place as an immutable value of id, name and Region, with
 * equals and hashCode over all three, so two instances built from the same data match. It crosses
 * component boundaries as a Parcelable: writeToParcel lays out the id, then the name, then the
 * region, and CREATOR hands reading back to ParcelCreator kind 13, which must follow that same
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Objects;

/**
 * The sector of an incident's place: id, name and the region (witel) it belongs to.
 */
public final class SectorInfo implements Parcelable {
    public static final Parcelable.Creator<SectorInfo> CREATOR = new ParcelCreator(13);

    public final Integer id;

    public final String name;

    public final Region region;

    public SectorInfo(Integer id, String name, Region region) {
        this.id = id;
        this.name = name;
        this.region = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectorInfo)) return false;
        SectorInfo other = (SectorInfo) o;
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name) && Objects.equals(this.region, other.region);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.region);
    }

    @Override
    public String toString() {
        return "SectorInfo(" + "id=" + this.id + ", " + "name=" + this.name + ", " + "witel=" + this.region + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The layout ParcelCreator kind 13 reads back: a 0/1 marker before each nullable id or model. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        // The region is not written as a separate parcelable: Region's own fields go inline here,
        // so reordering Region's writeToParcel also changes this layout.
        if (this.region == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.region.writeToParcel(dest, flags);
        }
    }
}
