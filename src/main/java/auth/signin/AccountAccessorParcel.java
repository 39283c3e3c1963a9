/*
 * Parcelable that holds a version, an optional account-accessor binder, a ConnectionStatus and two
 * flags, written as safe-parcel fields 1 to 5. Equality first requires equal callbacks. It then
 * compares the accessor interface obtained from each binder. That interface is the local object
 * when queryLocalInterface returns an AddressViewModel, otherwise a new AccountAccessorProxy
 * wrapping the binder. Version and both flags play no part in equals.
 */
package auth.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionStatus;

import parcelable.SafeParcelableBase;

import parcels.SafeParcelCreator;

import safeparcel.Http;

public final class AccountAccessorParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new SafeParcelCreator(8);
    public final int version;
    public final IBinder accessorBinder;
    public final ConnectionStatus callback;
    public final boolean hasPermission;
    public final boolean resolved;

    public AccountAccessorParcel(int version, IBinder accessorBinder, ConnectionStatus callback, boolean hasPermission, boolean resolved) {
        this.version = version;
        this.accessorBinder = accessorBinder;
        this.callback = callback;
        this.hasPermission = hasPermission;
        this.resolved = resolved;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorParcel)) {
            return false;
        }

        AccountAccessorParcel accountAccessorParcel = (AccountAccessorParcel) obj;
        if (!this.callback.equals(accountAccessorParcel.callback)) {
            return false;
        }

        AddressViewModel address = null;
        IBinder iBinder = this.accessorBinder;
        AddressViewModel address2;
        // A null binder maps to null, so two parcels without binders match on this part.
        if (iBinder == null) {
            address2 = null;
        } else {
            int token = AccountAccessorStub.classToken;
            // A local interface comes back only when the binder lives in this process. Otherwise
            // each call builds a fresh proxy object.
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            address2 = local instanceof AddressViewModel ? (AddressViewModel) local
                    : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }

        IBinder iBinder2 = accountAccessorParcel.accessorBinder;
        if (iBinder2 == null) {
            address = null;
        } else {
            int token = AccountAccessorStub.classToken;
            IInterface local = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            address = local instanceof AddressViewModel ? (AddressViewModel) local
                    : new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        return Preconditions.equal(address2, address);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must be handed to finishHeader once every field has
        // been written.
        int start = Http.beginHeader(parcel, 20293);
        // Each int-sized field is written as a header with size 4 followed by writeInt. Booleans
        // go out as 1 or 0.
        Http.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The binder and the callback use their own writers, under field ids 2 and 3.
        Http.writeBinder(parcel, 2, this.accessorBinder);
        Http.writeParcelable(parcel, 3, this.callback, i);
        Http.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.hasPermission ? 1 : 0);
        Http.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.resolved ? 1 : 0);
        Http.finishHeader(parcel, start);
    }
}
