package app.checkin.flow;

import listeners.ResponseCallback;
import observers.ResultCallback;

// Adapts a function callback to a lifecycle observer.
public final class ForwardingObserver implements androidx.lifecycle.C_2, j7.f {
    /**
     * The type must match the delegate's class: 0 means DraftDataObserver, 1 means ResultCallback,
     * and any other value means ResponseCallback. A mismatch fails the cast with
     * ClassCastException.
     */
    public final int type;
    public final i7.l_2 delegate;

    public ForwardingObserver(final i7.l_2 delegate, final int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final i7.l_2 a() {
        switch (this.type) {
            case 0:
                return (DraftDataObserver) this.delegate;
            case 1:
                return (ResultCallback) this.delegate;
            default:
                return (ResponseCallback) this.delegate;
        }
    }

    /**
     * Each value is passed unchanged to the delegate's f, and its return value is dropped.
     */
    @Override
    public final void b(final Object p0) {
        switch (this.type) {
            case 0: {
                ((DraftDataObserver) this.delegate).f(p0);
                return;
            }
            case 1: {
                ((ResultCallback) this.delegate).f(p0);
                return;
            }
            default: {
                ((ResponseCallback) this.delegate).f(p0);
                return;
            }
        }
    }

    /**
     * Two wrappers are equal when the other object implements both interfaces and its a() returns
     * a delegate equal to this one. Wrappers built separately around the same delegate therefore
     * compare equal.
     */
    @Override
    public final boolean equals(final Object p0) {
        switch (this.type) {
            case 0:
                return p0 instanceof androidx.lifecycle.C_2 && p0 instanceof j7.f
                        ? ((DraftDataObserver) this.delegate).equals(((j7.f) p0).a())
                        : false;
            case 1:
                return p0 instanceof androidx.lifecycle.C_2 && p0 instanceof j7.f
                        ? ((ResultCallback) this.delegate).equals(((j7.f) p0).a())
                        : false;
            default:
                return p0 instanceof androidx.lifecycle.C_2 && p0 instanceof j7.f
                        ? ((ResponseCallback) this.delegate).equals(((j7.f) p0).a())
                        : false;
        }
    }

    /**
     * The hash comes from the delegate alone, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((DraftDataObserver) this.delegate).hashCode();
            case 1:
                return ((ResultCallback) this.delegate).hashCode();
            default:
                return ((ResponseCallback) this.delegate).hashCode();
        }
    }
}
