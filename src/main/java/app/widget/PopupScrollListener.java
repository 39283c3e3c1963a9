/*
 * Runs the popup's shared runnable at once when the user starts dragging its list, instead of
 * waiting for a delayed post. The popup window, handler and runnable all come from the
 * SpinnerPopup passed in. The runnable is the same object the touch listener posts with a delay,
 * so removing it here cancels that pending post.
 */
package app.widget;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final SpinnerPopup popup;

    public PopupScrollListener(SpinnerPopup spinnerPopup) {
        this.popup = spinnerPopup;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // State 1 is SCROLL_STATE_TOUCH_SCROLL, so idle and fling states leave the popup alone.
        if (scrollState != 1) {
            return;
        }
        SpinnerPopup spinnerPopup = this.popup;
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, and in that mode nothing is run.
        if (spinnerPopup.popupWindow.getInputMethodMode() == 2) {
            return;
        }
        PopupWindow popupWindow = spinnerPopup.popupWindow;
        if (popupWindow.getContentView() == null) {
            return;
        }
        Handler handler = spinnerPopup.handler;
        PopupRunnable popupRunnable = spinnerPopup.popupRunnable;
        // Removing the post before running stops a pending delayed post from running the same
        // runnable a second time.
        handler.removeCallbacks(popupRunnable);
        popupRunnable.run();
    }
}
