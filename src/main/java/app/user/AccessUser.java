/*
 * Holds a nullable list of BuildingUser entries as a Parcelable value, with equality and hashing
 * delegated to the list. writeToParcel flattens the list as a presence flag, then a count, then
 * each element's own parcel form, so any reader must take the same sequence.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.creator.ParcelableCreator;
import checks.Checks;

public final class AccessUser implements Parcelable {
    public final ArrayList<BuildingUser> accessBuildings;

    /**
     * Creator for rebuilding instances from a parcel; whatever it reads must follow the layout
     * written by writeToParcel.
     */
    public static final Parcelable.Creator<AccessUser> CREATOR = new ParcelableCreator(25);

    public AccessUser(ArrayList<BuildingUser> arrayList) {
        this.accessBuildings = arrayList;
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
        if (!(obj instanceof AccessUser)) {
            return false;
        }
        AccessUser accessUser = (AccessUser) obj;
        if (!Checks.areEqual(this.accessBuildings, accessUser.accessBuildings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList<BuildingUser> arrayList = this.accessBuildings;
        return arrayList == null ? 0 : arrayList.hashCode();
    }

    @Override
    public final String toString() {
        return "AccessUser(access_building=" + this.accessBuildings + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNull("dest", parcel);
        ArrayList<BuildingUser> arrayList = this.accessBuildings;
        // A null list is written as a lone 0 with no count, so a reader must check the flag before
        // reading a size.
        if (arrayList == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // For two buildings the parcel holds 1, then 2, then both entries in list order.
        parcel.writeInt(arrayList.size());
        for (BuildingUser buildingUser : arrayList) {
            buildingUser.writeToParcel(parcel, i);
        }
    }
}
