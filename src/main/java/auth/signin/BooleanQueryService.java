package auth.signin;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A remote service that answers one yes/no question.
 */
public interface BooleanQueryService extends IInterface {
}
