/*
 * Base for a pending request tied to a BaseClient; subclasses decide readiness and delivery.
 * cancel sets pending to null under this object's lock. It then removes this state from the
 * owner's pendingCallbacks under that collection's lock.
 */
package auth.signin;

import android.os.Bundle;

import connection.ConnectionStatus;

public abstract class PanelState {
    public final BaseClient owner;
    public final BaseClient ownerCopy;
    /**
     * A Boolean so that cancel can set it to null; the constructor sets it to true.
     */
    public Boolean pending;
    public boolean finished;
    public final int requestId;
    public final Bundle extras;

    public PanelState(BaseClient owner, int requestId, Bundle extras) {
        this.owner = owner;
        this.pending = true;
        this.ownerCopy = owner;
        this.finished = false;
        this.requestId = requestId;
        this.extras = extras;
    }

    public final void cancel() {
        synchronized (this) {
            this.pending = null;
        }
        // The two locks are taken one after the other and never nested.
        synchronized (this.ownerCopy.pendingCallbacks) {
            this.ownerCopy.pendingCallbacks.remove(this);
        }
    }

    public abstract void deliver(ConnectionStatus status);

    public abstract boolean isReady();
}
