/*
 * Pairs a nullable Integer id with a name, uses both for equality and hashing, and carries them
 * across Android Parcels.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.util.LogUtil;
import checks.Checks;

public final class Area implements Parcelable {
    /**
     * Android looks this CREATOR up by name during unmarshalling; the reader must take the id
     * flag, then the id, then the name.
     */
    public static final Creator<Area> CREATOR = new ParcelableCreator(4);

    public final Integer id;

    public final String name;

    public Area(Integer id, String name) {
        this.id = id;
        this.name = name;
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
        if (!(o instanceof Area)) {
            return false;
        }
        Area other = (Area) o;
        if (!Checks.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Checks.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With id 2 and a null name the hash is (0×31 + 2)×31 + 0 = 62.
        int result = 0;
        result = 31 * result;
        Integer number = this.id;
        result += number == null ? 0 : number.hashCode();
        result = 31 * result;
        String string = this.name;
        result += string == null ? 0 : string.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Area").append('(').append("id=").append(this.id).append(", ").append("name=").append(this.name).append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // A null id becomes a lone 0; otherwise LogUtil.writeIntValue gets the presence flag 1 and
        // the id.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.id);
        }
        // The name needs no flag of its own, because Parcel.writeString already records a null
        // string separately from an empty one.
        dest.writeString(this.name);
    }
}
