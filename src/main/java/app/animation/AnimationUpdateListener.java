/*
 * Forwards a ValueAnimator's integer output to a Callbacks holder. On each frame, the animated
 * value is stored in callbacks.value only if visible was true at construction; otherwise frames
 * pass without effect.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.callback.Callbacks;

/**
 * Copies each animated value into the animation's Callbacks (only while the indicator is
 * visible).
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandAnimator animator;
    public final Callbacks callbacks;
    public final boolean visible;

    public AnimationUpdateListener(ExpandAnimator animator, Callbacks callbacks, boolean visible) {
        this.animator = animator;
        this.callbacks = callbacks;
        this.visible = visible;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (visible) {
            // The cast requires the animator to produce Integer values.
            callbacks.value = (Integer) animation.getAnimatedValue();
        }
    }
}
