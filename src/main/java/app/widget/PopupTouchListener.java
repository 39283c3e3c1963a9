/*
 * Posts the popup's shared runnable 250 ms after a finger goes down inside the showing popup
 * window, and removes that post when the finger lifts. It always returns false, so it never
 * consumes the event.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final SpinnerPopup popup;

    public PopupTouchListener(SpinnerPopup spinnerPopup) {
        this.popup = spinnerPopup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        SpinnerPopup spinnerPopup = this.popup;
        // Action 0 is ACTION_DOWN. The bounds are in view-local pixels, so in a popup 200 wide, x
        // 10 passes while x -1 or x 200 fails.
        if (action == 0) {
            PopupWindow popupWindow = spinnerPopup.popupWindow;
            if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < spinnerPopup.popupWindow.getWidth() && y >= 0 && y < spinnerPopup.popupWindow.getHeight()) {
                spinnerPopup.handler.postDelayed(spinnerPopup.popupRunnable, 250L);
                return false;
            }
        }
        // Action 1 is ACTION_UP, so lifting within 250 ms cancels the pending run.
        if (action == 1) {
            spinnerPopup.handler.removeCallbacks(spinnerPopup.popupRunnable);
        }
        return false;
    }
}
