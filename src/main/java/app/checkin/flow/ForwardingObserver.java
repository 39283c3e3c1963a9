/*
 * onChanged hands each value straight to the delegate's invoke. Equality and hash code come from
 * the delegate, so two wrappers around the same function compare equal and hash alike. Type 0
 * requires a DraftDataObserver delegate, since every branch for it casts to that class. Any other
 * type accepts any Function1.
 */
package app.checkin.flow;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a function callback to a lifecycle observer.
public final class ForwardingObserver implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 delegate;

    public ForwardingObserver(final Function1 delegate, final int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return (DraftDataObserver) this.delegate;
            case 1:
                return (Function1) this.delegate;
            default:
                return (Function1) this.delegate;
        }
    }

    @Override
    public final void onChanged(final Object p0) {
        switch (this.type) {
            case 0: {
                ((DraftDataObserver) this.delegate).invoke(p0);
                return;
            }
            case 1: {
                ((Function1) this.delegate).invoke(p0);
                return;
            }
            default: {
                ((Function1) this.delegate).invoke(p0);
                return;
            }
        }
    }

    @Override
    public final boolean equals(final Object p0) {
        switch (this.type) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. If so, this
                // delegate is compared with the other's getFunctionDelegate(); anything else, null
                // included, is unequal.
                return p0 instanceof Observer && p0 instanceof FunctionAdapter
                        ? ((DraftDataObserver) this.delegate).equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            case 1:
                return p0 instanceof Observer && p0 instanceof FunctionAdapter
                        ? ((Function1) this.delegate).equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            default:
                return p0 instanceof Observer && p0 instanceof FunctionAdapter
                        ? ((Function1) this.delegate).equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                // The hash is the delegate's own, which keeps it consistent with equals for use in
                // hash-based collections.
                return ((DraftDataObserver) this.delegate).hashCode();
            case 1:
                return ((Function1) this.delegate).hashCode();
            default:
                return ((Function1) this.delegate).hashCode();
        }
    }
}
