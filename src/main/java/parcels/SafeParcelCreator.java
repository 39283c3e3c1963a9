/*
 * Rebuilds auth.signin parcelables from the tagged layout that ParcelReader handles, and picks the
 * layout by the kind given at construction. createFromParcel first reads the object header to
 * learn where the object ends. It then reads field headers until it reaches that position and
 * dispatches on each header's low 16 bits as the field id. Before building the result it checks
 * that reading stopped exactly at the end. newArray switches on the same kind, so arrays match the
 * objects made.
 */
package parcels;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import auth.signin.AccountAccessorParcel;
import auth.signin.AccountSignInRequest;
import auth.signin.ConnectionOptions;
import auth.signin.ItemListParcel;
import connection.ConnectionStatus;
import reader.ParcelReader;

/**
 * Reads the tagged-layout parcelables of auth.signin by kind: 5 ItemListParcel, 7
 * AccountSignInRequest, 8 AccountAccessorParcel, 9 ConnectionOptions. Unknown field ids are
 * skipped.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    /**
     * Selects both the field layout and the array type. It must match the kind the parcel was
     * written as, and any value other than 5, 7 or 8 is read as ConnectionOptions.
     */
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Writes a parcelable in place (no class name). */
    public static void write(Parcelable value, Parcel parcel, int flags) {
        // No class name is written, so a reader has to know the type up front, as createFromParcel
        // does through kind.
        value.writeToParcel(parcel, flags);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Throws IllegalStateException when the header id is wrong or the declared size runs past
        // the parcel's data.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Shared by every branch, and it stays 0 when field 1 is absent.
        int version = 0;
        switch (kind) {
            case 5: {
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits as an unsigned id. For example, header
                    // 0x00040002 gives id 2, with a size of 4 in the high half.
                    int id = (char) header;
                    if (id == 1) {
                        version = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        int size = ParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        // Loaded with this class's class loader.
                        items = parcel.readArrayList(getClass().getClassLoader());
                        // Jumping to start plus the declared size puts the next field header where
                        // the writer put it, however many bytes readArrayList took.
                        parcel.setDataPosition(position + size);
                    } else {
                        // Fields with ids this branch does not know are skipped by their declared
                        // size instead of failing.
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws if the last field ran past the object's end.
                ParcelReader.ensureAtEnd(parcel, end);
                return new ItemListParcel(version, items);
            }
            case 7: {
                Account account = null;
                int sessionId = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // createParcelable returns null for a zero-size field, so account can
                            // stay null even when the field is present.
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            sessionId = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountSignInRequest(version, account, sessionId, signInAccount);
            }
            case 8: {
                IBinder binder = null;
                ConnectionStatus status = null;
                boolean hasPermission = false;
                boolean resolved = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 2: {
                            int size = ParcelReader.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            // A zero-size field means no binder was written.
                            binder = size == 0 ? null : parcel.readStrongBinder();
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 3: {
                            int size = ParcelReader.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if (size != 0) {
                                // The status is a nested tagged object with its own header and
                                // end. Only its field 1 (the code) is read, and other fields are
                                // skipped.
                                int statusEnd = ParcelReader.validateObjectHeader(parcel);
                                int code = 0;
                                while (parcel.dataPosition() < statusEnd) {
                                    int fieldHeader = parcel.readInt();
                                    if ((char) fieldHeader == 1) {
                                        code = ParcelReader.readInt(parcel, fieldHeader);
                                    } else {
                                        ParcelReader.skipUnknownField(parcel, fieldHeader);
                                    }
                                }
                                // When the field has zero size, status stays null rather than
                                // holding a code of 0.
                                status = new ConnectionStatus(code);
                            }
                            // Moves to the end of the outer field whatever the nested loop
                            // consumed.
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 4:
                            // Booleans travel as ints, and any nonzero value counts as true.
                            hasPermission = ParcelReader.readInt(parcel, header) != 0;
                            break;
                        case 5:
                            resolved = ParcelReader.readInt(parcel, header) != 0;
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountAccessorParcel(version, binder, status, hasPermission, resolved);
            }
            // Also taken for kind 9 and for any unrecognised kind.
            default: {
                boolean lazyLoad = false;
                boolean cacheEnabled = false;
                int maxCount = 0;
                int timeoutSeconds = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            lazyLoad = ParcelReader.readInt(parcel, header) != 0;
                            break;
                        case 3:
                            cacheEnabled = ParcelReader.readInt(parcel, header) != 0;
                            break;
                        case 4:
                            maxCount = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            timeoutSeconds = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the two ints before the two booleans, which is a different
                // order from the field ids 2 to 5.
                return new ConnectionOptions(version, maxCount, timeoutSeconds, lazyLoad, cacheEnabled);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must stay in step with the branches of createFromParcel.
        switch (kind) {
            case 5:
                return new ItemListParcel[size];
            case 7:
                return new AccountSignInRequest[size];
            case 8:
                return new AccountAccessorParcel[size];
            default:
                return new ConnectionOptions[size];
        }
    }
}
