/*
 * Parcelable value that pairs an optional Tour with an optional Member. Equality and hashing
 * compare both fields through null-tolerant checks. For each field in the order tour then member,
 * writeToParcel writes an int 1 followed by that object's own parcel data, or a lone int 0 when
 * the field is null. Any reader must consume the fields in this same order and with these markers.
 */
package tour.model;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import app.creator.ParcelableCreator;

public final class DataStartTour implements Parcelable {
    public static final Creator<DataStartTour> CREATOR = new ParcelableCreator(17);
    public final Tour tour;
    public final Member member;

    public DataStartTour(Tour tour, Member member) {
        this.tour = tour;
        this.member = member;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataStartTour)) return false;
        if (!Checks.equal(this.tour, ((DataStartTour) obj).tour)) return false;
        if (!Checks.equal(this.member, ((DataStartTour) obj).member)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Tour tour = this.tour;
        // The tour hash, or 0 for null, is multiplied by 31 and the member hash is added, so tour
        // null with a member hashing to 9 gives 9.
        int result = (tour == null ? 0 : tour.hashCode()) * 31;
        Member member = this.member;
        return result + (member == null ? 0 : member.hashCode());
    }

    @Override
    public final String toString() {
        return "DataStartTour(tour=" + this.tour + ", member=" + this.member + ')';
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        Tour tour = this.tour;
        // The 0 marker is written alone, so a reader sees 0 and skips the nested Tour data.
        if (tour == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            tour.writeToParcel(dest, flags);
        }
        Member member = this.member;
        // The member marker always follows the tour data, so the two fields keep a fixed order in
        // the parcel.
        if (member == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            member.writeToParcel(dest, flags);
        }
    }
}
