/*
 * Binds the loading overlay by walking its view tree rather than by ids. bind takes the overlay
 * root, and find returns the first ProgressBar and the first TextView met depth-first. The
 * constructor then stores the root under six names and the text under two, so every alias always
 * refers to the same view.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of the included loading overlay (layout_loading) on the form screens: the root
 * FrameLayout, its ProgressBar and its progress TextView.
 */
public final class ProgressOverlayBinding {
    public final FrameLayout loadingOverlay;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /** The same overlay root and progress text under the names other callers read. */
    public final FrameLayout container;
    public final FrameLayout rootView;
    public final TextView tvProgress;
    public final FrameLayout overlay;
    public final FrameLayout root;
    public final FrameLayout rootLayout;

    public ProgressOverlayBinding(FrameLayout loadingOverlay, ProgressBar progressBar, TextView progressText) {
        this.loadingOverlay = loadingOverlay;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.container = loadingOverlay;
        this.rootView = loadingOverlay;
        this.tvProgress = progressText;
        this.overlay = loadingOverlay;
        this.root = loadingOverlay;
        this.rootLayout = loadingOverlay;
    }

    /**
     * The view must be a FrameLayout, or the cast throws ClassCastException; a null view throws
     * NullPointerException with the message "rootView". If the tree holds no ProgressBar or
     * TextView, the matching field is null rather than an error.
     */
    public static ProgressOverlayBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout root = (FrameLayout) view;
        return new ProgressOverlayBinding(root, (ProgressBar) find(root, ProgressBar.class), (TextView) find(root, TextView.class));
    }

    /**
     * Searches depth-first, testing a view before its children and the children in index order.
     * For a FrameLayout holding [LinearLayout[TextView A], TextView B], the result is A. A view
     * that neither matches nor is a ViewGroup returns null, and the loop then moves on to the next
     * sibling.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
