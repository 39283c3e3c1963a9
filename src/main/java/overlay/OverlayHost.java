package overlay;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a window's status-bar guard works on: the view anchored under the status bar, the content
 * group, the lazily made spacer view that sits behind the status bar, and scratch rects.
 */
public final class OverlayHost {
    public final Context context;
    public final ViewGroup contentGroup;
    public View anchorView;
    public View statusBarSpacer;
    public Rect insetsRect;
    public Rect tempRect;
    public boolean extendUnder;

    public OverlayHost(Context context, ViewGroup contentGroup) {
        this.context = context;
        this.contentGroup = contentGroup;
    }
}
