/*
 * Keeps an activity window's panels in an array indexed by feature id, created on demand, and
 * tells the window callback when an open panel closes; key events pass straight to that callback.
 * Callbacks are skipped once destroyed is set or when no window or callback exists.
 */
package app.overlay;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

/**
 * Panel and key handling of an activity window: the panels it shows (options menu and others),
 * closing them, and key dispatch to the window callback.
 */
public class AppDelegate {
    public Window window;
    public boolean hasActionBar;
    public boolean destroyed;
    public PanelState[] panels;

    public PanelState getPanelState(int featureId) {
        PanelState[] states = this.panels;
        // The array grows to exactly featureId + 1 and keeps existing entries: with 2 slots and
        // featureId 5 it becomes 6 long, slots 0 and 1 copied. featureId must not be negative, or
        // the array code throws.
        if (states == null || states.length <= featureId) {
            PanelState[] grown = new PanelState[featureId + 1];
            if (states != null) {
                System.arraycopy(states, 0, grown, 0, states.length);
            }
            this.panels = grown;
            states = grown;
        }
        PanelState state = states[featureId];
        if (state == null) {
            state = new PanelState();
            state.featureId = featureId;
            states[featureId] = state;
        }
        return state;
    }

    public void closePanel(PanelState panelState, boolean doCallback) {
        if (panelState == null || !panelState.isOpen) {
            return;
        }
        // Cleared before the callback, so a second close of the same panel returns at the first
        // check.
        panelState.isOpen = false;
        if (doCallback) {
            callOnPanelClosed(panelState.featureId, panelState, null);
        }
    }

    public void callOnPanelClosed(int featureId, PanelState panelState, Menu menu) {
        if (menu == null && panelState != null) {
            menu = panelState.menu;
        }
        if (window != null && !destroyed && window.getCallback() != null && menu != null) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return window != null && window.getCallback() != null && window.getCallback().dispatchKeyEvent(keyEvent);
    }
}
