package animation;

import android.view.View;

import app.gesture.GestureImageView;

/**
 * Moves a flung image one frame along its fling and posts itself again until the fling ends.
 */
public class AnimationRunnable implements Runnable {
    public final Object view;
    public final GestureImageView owner;

    public AnimationRunnable(View view, GestureImageView owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.scroller.computeScrollOffset()) {
            owner.matrix.translateTo(owner.scroller.getCurrX(), owner.scroller.getCurrY());
            owner.changed = true;
            owner.hostView.invalidate();
            ((View) view).postOnAnimation(this);
        }
    }
}
