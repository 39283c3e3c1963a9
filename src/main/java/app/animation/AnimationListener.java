package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.messaging.MultiTaskHandler;

/**
 * Animator end listener; what it does depends on {@code kind}.
 * Kind 4: the listener of a state-list animator (MultiTaskHandler's default kind, animator list in
 * primary, running animator in secondary): when the running animator ends it is cleared.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 4: {
                MultiTaskHandler handler = (MultiTaskHandler) owner;
                if (handler.secondary == animator) {
                    handler.secondary = null;
                }
                return;
            }
            default:
                return;
        }
    }
}
