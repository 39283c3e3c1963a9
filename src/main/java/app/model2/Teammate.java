/*
 * Represents one teammate of the start payload as an immutable value of entry id, worker id and
 * Profile, equal and hashed over all three. writeToParcel emits the three in that order, each
 * behind a presence marker, and CREATOR reads them back through ParcelableCreator kind 11.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.user.Profile;

import java.util.Objects;

/**
 * One entry of "teammate" in the "start/me" payload: its id, the worker id and the worker's
 * profile.
 */
public final class Teammate implements Parcelable {
    public static final Creator<Teammate> CREATOR = new ParcelableCreator(11);

    public final Integer id;

    public final Integer workerId;

    public final Profile profile;

    public Teammate(Integer id, Integer workerId, Profile profile) {
        this.id = id;
        this.workerId = workerId;
        this.profile = profile;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Teammate)) return false;
        Teammate other = (Teammate) o;
        return Objects.equals(this.id, other.id) && Objects.equals(this.workerId, other.workerId) && Objects.equals(this.profile, other.profile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.workerId, this.profile);
    }

    @Override
    public String toString() {
        return "Teammate(id=" + this.id + ", worker_id=" + this.workerId + ", profile=" + this.profile + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable field costs one int marker, plus its value when present. For example id 5,
     * workerId null and profile null write the ints 1, 5, 0, 0; with a profile, the last 0 becomes
     * a 1 followed by Profile's own fields inline.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        if (this.workerId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.workerId);
        }
        if (this.profile == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.profile.writeToParcel(dest, flags);
        }
    }
}
