/*
 * Parcelable record of a nullable id, an active flag, a creation timestamp string and a nullable
 * list of Worker objects. Equality covers all four fields, and the workers are compared through
 * list equality, which depends on element order. writeToParcel writes the id with a presence
 * marker, then the flag as 1 or 0, then the timestamp string. Last it writes the workers as a
 * marker, a count and each worker's own parcel data. Worker layouts are therefore nested inside
 * the member's bytes.
 */
package tour.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LogUtil;

import checks.Checks;

import java.util.ArrayList;
import java.util.Iterator;

import app.creator.ParcelableCreator;

public final class Member implements Parcelable {
    public static final Creator<Member> CREATOR = new ParcelableCreator(18);
    public final Integer id;
    public final boolean isActive;
    public final String createdAt;
    public final ArrayList<Worker> workers;

    public Member(Integer id, boolean isActive, String createdAt, ArrayList<Worker> workers) {
        this.id = id;
        this.isActive = isActive;
        this.createdAt = createdAt;
        this.workers = workers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Member)) return false;
        if (!Checks.equal(this.id, ((Member) obj).id)) return false;
        if (this.isActive != ((Member) obj).isActive) return false;
        if (!Checks.equal(this.createdAt, ((Member) obj).createdAt)) return false;
        if (!Checks.equal(this.workers, ((Member) obj).workers)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // Standard 31-multiplier chain, for example id 5 and inactive give (5*31 +
        // Boolean.hashCode(false) 1237) * 31 = 43152 before the timestamp and list hashes are
        // added.
        int result = (id == null ? 0 : id.hashCode()) * 31;

        result = (Boolean.hashCode(this.isActive) + result) * 31;

        String createdAt = this.createdAt;
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        ArrayList<Worker> workers = this.workers;
        return result + (workers == null ? 0 : workers.hashCode());
    }

    @Override
    public final String toString() {
        return "Member(id=" + this.id + ", is_active=" + this.isActive + ", created_at=" + this.createdAt + ", workers=" + this.workers + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        Integer id = this.id;
        if (id == null) {
            dest.writeInt(0);
        } else {
            // A present id passes flag 1 with the value to the helper, while a null id writes only
            // 0.
            LogUtil.writeIntWithFlag(dest, 1, id);
        }
        // The boolean goes out as an int, 1 for true and 0 for false.
        dest.writeInt(this.isActive ? 1 : 0);

        // writeString accepts null, so no separate marker is written for the timestamp.
        dest.writeString(this.createdAt);
        ArrayList<Worker> workers = this.workers;
        if (workers == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The count precedes the elements so a reader knows how many Worker entries follow,
            // and an empty list writes 1 then 0.
            dest.writeInt(workers.size());
            Iterator<Worker> it = workers.iterator();
            // Elements are written back to back with no per-item marker, each through its own
            // writeToParcel.
            while (it.hasNext()) {
                ((Worker) it.next()).writeToParcel(dest, flags);
            }
        }
    }
}
