package auth.signin;

import android.os.IInterface;

/**
 * The remote account-accessor interface (com.google.android.gms.common.internal.IAccountAccessor).
 */
public interface AddressViewModel extends IInterface {
}
