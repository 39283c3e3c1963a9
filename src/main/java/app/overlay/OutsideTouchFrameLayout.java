/*
 * A content frame that routes key events to its AppDelegate first and closes the delegate's first
 * panel when a press lands outside its bounds. Backgrounds set by resource id are loaded through
 * AppCompatResources.
 */
package app.overlay;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class OutsideTouchFrameLayout extends ContentFrameLayout {
    public final AppDelegate delegate;

    public OutsideTouchFrameLayout(AppDelegate appDelegate, ContextThemeWrapper appActivityContext) {
        super(appActivityContext, null);
        this.delegate = appDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The delegate sees the key first; the normal view dispatch runs only when the delegate
        // does not consume it.
        if (this.delegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return false;
    }

    // A touch more than 5px outside the bounds closes the first panel
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. Example: with a width of 300, x = 306 closes the panel and
        // consumes the gesture, while x = 305 passes through.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                AppDelegate appDelegate = this.delegate;
                appDelegate.closePanel(appDelegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
