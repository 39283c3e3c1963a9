/*
 * Gathers three nullable lists, of Me, Teammate and ActiveTour records, and a checklistUniform
 * flag, and carries them across Android Parcels. items, activeTours and tours are final second
 * references to the me and activeTour lists, so a change made under one name shows under the
 * other. writeToParcel writes each list as a presence flag, a size and its elements in order, and
 * then writes the flag as an int.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;

import java.util.ArrayList;

public final class DataStartMe implements Parcelable {
    /**
     * Android finds this CREATOR by name, and the reader must take each list's flag and size
     * before its elements.
     */
    public static final Creator<DataStartMe> CREATOR = new ParcelableCreator(6);

    public final ArrayList<Me> me;

    public final ArrayList<Teammate> teammate;

    public final ArrayList<ActiveTour> activeTour;

    public final boolean checklistUniform;

    /** me and activeTour again, under the names SecurityTourFragment reads (set with them). */
    public final ArrayList<Me> items;

    public final ArrayList<ActiveTour> activeTours;

    /** activeTour again, under the name ShiftHandler reads (set with it). */
    public final ArrayList<ActiveTour> tours;

    public DataStartMe(ArrayList<Me> me, ArrayList<Teammate> teammate, ArrayList<ActiveTour> activeTour, boolean checklistUniform) {
        this.me = me;
        this.teammate = teammate;
        this.activeTour = activeTour;
        this.checklistUniform = checklistUniform;
        this.items = me;
        this.activeTours = activeTour;
        this.tours = activeTour;
    }

    public final boolean isChecklistUniform() {
        return this.checklistUniform;
    }

    public final ArrayList<Me> getMe() {
        return this.me;
    }

    /**
     * Returns the me list, the same object as items and getMe.
     */
    public final ArrayList<Me> getItems() {
        return this.me;
    }

    /**
     * Returns the same value as isChecklistUniform, under a second name.
     */
    public final boolean getUniformChecklist() {
        return this.checklistUniform;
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
        if (!(o instanceof DataStartMe)) {
            return false;
        }
        // The alias lists are not compared, because they always refer to the same lists as me and
        // activeTour.
        DataStartMe other = (DataStartMe) o;
        if (!Checks.areEqual(this.me, other.me)) {
            return false;
        }
        if (!Checks.areEqual(this.teammate, other.teammate)) {
            return false;
        }
        if (!Checks.areEqual(this.activeTour, other.activeTour)) {
            return false;
        }
        if (this.checklistUniform != other.checklistUniform) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The boolean is folded in last through Boolean.hashCode, which gives 1231 for true and
        // 1237 for false; with all three lists null and the flag true the result is 1231.
        int result = 0;
        result = 31 * result;
        ArrayList<Me> arrayList = this.me;
        result += arrayList == null ? 0 : arrayList.hashCode();
        result = 31 * result;
        ArrayList<Teammate> arrayList2 = this.teammate;
        result += arrayList2 == null ? 0 : arrayList2.hashCode();
        result = 31 * result;
        ArrayList<ActiveTour> arrayList3 = this.activeTour;
        result += arrayList3 == null ? 0 : arrayList3.hashCode();
        result = 31 * result;
        return result + Boolean.hashCode(this.checklistUniform);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataStartMe").append('(').append("me=").append(this.me).append(", ").append("teammate=").append(this.teammate).append(", ").append("active_tour=").append(this.activeTour).append(", ").append("checklist_uniform=").append(this.checklistUniform).append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        ArrayList<Me> arrayList = this.me;
        // A null list is written as a single 0, and a present one as 1, its size and then each
        // element; a two-element list writes 1, 2 and two Me records, and an empty list writes 1,
        // 0.
        if (arrayList == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(arrayList.size());
            // Every element must be non-null, because writeToParcel is called on it directly and a
            // null element throws NullPointerException.
            for (Me meVar : arrayList) {
                meVar.writeToParcel(dest, flags);
            }
        }
        ArrayList<Teammate> arrayList2 = this.teammate;
        if (arrayList2 == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(arrayList2.size());
            for (Teammate teammate : arrayList2) {
                teammate.writeToParcel(dest, flags);
            }
        }
        ArrayList<ActiveTour> arrayList3 = this.activeTour;
        if (arrayList3 == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(arrayList3.size());
            for (ActiveTour activeTour : arrayList3) {
                activeTour.writeToParcel(dest, flags);
            }
        }
        // Written as an int after all three lists, 1 for true and 0 for false.
        dest.writeInt(this.checklistUniform ? 1 : 0);
    }
}
