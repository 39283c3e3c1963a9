/*
 * Holds a person's name, phone, position and nik, plus a mutable id and username, and writes them
 * all to a Parcel. Only the four final strings take part in equals, hashCode and toString, so two
 * profiles that differ only in id or username compare equal and hash alike. The parcel layout is
 * the four strings, then a null flag with the id, then username, and readers must follow that
 * order.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import app.util.LogUtil;
import checks.Checks;

public final class Profile implements Parcelable {
    public final String position;

    public final String name;

    public final String nik;
    public final String phone;

    public static final Parcelable.Creator<Profile> CREATOR = new ParcelableCreator(29);

    /**
     * The arguments map to name, phone, position and nik in that order, which differs from the
     * order the fields are declared in.
     */
    public Profile(String str, String str2, String str3, String str4) {
        this.name = str;
        this.phone = str2;
        this.position = str3;
        this.nik = str4;
    }

    public final String getName() {
        return this.name;
    }
    public final String getNik() {
        return this.nik;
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
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) obj;
        String str = profile.name;
        if (!Checks.areEqual(this.name, str)) {
            return false;
        }
        if (!Checks.areEqual(this.phone, profile.phone)) {
            return false;
        }
        if (!Checks.areEqual(this.position, profile.position)) {
            return false;
        }
        if (!Checks.areEqual(this.nik, profile.nik)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.phone;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.position;
        int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.nik;
        // Folds name, phone, position and nik with a multiplier of 31 and leaves out id and
        // username, matching equals.
        return result3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Profile(nama=" + this.name + ", phone=" + this.phone + ", jabatan=" + this.position + ", nik=" + this.nik + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNull("dest", parcel);
        // The strings are written without presence flags because Parcel.writeString itself accepts
        // null.
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.position);
        parcel.writeString(this.nik);
        // id is the only field given an explicit flag: 0 when null, otherwise
        // LogUtil.writeIntValue with the flag 1.
        if (this.id == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writeIntValue(parcel, 1, this.id);
        }
        parcel.writeString(this.username);
    }

    // Worker id and login name of a profile (null unless the answer carries them).
    public Integer id;
    public String username;

    public final Integer getId() {
        return id;
    }

    public final String getUsername() {
        return username;
    }
}
