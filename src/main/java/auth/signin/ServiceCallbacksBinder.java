package auth.signin;

import android.os.Binder;

/**
 * The binder the service broker calls back on.
 */
public class ServiceCallbacksBinder extends Binder {
}
