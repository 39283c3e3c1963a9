package behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Swipe-to-dismiss settings and state: the drag helper, the allowed direction (0 start-to-end,
 * 1 end-to-start, 2 any), the swipe distances (as fractions of the width) where fading starts and
 * ends, and who is told of a dismissal. Fields keep the names SwipeDismissCallback reads: c the
 * direction, d and e_3 the fade start and end, s(view) whether a view may be swiped.
 */
public class SwipeBehavior {
    public ViewDragHelper viewDragHelper;
    public int c = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
    public float d = 0f;
    public float e_3 = 0.5f;
    public SwipeDismissBehavior.OnDismissListener listener;

    public boolean s(View view) {
        return true;
    }
}
