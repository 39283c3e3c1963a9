package app.animation;

import android.animation.Animator;

import app.messaging.MultiTaskHandler;

/**
 * Base of an indicator animation: the handler told of updates, the animator it runs and the
 * total duration seeking is measured against.
 */
public abstract class AnimationBase {
    public static final long DEFAULT_DURATION = 350L;

    public final MultiTaskHandler handler;
    public Animator animatorSet;
    public long totalDuration = DEFAULT_DURATION;

    public AnimationBase(MultiTaskHandler handler) {
        this.handler = handler;
        this.animatorSet = createAnimator();
    }

    public abstract Animator createAnimator();
}
