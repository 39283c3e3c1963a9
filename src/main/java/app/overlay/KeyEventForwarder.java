/*
 * Adapts a KeyEventSink to the KeyEventHandler interface by passing each key event straight to the
 * sink's superDispatchKeyEvent and returning its result.
 */
package app.overlay;

import android.view.KeyEvent;

import input.KeyEventHandler;

public final class KeyEventForwarder implements KeyEventHandler {
    public final KeyEventSink dispatcher;

    public KeyEventForwarder(KeyEventSink keyEventSink) {
        this.dispatcher = keyEventSink;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dispatcher.superDispatchKeyEvent(keyEvent);
    }
}
