/*
 * Holds the gesture state of a zoomable image and the helpers around it. The constructor derives
 * zoom and movement bounds from the settings, creates an OverScroller for flings and a runnable
 * tied to hostView, and reads touch slop and maximum fling velocity from ViewConfiguration.
 * animateStateTo copies a target matrix and redraws, stopAnimations ends any fling, and
 * limitFlingVelocity clamps speeds before a fling.
 */
package app.gesture;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import animation.AnimationRunnable;
import gesturecontrol.ExitGestureHandler;
import gesturecontrol.MovementBounds;

/**
 * The gesture state of a zoomable image shown in hostView: settings, bounds, the image matrix,
 * the fling scroller and the exit handler, plus the flags ImageGestureListener keeps.
 */
public class GestureImageView {
    public final View hostView;
    public final GestureSettings settings;
    public final ActivityViewModel viewModel;
    public final ImageMatrix matrix = new ImageMatrix();
    public final MovementBounds transform;
    public final OverScroller scroller;
    public final AnimationRunnable flingRunnable;
    public final ExitGestureHandler scaleHandler;
    public final float touchSlop;
    public final int maxFlingVelocity;
    public boolean scaling;
    public boolean pressed;
    public boolean changed;
    public boolean scaleEnded;
    public boolean scrolling;
    public float focusX;
    public float focusY;

    public GestureImageView(View hostView, GestureSettings settings) {
        this.hostView = hostView;
        this.settings = settings;
        this.viewModel = new ActivityViewModel(settings);
        this.transform = new MovementBounds(settings);
        this.scroller = new OverScroller(hostView.getContext());
        this.flingRunnable = new AnimationRunnable(hostView, this);
        ViewConfiguration configuration = ViewConfiguration.get(hostView.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The exit handler gets a threshold of twice the scaled touch slop; with a slop of 24 px
        // it is 48 px.
        this.scaleHandler = new ExitGestureHandler(this, configuration.getScaledTouchSlop() * 2f);
    }

    /**
     * Stops any running fling, then copies target into matrix at once whatever animate is. It sets
     * changed and invalidates hostView so the view redraws.
     */
    public void animateStateTo(ImageMatrix target, boolean animate) {
        stopAnimations();
        matrix.set(target);
        changed = true;
        hostView.invalidate();
    }

    /**
     * forceFinished ends the scroller and removeCallbacks drops a queued flingRunnable, so after
     * this call isAnimationInProgress returns false.
     */
    public void stopAnimations() {
        scroller.forceFinished(true);
        hostView.removeCallbacks(flingRunnable);
    }

    public boolean isAnimationInProgress() {
        return !scroller.isFinished();
    }

    /**
     * Clamps to [-max, max] and then rounds. With a maximum of 8000, a velocity of -9500.4 gives
     * -8000 and 1234.6 gives 1235.
     */
    public int limitFlingVelocity(float velocity) {
        return Math.round(Math.max(-maxFlingVelocity, Math.min(velocity, maxFlingVelocity)));
    }

    public void notifyFlingStarted() {
        hostView.postInvalidateOnAnimation();
    }
}
