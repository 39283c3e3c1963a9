/*
 * Combines an AddressViewModel, a Profile and an Apps object into one Parcelable user record whose
 * equality, hash and string form cover all three fields. writeToParcel writes each part as 0 when
 * null, or as 1 followed by that part's own parcel data. The order is user, profile, apps, which
 * nests the Profile and Apps layouts inside this one. Any reader has to take the flags and nested
 * data in exactly that sequence.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;

public final class DataUser implements Parcelable {
    /**
     * Named user but typed AddressViewModel; toString prints it under the label user.
     */
    public final AddressViewModel user;
    public final Profile profile;
    public final Apps apps;

    public static final Parcelable.Creator<DataUser> CREATOR = new ParcelableCreator(28);

    public DataUser(AddressViewModel address, Profile profile2, Apps apps2) {
        this.user = address;
        this.profile = profile2;
        this.apps = apps2;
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
        if (!(obj instanceof DataUser)) {
            return false;
        }
        DataUser dataUser = (DataUser) obj;
        AddressViewModel address = dataUser.user;
        if (!Checks.areEqual(this.user, address)) {
            return false;
        }
        if (!Checks.areEqual(this.profile, dataUser.profile)) {
            return false;
        }
        if (!Checks.areEqual(this.apps, dataUser.apps)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AddressViewModel address = this.user;
        int result = (address == null ? 0 : address.hashCode()) * 31;
        Profile profile2 = this.profile;
        // With user hashing to 1, profile to 2 and apps null, the result is (1 * 31 + 2) * 31 =
        // 1023.
        int result2 = (result + (profile2 == null ? 0 : profile2.hashCode())) * 31;
        Apps apps2 = this.apps;
        return result2 + (apps2 != null ? apps2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DataUser(user=" + this.user + ", profile=" + this.profile + ", apps=" + this.apps + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNull("dest", parcel);
        AddressViewModel address = this.user;
        if (address == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            address.writeToParcel(parcel, i);
        }
        Profile profile2 = this.profile;
        if (profile2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            profile2.writeToParcel(parcel, i);
        }
        Apps apps2 = this.apps;
        // This ends the record, so nothing is written after apps.
        if (apps2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        apps2.writeToParcel(parcel, i);
    }
}
