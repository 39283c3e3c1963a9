package app.overlay;

import android.view.KeyEvent;

/** Receives a key event for the window's default dispatch. */
public interface KeyEventSink {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
