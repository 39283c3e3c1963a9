/*
 * Global-layout listener that passes its ViewGroup to the callback whenever the group's measured
 * width changes to a new positive size, and removes itself once a layout pass sees the width it
 * last reported.
 */
package app.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;


public final class ResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1 callback;
    /**
     * Width given to the last callback; null until the first callback.
     */
    public Integer lastWidth;
    public final ViewGroup parent;

    public ResizeListener(ViewGroup viewGroup, Function1 dataCallback) {
        this.parent = viewGroup;
        this.callback = dataCallback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Integer previousWidth = this.lastWidth;
        ViewGroup viewGroup = this.parent;
        // Example: after reporting 720, a later pass measuring 720 unregisters the listener, so
        // any later width change goes unseen.
        if (previousWidth != null && previousWidth.intValue() == viewGroup.getMeasuredWidth()) {
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        // Passes where the group has no size yet are skipped without recording anything.
        if (viewGroup.getMeasuredWidth() <= 0 || viewGroup.getMeasuredHeight() <= 0) {
            return;
        }
        Integer storedWidth = this.lastWidth;
        int measuredWidth = viewGroup.getMeasuredWidth();
        if (storedWidth == null || storedWidth.intValue() != measuredWidth) {
            this.lastWidth = Integer.valueOf(viewGroup.getMeasuredWidth());
            this.callback.invoke(viewGroup);
        }
    }
}
