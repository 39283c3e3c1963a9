package behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Swipe-to-dismiss settings and state: the drag helper, the allowed direction (0 start-to-end,
 * 1 end-to-start, 2 any), the swipe distances (as fractions of the width) where fading starts and
 * ends, and who is told of a dismissal.
 */
public class SwipeBehavior {
    public ViewDragHelper viewDragHelper;
    public int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;
    public SwipeDismissBehavior.OnDismissListener listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
