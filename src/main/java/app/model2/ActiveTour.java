/*
 * Holds a tour id, a worker id and a ProfileDate, plus id as a second reference to the tour id,
 * and sends them through Android Parcels. equals, hashCode and toString ignore id. It needs no
 * comparison because it is final and the only constructor assigns it from tourId.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.util.LogUtil;
import checks.Checks;

public final class ActiveTour implements Parcelable {
    /**
     * Android finds this CREATOR by name, and its reader must mirror the flag-then-value order
     * below.
     */
    public static final Creator<ActiveTour> CREATOR = new ParcelableCreator(3);

    public final Integer tourId;
    /** tourId again, under the name SecurityTourFragment reads (set with it). */
    public final Integer id;

    public final Integer workerId;

    public final ProfileDate tour;

    public ActiveTour(Integer tourId, Integer workerId, ProfileDate tour) {
        this.tourId = tourId;
        this.id = tourId;
        this.workerId = workerId;
        this.tour = tour;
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
        if (!(o instanceof ActiveTour)) {
            return false;
        }
        ActiveTour other = (ActiveTour) o;
        if (!Checks.areEqual(this.tourId, other.tourId)) {
            return false;
        }
        if (!Checks.areEqual(this.workerId, other.workerId)) {
            return false;
        }
        if (!Checks.areEqual(this.tour, other.tour)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 0, each step multiplies by 31 and then adds a field's hash, 0 for null;
        // tourId 5, workerId 7 and a null tour give 5, then 162, then 5022, because an Integer
        // hashes to its own value.
        int result = 0;
        result = 31 * result;
        Integer number = this.tourId;
        result += number == null ? 0 : number.hashCode();
        result = 31 * result;
        Integer number2 = this.workerId;
        result += number2 == null ? 0 : number2.hashCode();
        result = 31 * result;
        ProfileDate profileDate = this.tour;
        result += profileDate == null ? 0 : profileDate.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Keys are written in snake_case (tour_id, worker_id) rather than as the field names.
        sb.append("ActiveTour").append('(').append("tour_id=").append(this.tourId).append(", ").append("worker_id=").append(this.workerId).append(", ").append("tour=").append(this.tour).append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // A null Integer is written as a single 0; a present one goes to LogUtil.writeIntValue
        // with the flag 1 and the value, so the reader sees the same presence marker for both
        // fields.
        if (this.tourId == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.tourId);
        }
        if (this.workerId == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.workerId);
        }
        if (this.tour == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.tour.writeToParcel(dest, flags);
        }
    }
}
