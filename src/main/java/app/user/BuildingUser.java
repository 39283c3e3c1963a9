/*
 * Describes one building entry that pairs a user id and an area id with an optional Area object,
 * as a Parcelable value. equals, hashCode and toString all take the fields in the order userId,
 * areaId, area. writeToParcel writes them in that same order, each guarded by a null flag.
 * AccessUser parcels its list by calling writeToParcel on each element, so this layout is nested
 * inside that one.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;
import app.model2.Area;
import app.util.LogUtil;

public final class BuildingUser implements Parcelable {
    public final Integer areaId;
    public final Area area;
    public final Integer userId;

    public static final Parcelable.Creator<BuildingUser> CREATOR = new ParcelableCreator(27);

    /**
     * The first argument becomes userId, even though toString labels it id.
     */
    public BuildingUser(Integer id, Integer areaId, Area area) {
        this.userId = id;
        this.areaId = areaId;
        this.area = area;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuildingUser)) {
            return false;
        }
        BuildingUser buildingUser = (BuildingUser) obj;
        Integer num = buildingUser.userId;
        if (!Checks.areEqual(this.userId, num)) {
            return false;
        }
        if (!Checks.areEqual(this.areaId, buildingUser.areaId)) {
            return false;
        }
        if (!Checks.areEqual(this.area, buildingUser.area)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.userId;
        int result = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.areaId;
        // Each field is folded in after the running total is multiplied by 31; with userId 2,
        // areaId 3 and a null area this gives (2 * 31 + 3) * 31 = 2015.
        int result2 = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        Area area2 = this.area;
        return result2 + (area2 != null ? area2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BuildingUser(id=" + this.userId + ", area_id=" + this.areaId + ", area=" + this.area + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNull("dest", parcel);
        Integer num = this.userId;
        // A null id is written as a single 0; a present one is passed to LogUtil.writePresentInt
        // with the flag value 1.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writePresentInt(parcel, 1, num);
        }
        Integer num2 = this.areaId;
        if (num2 == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writePresentInt(parcel, 1, num2);
        }
        Area area2 = this.area;
        // area is the last field, so its null branch can return at once.
        if (area2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        area2.writeToParcel(parcel, i);
    }
}
