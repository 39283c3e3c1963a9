package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Objects;

/**
 * A named region of an incident's building or sector (its witel or tro): id and name.
 */
public final class Region implements Parcelable {
    public static final Parcelable.Creator<Region> CREATOR = new ParcelCreator(17);

    public final Integer id;

    public final String name;

    public Region(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Region)) return false;
        Region other = (Region) o;
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name);
    }

    @Override
    public String toString() {
        return "Region(" + "id=" + this.id + ", " + "name=" + this.name + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The layout ParcelCreator kind 17 reads back: a 0/1 marker before each nullable id or model. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
    }
}
