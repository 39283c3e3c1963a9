package overlay;

import android.view.Window;

/**
 * A toolbar-as-action-bar host: its window callback, through which menu item selections go.
 */
public final class ToolbarHost {
    public final CallbackHolder callbackHolder;

    public ToolbarHost(Window.Callback callback) {
        this.callbackHolder = new CallbackHolder(callback);
    }

    /** Holds the window callback. */
    public static final class CallbackHolder {
        public final Window.Callback callback;

        public CallbackHolder(Window.Callback callback) {
            this.callback = callback;
        }
    }
}
