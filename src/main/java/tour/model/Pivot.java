/*
 * Parcelable pair of two nullable Integer ids, held by Worker. Equality and hashing use both ids
 * with null-tolerant checks. writeToParcel writes each id in order, tour id then worker id, as a
 * lone 0 when null or as flag 1 passed with the value to a helper. A reader must follow the same
 * order and markers.
 */
package tour.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LogUtil;

import checks.Checks;

import app.creator.ParcelableCreator;

public final class Pivot implements Parcelable {
    public static final Creator<Pivot> CREATOR = new ParcelableCreator(19);
    public final Integer tourId;
    public final Integer workerId;

    public Pivot(Integer tourId, Integer workerId) {
        this.tourId = tourId;
        this.workerId = workerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Pivot)) return false;
        if (!Checks.equal(this.tourId, ((Pivot) obj).tourId)) return false;
        if (!Checks.equal(this.workerId, ((Pivot) obj).workerId)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Integer tourId = this.tourId;
        // For example, tour id 3 and worker id 7 give 3*31 + 7 = 100, and both null give 0.
        int result = (tourId == null ? 0 : tourId.hashCode()) * 31;
        Integer workerId = this.workerId;
        return result + (workerId == null ? 0 : workerId.hashCode());
    }

    @Override
    public final String toString() {
        // Labels use snake_case, unlike the field names.
        return "Pivot(tour_id=" + this.tourId + ", worker_id=" + this.workerId + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        Integer tourId = this.tourId;
        // A null id writes only 0, while a present id hands flag 1 and the value to the helper.
        if (tourId == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntWithFlag(dest, 1, tourId);
        }
        Integer workerId = this.workerId;
        // The worker id follows the tour id immediately, so the order in the parcel is fixed.
        if (workerId == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntWithFlag(dest, 1, workerId);
        }
    }
}
