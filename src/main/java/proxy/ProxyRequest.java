package proxy;

import android.content.Intent;

import recycler.CallbackHolder;

/**
 * An activity start queued for ProxyActivity: the intent and who gets the result.
 */
public final class ProxyRequest {
    public Intent intent;
    public CallbackHolder callback;
}
