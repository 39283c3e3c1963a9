package input;

import android.view.KeyEvent;

/** Dispatches a key event to the window's default handling. */
public interface KeyEventHandler {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
