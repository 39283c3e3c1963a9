/*
 * Creates and steers eased integer animations around a centre point. createAnimator gives an
 * AnimatorSet with an accelerate-decelerate curve, and createValueAnimator builds child animators
 * whose ticks reach an AnimationUpdateListener with the caller's callbacks and visibility flag.
 * seekProgress later scrubs the inherited animatorSet by a fraction of totalDuration, and
 * computeBounds turns centerX, centerY and spread into a box.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.callback.Callbacks;
import app.messaging.MultiTaskHandler;

public class ExpandAnimator extends AnimationBase {

  public final Callbacks callbacks = new Callbacks();

  public boolean expanded;
  public int centerX, centerY;
  public int spread;

  public ExpandAnimator(MultiTaskHandler animationHandler) {
    super(animationHandler);
  }

  @Override
  public final Animator createAnimator() {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    return animatorSet;
  }

  /**
   * With expand true the edges are swapped so left exceeds right and top exceeds bottom: centerX
   * 100 and spread 10 give left 110 and right 90, while expand false gives left 90 and right 110.
   */
  public final Bounds computeBounds(boolean expand) {
    int left, top, right, bottom;
    if (expand) {
      left = centerX + spread;
      right = centerX - spread;
      top = centerY + spread;
      bottom = centerY - spread;
    } else {
      left = centerX - spread;
      right = centerX + spread;
      top = centerY - spread;
      bottom = centerY + spread;
    }
    Bounds bounds = new Bounds();
    bounds.left = left;
    bounds.right = right;
    bounds.top = top;
    bounds.bottom = bottom;
    return bounds;
  }

  public final ValueAnimator createValueAnimator(int fromValue, int endValue, long duration, boolean visible, Callbacks callbacks) {
    ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, endValue);
    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    valueAnimator.setDuration(duration);
    valueAnimator.addUpdateListener(new AnimationUpdateListener(this, callbacks, visible));
    return valueAnimator;
  }

  /**
   * Leaves everything untouched and returns this when animatorSet is null; every child must be a
   * ValueAnimator or the cast throws ClassCastException.
   */
  public ExpandAnimator seekProgress(float progress) {
    if (animatorSet == null) {
      return this;
    }
    // Distribute the elapsed time over the child animators one after another
    long remaining = (long) (progress * totalDuration);
    for (Animator animator : ((AnimatorSet) animatorSet).getChildAnimations()) {
      ValueAnimator valueAnimator = (ValueAnimator) animator;
      // Each child takes at most its own duration: progress 0.5 of a 1000 ms total with children
      // of 300 and 400 ms sets 300, then 200.
      long currentDuration = remaining <= valueAnimator.getDuration() ? remaining : valueAnimator.getDuration();
      valueAnimator.setCurrentPlayTime(currentDuration);
      remaining -= currentDuration;
    }
    return this;
  }
}
