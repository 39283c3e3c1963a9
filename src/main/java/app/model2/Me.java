/*
 * Gathers a record's id, Profile and Access, lists of Group, Building and AccessBuilding, a
 * messages string and five checkpoint strings, and moves it across Android Parcels. Eight public
 * mutable schedule, shift and period strings sit beside the constructor fields; they are written
 * to the parcel but left out of equals, hashCode and toString. Several getters, and accessList,
 * return the same objects under second names. The three list fields must be non-null, because
 * hashCode and writeToParcel use them without a null check.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.util.LogUtil;
import checks.Checks;
import util.StringUtils;
import app.user.Profile;

import java.util.ArrayList;

public final class Me implements Parcelable {
    /**
     * Android finds this CREATOR by name, and the reader must follow writeToParcel's order field
     * for field.
     */
    public static final Creator<Me> CREATOR = new ParcelableCreator(8);

    public final Integer id;

    public final Profile profile;

    public final ArrayList<Group> group;

    public final Access access;

    public final ArrayList<Building> building;

    public final ArrayList<AccessBuilding> accessBuilding;
    /** accessBuilding again, under the name SecurityTourFragment reads (set with it). */
    public final ArrayList<AccessBuilding> accessList;

    public final String messages;

    public final String firstCheckpoint;

    public final String previousCheckpointFirst;

    public final String previousCheckpointLast;

    public final String nextCheckpointFirst;

    public final String nextCheckpointLast;

    public Me(Integer id, Profile profile, ArrayList<Group> group, Access access, ArrayList<Building> building, ArrayList<AccessBuilding> accessBuilding, String messages, String firstCheckpoint, String previousCheckpointFirst, String previousCheckpointLast, String nextCheckpointFirst, String nextCheckpointLast) {
        this.id = id;
        this.profile = profile;
        this.group = group;
        this.access = access;
        this.building = building;
        this.accessBuilding = accessBuilding;
        // accessList and accessBuilding are the same final list, so equals and the parcel carry it
        // only once.
        this.accessList = accessBuilding;
        this.messages = messages;
        this.firstCheckpoint = firstCheckpoint;
        this.previousCheckpointFirst = previousCheckpointFirst;
        this.previousCheckpointLast = previousCheckpointLast;
        this.nextCheckpointFirst = nextCheckpointFirst;
        this.nextCheckpointLast = nextCheckpointLast;
    }

    /**
     * Returns a raw ArrayList, the same list as getAccessBuildings and accessList, so callers get
     * unchecked element types.
     */
    public final ArrayList getAccessBuilding() {
        return this.accessBuilding;
    }

    /**
     * getGroup and getGroups return the same list object.
     */
    public final ArrayList<Group> getGroup() {
        return this.group;
    }

    /**
     * A second name for the same accessBuilding list.
     */
    public final ArrayList getAccessBuildings() {
        return this.accessBuilding;
    }

    public final ArrayList<Group> getGroups() {
        return this.group;
    }

    public final String getMessages() {
        return this.messages;
    }

    public final String getNextCheckpointFirst() {
        return this.nextCheckpointFirst;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getNextCheckpointLast() {
        return this.nextCheckpointLast;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Me)) return false;
        // Compares the twelve constructor fields in order and stops at the first difference;
        // accessList and the eight schedule strings take no part.
        Me other = (Me) o;
        if (!Checks.areEqual(this.id, other.id)) return false;
        if (!Checks.areEqual(this.profile, other.profile)) return false;
        if (!Checks.areEqual(this.group, other.group)) return false;
        if (!Checks.areEqual(this.access, other.access)) return false;
        if (!Checks.areEqual(this.building, other.building)) return false;
        if (!Checks.areEqual(this.accessBuilding, other.accessBuilding)) return false;
        if (!Checks.areEqual(this.messages, other.messages)) return false;
        if (!Checks.areEqual(this.firstCheckpoint, other.firstCheckpoint)) return false;
        if (!Checks.areEqual(this.previousCheckpointFirst, other.previousCheckpointFirst)) return false;
        if (!Checks.areEqual(this.previousCheckpointLast, other.previousCheckpointLast)) return false;
        if (!Checks.areEqual(this.nextCheckpointFirst, other.nextCheckpointFirst)) return false;
        if (!Checks.areEqual(this.nextCheckpointLast, other.nextCheckpointLast)) return false;

        return true;
    }

    public final String getFirstCheckpoint() {
        return this.firstCheckpoint;
    }

    public final String getPreviousCheckpointFirst() {
        return this.previousCheckpointFirst;
    }

    public final String getPreviousCheckpointLast() {
        return this.previousCheckpointLast;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    @Override
    public int hashCode() {
        // Folds the twelve fields from 0 with multiplier 31. Scalar fields count 0 when null, but
        // group, building and accessBuilding are hashed directly, so a null list throws
        // NullPointerException. An empty list contributes 1, as List.hashCode defines.
        int result = 0;
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.profile == null ? 0 : this.profile.hashCode());
        result = result * 31 + this.group.hashCode();
        result = result * 31 + (this.access == null ? 0 : this.access.hashCode());
        result = result * 31 + this.building.hashCode();
        result = result * 31 + this.accessBuilding.hashCode();
        result = result * 31 + (this.messages == null ? 0 : this.messages.hashCode());
        result = result * 31 + (this.firstCheckpoint == null ? 0 : this.firstCheckpoint.hashCode());
        result = result * 31 + (this.previousCheckpointFirst == null ? 0 : this.previousCheckpointFirst.hashCode());
        result = result * 31 + (this.previousCheckpointLast == null ? 0 : this.previousCheckpointLast.hashCode());
        result = result * 31 + (this.nextCheckpointFirst == null ? 0 : this.nextCheckpointFirst.hashCode());
        result = result * 31 + (this.nextCheckpointLast == null ? 0 : this.nextCheckpointLast.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The builder starts with the prefix and the first key already in it, so the chain below
        // begins with the id value.
        StringBuilder sb = new StringBuilder("Me(id=");
        // Keys are written in snake_case, such as access_building and first_checkpoint, rather
        // than as the field names.
        sb.append(this.id).append(", ")
                .append("profile=").append(this.profile).append(", ")
                .append("group=").append(this.group).append(", ")
                .append("access=").append(this.access).append(", ")
                .append("building=").append(this.building).append(", ")
                .append("access_building=").append(this.accessBuilding).append(", ")
                .append("messages=").append(this.messages).append(", ")
                .append("first_checkpoint=").append(this.firstCheckpoint).append(", ")
                .append("previous_checkpoint_first=").append(this.previousCheckpointFirst).append(", ")
                .append("previous_checkpoint_last=").append(this.previousCheckpointLast).append(", ")
                .append("next_checkpoint_first=").append(this.nextCheckpointFirst).append(", ")
                .append("next_checkpoint_last=");

        // StringUtils.concat receives the builder, the last value and the closing parenthesis to
        // finish the text.
        return StringUtils.concat(sb, this.nextCheckpointLast, ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // id, profile and access use a 0/1 presence int; for id, LogUtil.writeIntValue receives
        // the flag 1 and the value.
        if (this.id == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeIntValue(dest, 1, this.id);
        }
        if (this.profile == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.profile.writeToParcel(dest, flags);
        }
        // Lists carry no presence flag, only a size and the elements, so the reader takes a count
        // directly; two groups write 2 and then two Group records.
        dest.writeInt(this.group.size());
        for (Group group : this.group) {
            group.writeToParcel(dest, flags);
        }
        if (this.access == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.access.writeToParcel(dest, flags);
        }
        dest.writeInt(this.building.size());
        // Each element is written without its own flag, so a null element throws
        // NullPointerException here.
        for (Building building : this.building) {
            building.writeToParcel(dest, flags);
        }
        dest.writeInt(this.accessBuilding.size());
        for (AccessBuilding accessBuilding : this.accessBuilding) {
            accessBuilding.writeToParcel(dest, flags);
        }
        // The six constructor strings follow in declaration order, and Parcel.writeString keeps
        // null distinct without a flag.
        dest.writeString(this.messages);
        dest.writeString(this.firstCheckpoint);
        dest.writeString(this.previousCheckpointFirst);
        dest.writeString(this.previousCheckpointLast);
        dest.writeString(this.nextCheckpointFirst);
        dest.writeString(this.nextCheckpointLast);
        // Schedule, shift and period follow, as strings too.
        dest.writeString(this.scheduleName);
        dest.writeString(this.scheduleStart);
        dest.writeString(this.scheduleEnd);
        dest.writeString(this.shiftName);
        dest.writeString(this.shiftStart);
        dest.writeString(this.shiftEnd);
        dest.writeString(this.periodStart);
        dest.writeString(this.periodEnd);
    }

    // Schedule, shift and period of the guard, shown by the home and checkpoint tabs (set by the
    // start data parser; the text "null" when the guard has none).
    public String scheduleName;
    /**
     * The constructor leaves all eight null until something assigns them.
     */
    public String scheduleStart;
    public String scheduleEnd;
    public String shiftName;
    public String shiftStart;
    public String shiftEnd;
    public String periodStart;
    public String periodEnd;
    /** The guard's own profile (name, phone, position). */
    public final Profile getUser() {
        return profile;
    }

    public final String getScheduleName() {
        return scheduleName;
    }

    public final String getScheduleStart() {
        return scheduleStart;
    }

    public final String getScheduleEnd() {
        return scheduleEnd;
    }

    public final String getShiftName() {
        return shiftName;
    }

    public final String getShiftStart() {
        return shiftStart;
    }

    public final String getShiftEnd() {
        return shiftEnd;
    }

    public final String getPeriodStart() {
        return periodStart;
    }

    public final String getPeriodEnd() {
        return periodEnd;
    }
}
