/*
 * Bundles an optional Security and an optional Tms into one Parcelable value with field-wise
 * equality and hashing. Each field is parcelled as 0 for null, or as 1 followed by that object's
 * own parcel data. Security comes first and tms second, and a reader depends on that order.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;

public final class Apps implements Parcelable {
    public final Security security;
    public final Tms tms;

    public static final Parcelable.Creator<Apps> CREATOR = new ParcelableCreator(26);

    public Apps(Security security, Tms tms) {
        this.security = security;
        this.tms = tms;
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
        if (!(obj instanceof Apps)) {
            return false;
        }
        Apps apps = (Apps) obj;
        Security security2 = apps.security;
        if (!Checks.areEqual(this.security, security2)) {
            return false;
        }
        if (!Checks.areEqual(this.tms, apps.tms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Security security2 = this.security;
        // Combines the fields with a multiplier of 31 and counts null as 0; for example, a null
        // security and a tms hashing to 7 give 0 * 31 + 7 = 7.
        int result = (security2 == null ? 0 : security2.hashCode()) * 31;
        Tms tms2 = this.tms;
        return result + (tms2 != null ? tms2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Apps(security=" + this.security + ", tms=" + this.tms + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkNotNull("dest", parcel);
        Security security2 = this.security;
        if (security2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            security2.writeToParcel(parcel, i);
        }
        // tms is written after security in both branches, so its flag always follows security's
        // data.
        Tms tms2 = this.tms;
        if (tms2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            tms2.writeToParcel(parcel, i);
        }
    }
}
