/*
 * Holds the worker who submitted an incident as an immutable pair of id and Profile, with equals
 * and hashCode over both, the profile compared through Profile's own equals. writeToParcel emits
 * the id and then the profile, and CREATOR passes reading to ParcelCreator kind 14, which must
 * take them back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.user.Profile;

import java.util.Objects;

/**
 * The worker who submitted an incident: id and profile.
 */
public final class SubmitWorker implements Parcelable {
    public static final Parcelable.Creator<SubmitWorker> CREATOR = new ParcelCreator(14);

    public final Integer id;

    public final Profile profile;

    public SubmitWorker(Integer id, Profile profile) {
        this.id = id;
        this.profile = profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitWorker)) return false;
        SubmitWorker other = (SubmitWorker) o;
        return Objects.equals(this.id, other.id) && Objects.equals(this.profile, other.profile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.profile);
    }

    @Override
    public String toString() {
        return "SubmitWorker(" + "id=" + this.id + ", " + "profile=" + this.profile + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The layout ParcelCreator kind 14 reads back: a 0/1 marker before each nullable id or model. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.id);
        }
        // The profile's fields go inline into this parcel through its own writeToParcel, so any
        // change to Profile's layout shifts what must be read after this marker.
        if (this.profile == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.profile.writeToParcel(dest, flags);
        }
    }
}
