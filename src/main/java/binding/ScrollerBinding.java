package binding;

import android.view.View;

/** The picker's fast scroller views: the handle and the indicator that slides in beside it. */
public final class ScrollerBinding {
    public final View root;
    public final View handle;
    public final View indicator;

    public ScrollerBinding(View root, View handle, View indicator) {
        this.root = root;
        this.handle = handle;
        this.indicator = indicator;
    }
}
