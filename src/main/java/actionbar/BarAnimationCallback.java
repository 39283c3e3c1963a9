package actionbar;

/**
 * Update listener of an action-bar show/hide animation; owner is the BarController whose
 * container is redrawn each frame (SizeAnimationUpdater type 1).
 */
public final class BarAnimationCallback {
    public final Object owner;

    public BarAnimationCallback(BarController owner) {
        this.owner = owner;
    }
}
