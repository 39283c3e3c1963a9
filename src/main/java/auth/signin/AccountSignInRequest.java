/*
 * Parcelable sign-in request that carries a version, an Account, a session id and a
 * GoogleSignInAccount. writeToParcel writes them as fields 1 to 4 in that order, matching the
 * constructor's argument order.
 */
package auth.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcelable.SafeParcelableBase;

import parcels.SafeParcelCreator;

import safeparcel.Http;

public final class AccountSignInRequest extends SafeParcelableBase {
    /**
     * The reading side must restore each field by the same ids used in writeToParcel.
     */
    public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new SafeParcelCreator(7);
    public final int version;
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int sessionId;

    public AccountSignInRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = Http.beginHeader(parcel, 20293);
        // The two int fields each get a header with size 4. The two parcelable fields go through
        // writeParcelable with the caller's flags.
        Http.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        Http.writeParcelable(parcel, 2, this.account, i);
        Http.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        Http.writeParcelable(parcel, 4, this.signInAccount, i);
        Http.finishHeader(parcel, start);
    }
}
