package app.animation;

/**
 * Four edges of a box, as left/top/right/bottom, or as relative start/top/end/bottom padding.
 */
public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int start;
    public int end;
}
