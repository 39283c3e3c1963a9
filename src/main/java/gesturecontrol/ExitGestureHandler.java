package gesturecontrol;

import android.graphics.Point;
import android.graphics.RectF;

import app.gesture.GestureImageView;

/**
 * "Swipe or pinch to close" for a zoomable image: tracks the scroll and scale gestures that may
 * start an exit, and exitState from 1 (shown) towards 0 (closed), applied as the view's alpha.
 */
public class ExitGestureHandler {
    public static final Point tmpPivot = new Point();
    public static final RectF tmpRect = new RectF();

    public final GestureImageView view;
    public final float scrollThreshold;
    public boolean exitLocked;
    public boolean scaleInProgress;
    public boolean scaleExitBlocked;
    public boolean horizontalScrollDetected;
    public boolean exitByScale;
    public boolean exitByScroll;
    public float totalScale = 1f;
    public float totalScrollX;
    public float totalScrollY;
    public float exitStartZoom;
    public float exitStartY;
    public float scrollDirection;
    public float exitState = 1f;

    public ExitGestureHandler(GestureImageView view, float scrollThreshold) {
        this.view = view;
        this.scrollThreshold = scrollThreshold;
    }

    public boolean isExiting() {
        return exitByScale || exitByScroll;
    }

    public boolean isExitAllowed() {
        return view.settings.isEnabled() && view.settings.exitEnabled;
    }

    public void applyExitState() {
        view.hostView.setAlpha(exitState);
    }

    /** Ends an exit gesture that did not close the view, and shows it fully again. */
    public void stopExitDetection() {
        if (exitByScale || exitByScroll) {
            view.settings.pointerCount = Math.max(0, view.settings.pointerCount - 1);
        }
        exitByScale = false;
        exitByScroll = false;
        horizontalScrollDetected = false;
        totalScale = 1f;
        totalScrollX = 0f;
        totalScrollY = 0f;
        scrollDirection = 0f;
        exitState = 1f;
        applyExitState();
    }
}
