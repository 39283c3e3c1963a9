/*
 * Drives horizontal swipe-to-dismiss for a view handled by SwipeBehavior's ViewDragHelper. Capture
 * records the pointer and the starting left edge, which every later step measures from. Dragging
 * clamps and fades the view. Release picks a target, either the start or one width past it,
 * settles the view there and may post a CheckoutListener.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import behavior.CheckoutListener;
import behavior.SwipeBehavior;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.viewcompat.ViewCompatStore;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    /**
     * -1 means no view is captured. onViewReleased resets it to -1 so that any pointer may capture
     * again.
     */
    public int activePointerId;

    public final SwipeBehavior swipeBehavior;

    /**
     * The left edge at capture time. All drag distances and settle targets are offsets from it.
     */
    public int initialLeft;

    public SwipeDismissCallback(SwipeBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops parents, such as a scrolling list, from taking over the gesture once the drag
            // has started.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        this.swipeBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        // Worked example with width 200, initialLeft 0, d 0.1 and e_3 0.6: alpha stays 1 up to a
        // left of 20 and is 0 from 120 on. At a left of 70 it is 1 - 50/100 = 0.5.
        float alphaStart = ((float) view.getWidth()) * this.swipeBehavior.d + ((float) this.initialLeft);
        float alphaEnd = ((float) view.getWidth()) * this.swipeBehavior.e_3 + ((float) this.initialLeft);
        float f = (float) i;
        if (f <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (f >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            // Fade linearly between the start and end distances
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (f - alphaStart) / (alphaEnd - alphaStart)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int width;
        boolean z;
        int i;
        this.activePointerId = -1;
        int width2 = view.getWidth();
        // A nonzero horizontal velocity counts as a fling and is judged by direction alone. A zero
        // velocity falls back to the distance test below.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatStore.viewMap;
            boolean z2 = ViewCompat.getLayoutDirection(view) == 1;
            int i2 = this.swipeBehavior.c;
            // The fling direction decides whether the view is dismissed
            boolean z3;
            // Mode 2 dismisses on any fling. Modes 0 and 1 accept flings toward only one side, and
            // that side flips in right-to-left layouts. Any other mode never dismisses by fling.
            if (i2 == 2) {
                z3 = true;
            } else if (i2 == 0) {
                z3 = z2 ? f < 0.0f : f > 0.0f;
            } else if (i2 == 1) {
                z3 = z2 ? f > 0.0f : f < 0.0f;
            } else {
                z3 = false;
            }
            if (z3) {
                // The target is one full width beyond the start, on the side the view has already
                // moved toward.
                if (view.getLeft() < this.initialLeft) {
                    i = this.initialLeft - width2;
                } else {
                    i = this.initialLeft + width2;
                }
                width = i;
                z = true;
            } else {
                width = this.initialLeft;
                z = false;
            }
        } else {
            int left = view.getLeft() - this.initialLeft;
            float viewWidth = (float) view.getWidth();
            this.swipeBehavior.getClass();
            // Without a fling, the view is dismissed once it has moved at least half its width.
            // For a width of 200, a shift of 100 or more dismisses and 99 snaps back.
            if (Math.abs(left) < Math.round(viewWidth * 0.5f)) {
                width = this.initialLeft;
                z = false;
            } else {
                if (view.getLeft() < this.initialLeft) {
                    i = this.initialLeft - width2;
                } else {
                    i = this.initialLeft + width2;
                }
                width = i;
                z = true;
            }
        }
        // The listener is posted on the next animation frame if this call returns true or the
        // view ends dismissed. z tells it whether the view ends dismissed.
        if (this.swipeBehavior.viewDragHelper.settleCapturedViewAt(width, view.getTop()) || z) {
            CheckoutListener checkoutListener = new CheckoutListener(this.swipeBehavior, view, z);
            WeakHashMap weakHashMap2 = ViewCompatStore.viewMap;
            ViewCompat.postOnAnimation(view, checkoutListener);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int activePointerId = this.activePointerId;
        return (activePointerId == -1 || activePointerId == i) && this.swipeBehavior.s(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx) {
        int i4;
        int i5;
        WeakHashMap weakHashMap = ViewCompatStore.viewMap;
        boolean z = ViewCompat.getLayoutDirection(view) == 1;
        int i6 = this.swipeBehavior.c;
        // In a left-to-right layout, mode 0 allows movement only rightward and mode 1 only
        // leftward; right-to-left layouts swap the two. Other modes allow one width either way.
        // Example with initialLeft 0, width 200, mode 0 and left-to-right layout: a left of -30
        // clamps to 0 and 250 clamps to 200.
        if (i6 == 0) {
            if (z) {
                int width = this.initialLeft - view.getWidth();
                i5 = this.initialLeft;
                i4 = width;
            } else {
                i4 = this.initialLeft;
                i5 = view.getWidth() + i4;
            }
        } else if (i6 == 1) {
            if (z) {
                i4 = this.initialLeft;
                i5 = view.getWidth() + i4;
            } else {
                int width2 = this.initialLeft - view.getWidth();
                i5 = this.initialLeft;
                i4 = width2;
            }
        } else {
            i4 = this.initialLeft - view.getWidth();
            i5 = this.initialLeft + view.getWidth();
        }
        return Math.min(Math.max(i4, i), i5);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }
}
