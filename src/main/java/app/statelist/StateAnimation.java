package app.statelist;

import android.animation.ValueAnimator;

/**
 * One entry of a state-list animator: the state set it matches and the animator run for it.
 */
public final class StateAnimation {
    public final int[] specs;
    public final ValueAnimator animator;

    public StateAnimation(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
