package app.widget;

import android.os.Handler;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A dropdown list popup: its window, its list, and the handler and runnable it posts to.
 */
public class SpinnerPopup {
    public PopupWindow popupWindow;
    public ListView listView;
    public Handler handler;
    public PopupRunnable popupRunnable;

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (handler != null && popupRunnable != null) {
            handler.removeCallbacks(popupRunnable);
        }
    }
}
