package sequence;

import android.animation.ValueAnimator;

/**
 * Follows the progress bar animation of a sequence up to the active step (its index and the
 * bar's top margin are kept for the owner).
 */
public final class StepAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int activeStepIndex;
    public final int rootMargin;
    public float progress;

    public StepAnimationListener(Object owner, int activeStepIndex, int rootMargin) {
        this.owner = owner;
        this.activeStepIndex = activeStepIndex;
        this.rootMargin = rootMargin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.progress = animation.getAnimatedFraction();
    }
}
