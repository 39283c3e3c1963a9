package app.checkin.flow;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressedCallback {
    public int kind;
    public Object target;

    public final CopyOnWriteArrayList cancellables;
    public androidx.activity.r_2 callback;
    public boolean enabled;

    /**
     * A callback built with this constructor starts enabled.
     */
    public BackPressedCallback(e.g_2 target, int flag) {
        this(true);
        this.kind = flag;
        this.target = target;
    }

    /**
     * A callback built with this constructor starts disabled.
     */
    public BackPressedCallback(int kind, Object target) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList();
    }

    /**
     * Changing the flag notifies the attached callback, if one is set, so it can react to the new
     * state.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        i7.a_2 listener = this.callback;
        if (listener != null) {
            listener.a();
        }
    }
}
