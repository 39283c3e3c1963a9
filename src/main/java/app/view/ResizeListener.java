package app.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.functions.DataCallback;

import app.internal.AddressViewModel;

public final class ResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddressViewModel callback;
    public Integer lastWidth;
    public final ViewGroup parent;

    public ResizeListener(ViewGroup viewGroup, DataCallback dataCallback) {
        this.parent = viewGroup;
        // Throws ClassCastException unless the callback is an AddressViewModel.
        this.callback = (AddressViewModel) dataCallback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Integer previousWidth = this.lastWidth;
        ViewGroup viewGroup = this.parent;
        // A pass at the width already reported means the size has settled, so the listener
        // detaches itself.
        if (previousWidth != null && previousWidth.intValue() == viewGroup.getMeasuredWidth()) {
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        // Passes before measuring are skipped, so zero sizes never reach the callback and
        // lastWidth stays unset.
        if (viewGroup.getMeasuredWidth() <= 0 || viewGroup.getMeasuredHeight() <= 0) {
            return;
        }
        Integer storedWidth = this.lastWidth;
        int measuredWidth = viewGroup.getMeasuredWidth();
        // The callback runs once for each new width, after lastWidth is updated.
        if (storedWidth == null || storedWidth.intValue() != measuredWidth) {
            this.lastWidth = Integer.valueOf(viewGroup.getMeasuredWidth());
            ((DataCallback) this.callback).invoke(viewGroup);
        }
    }
}
