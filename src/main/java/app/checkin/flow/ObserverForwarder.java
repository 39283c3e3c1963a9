/*
 * Wraps a Kotlin Function1 so it can be registered as a LiveData Observer, passing each emitted
 * value to it with no filtering or thread switching of its own. Through FunctionAdapter it exposes
 * the wrapped callback, and equals compares that callback with the one exposed by any other
 * Observer that is also a FunctionAdapter. Two forwarders around one callback object, even with
 * different kinds, therefore count as the same observer.
 */
package app.checkin.flow;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Observer that hands each value to a callback. Every kind behaves the same;
 * equality and hash code follow the wrapped callback.
 */
public final class ObserverForwarder implements Observer, FunctionAdapter {
    /**
     * Stored only; every switch below runs the same code for any value, so any int, including ones
     * above 14, is accepted.
     */
    public final int kind;
    /**
     * Not checked for null; a null delegate makes hashCode and onChanged throw
     * NullPointerException, as does equals against any matching object.
     */
    public final Function1 delegate;

    public ObserverForwarder(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Accepts any object that is both an Observer and a FunctionAdapter, not just this class, and
     * lets the delegate's own equals decide; null and plain observers fail the instanceof test and
     * give false.
     */
    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    // Example: forwarders of kind 2 and kind 9 over one lambda object are equal;
                    // two lambda objects with identical code are not, unless the callback's equals
                    // says otherwise.
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 4:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 5:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 6:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 7:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 8:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 9:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 10:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 11:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 12:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 13:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            case 14:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            default:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
        }
    }

    /**
     * Returns the callback's hash to match equals: forwarders that are equal through a shared
     * callback also share a hash, as hash-based sets and maps require.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Values pass through unchanged, null included, so the callback must accept whatever the
        // LiveData holds; IncidentResultCallback, for one, casts it to the type its kind expects.
        // The callback's return value is dropped.
        switch (kind) {
            case 0:
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                this.delegate.invoke(obj);
                return;
            case 8:
                this.delegate.invoke(obj);
                return;
            case 9:
                this.delegate.invoke(obj);
                return;
            case 10:
                this.delegate.invoke(obj);
                return;
            case 11:
                this.delegate.invoke(obj);
                return;
            case 12:
                this.delegate.invoke(obj);
                return;
            case 13:
                this.delegate.invoke(obj);
                return;
            case 14:
                this.delegate.invoke(obj);
                return;
            default:
                this.delegate.invoke(obj);
                return;
        }
    }

    /**
     * Returns the reference passed to the constructor, which is what another forwarder's equals
     * compares against.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        switch (kind) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            case 9:
                return this.delegate;
            case 10:
                return this.delegate;
            case 11:
                return this.delegate;
            case 12:
                return this.delegate;
            case 13:
                return this.delegate;
            case 14:
                return this.delegate;
            default:
                return this.delegate;
        }
    }
}
