// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-base /
// auth). Google Sign-In needs the Google Play services host program on a device, which Robolectric
// does not have; the app only builds and parcels this value (auth.signin, app.parcel.ParcelCreator),
// so the stand-in is the plain value with the library's SafeParcel layout (field ids 1-12).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a signed-in account's profile values and writes them as a SafeParcel under field ids 1 to
 * 12; CREATOR reads them back by id, skips unknown ids and passes a missing scope list to the
 * constructor as null, which the constructor turns into an empty list.
 */
public class GoogleSignInAccount implements Parcelable {
    final int versionCode;
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final long expirationTimeSecs;
    private final String obfuscatedIdentifier;
    final List<Scope> grantedScopes;
    private final String givenName;
    private final String familyName;

    /** Hidden in the library; public here because the app's own SafeParcel creator (app.parcel.ParcelCreator) calls it. */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
                        String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
                        List<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes != null ? grantedScopes : new ArrayList<Scope>();
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /**
     * Only these getters exist in this stub; the library class also has others, such as
     * getGrantedScopes and getAccount, which this stub lacks.
     */
    public String getId() { return id; }
    public String getIdToken() { return idToken; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public Uri getPhotoUrl() { return photoUrl; }
    public String getServerAuthCode() { return serverAuthCode; }
    public String getGivenName() { return givenName; }
    public String getFamilyName() { return familyName; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, idToken, false);
        SafeParcelWriter.writeString(out, 4, email, false);
        SafeParcelWriter.writeString(out, 5, displayName, false);
        SafeParcelWriter.writeParcelable(out, 6, photoUrl, flags, false);
        SafeParcelWriter.writeString(out, 7, serverAuthCode, false);
        SafeParcelWriter.writeLong(out, 8, expirationTimeSecs);
        SafeParcelWriter.writeString(out, 9, obfuscatedIdentifier, false);
        SafeParcelWriter.writeTypedList(out, 10, grantedScopes, false);
        SafeParcelWriter.writeString(out, 11, givenName, false);
        SafeParcelWriter.writeString(out, 12, familyName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            int versionCode = 0;
            String id = null, idToken = null, email = null, displayName = null, serverAuthCode = null;
            String obfuscatedIdentifier = null, givenName = null, familyName = null;
            Uri photoUrl = null;
            long expirationTimeSecs = 0L;
            List<Scope> scopes = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: versionCode = SafeParcelReader.readInt(in, header); break;
                    case 2: id = SafeParcelReader.createString(in, header); break;
                    case 3: idToken = SafeParcelReader.createString(in, header); break;
                    case 4: email = SafeParcelReader.createString(in, header); break;
                    case 5: displayName = SafeParcelReader.createString(in, header); break;
                    case 6: photoUrl = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
                    case 7: serverAuthCode = SafeParcelReader.createString(in, header); break;
                    case 8: expirationTimeSecs = SafeParcelReader.readLong(in, header); break;
                    case 9: obfuscatedIdentifier = SafeParcelReader.createString(in, header); break;
                    case 10: scopes = SafeParcelReader.createTypedList(in, header, Scope.CREATOR); break;
                    case 11: givenName = SafeParcelReader.createString(in, header); break;
                    case 12: familyName = SafeParcelReader.createString(in, header); break;
                    default: SafeParcelReader.skipUnknownField(in, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                    expirationTimeSecs, obfuscatedIdentifier, scopes, givenName, familyName);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
