/*
 * Parcelable record of a nullable id, a Pivot and a Profile. Equality and hashing combine all
 * three fields with null-tolerant checks. writeToParcel writes the id with a presence flag, then
 * the pivot and the profile, each prefixed by 1 or 0 and written through its own writeToParcel
 * when present. Member writes each of its workers by calling this method directly, so this layout
 * sits inside the member's parcel data.
 */
package tour.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.user.Profile;

import app.util.LogUtil;

import checks.Checks;

import app.creator.ParcelableCreator;

public final class Worker implements Parcelable {
    public static final Creator<Worker> CREATOR = new ParcelableCreator(21);
    public final Integer id;
    public final Pivot pivot;
    public final Profile profile;

    public Worker(Integer id, Pivot pivot, Profile profile) {
        this.id = id;
        this.pivot = pivot;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Worker)) return false;
        if (!Checks.equal(this.id, ((Worker) obj).id)) return false;
        if (!Checks.equal(this.pivot, ((Worker) obj).pivot)) return false;
        if (!Checks.equal(this.profile, ((Worker) obj).profile)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // For example, id 2 with null pivot and profile gives (2*31 + 0) * 31 + 0 = 1922.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Pivot pivot = this.pivot;
        result = (result + (pivot == null ? 0 : pivot.hashCode())) * 31;
        Profile profile = this.profile;
        return result + (profile == null ? 0 : profile.hashCode());
    }

    @Override
    public final String toString() {
        return "Worker(id=" + this.id + ", pivot=" + this.pivot + ", profile=" + this.profile + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        Integer id = this.id;
        // A null id writes a single 0, while a present id passes flag 1 and the value to the
        // helper.
        if (id == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntWithFlag(dest, 1, id);
        }
        Pivot pivot = this.pivot;
        // The pivot marker and data come after the id and before the profile, and readers depend
        // on this order.
        if (pivot == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            pivot.writeToParcel(dest, flags);
        }
        Profile profile = this.profile;
        // The profile marker is last, and a present profile adds its own nested parcel data after
        // the 1.
        if (profile == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            profile.writeToParcel(dest, flags);
        }
    }
}
