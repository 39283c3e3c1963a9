/*
 * Value object for an incident or report type, compared by id and name together and written to a
 * Parcel for ParcelCreator to rebuild.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Objects;

/**
 * An incident or report type: id and name.
 */
public final class IncidentType implements Parcelable {
    public static final Parcelable.Creator<IncidentType> CREATOR = new ParcelCreator(16);

    public final Integer id;

    public final String name;

    public IncidentType(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IncidentType)) return false;
        IncidentType other = (IncidentType) o;
        // Both fields must match, so the same name with one null id and one set id is not equal.
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name);
    }

    @Override
    public String toString() {
        return "IncidentType(" + "id=" + this.id + ", " + "name=" + this.name + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The layout ParcelCreator kind 16 reads back: a 0/1 marker before each nullable id or model. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker keeps a null id apart from every number: id 5 writes 1 and then 5, while a
        // null id writes only 0, and the name follows either way.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        // Parcel.writeString accepts null, so the name needs no marker of its own.
        dest.writeString(this.name);
    }
}
