package behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a released view settling frame by frame; once it stops, a dismissed view is reported to
 * the behavior's listener.
 */
public final class CheckoutListener implements Runnable {
    public final SwipeBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public CheckoutListener(SwipeBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else if (dismiss && behavior.listener != null) {
            behavior.listener.onDismiss(view);
        }
    }
}
