package recycler;

/**
 * Receives the result of an activity started through ProxyActivity; it declares no methods of
 * its own.
 */
public interface CallbackHolder {
}
