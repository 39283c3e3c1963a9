/*
 * Parcelable wrapper for a single nullable Integer id, whose equality and hash depend only on that
 * id. Tour(null) and Tour(0) both hash to 0 but are not equal. writeToParcel writes a lone 0 for a
 * null id, or flag 1 with the value.
 */
package tour.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LogUtil;

import checks.Checks;

import app.creator.ParcelableCreator;

public final class Tour implements Parcelable {
    public static final Creator<Tour> CREATOR = new ParcelableCreator(20);
    public final Integer id;

    public Tour(Integer id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Tour)) return false;
        if (!Checks.equal(this.id, ((Tour) obj).id)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // A null id hashes to 0, the same as Integer 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public final String toString() {
        return "Tour(id=" + this.id + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        Integer id = this.id;
        // A null id leaves one int in the parcel, and a present id goes through the flag helper.
        if (id == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntWithFlag(dest, 1, id);
        }
    }
}
