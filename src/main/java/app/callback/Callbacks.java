package app.callback;

/**
 * The current value of an indicator animation, updated on every frame.
 */
public final class Callbacks {
    public int value;
}
