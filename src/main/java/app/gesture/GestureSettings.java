package app.gesture;

/**
 * Gesture settings and sizes of a zoomable image view: which gestures are on, the viewport
 * (width/height) and image (rotatedWidth/rotatedHeight when rotated) sizes, the zoom limits and
 * the number of gestures currently holding the view.
 */
public class GestureSettings {
    public boolean enabled = true;
    public boolean tapEnabled = true;
    public boolean scrollEnabled = true;
    public boolean flingEnabled = true;
    public boolean scaleEnabled = true;
    public boolean longPressEnabled;
    public boolean exitEnabled = true;
    /** 1 exit by scroll and scale, 2 by scroll only, 3 by scale only, 4 none. */
    public int scaleMode = 4;
    public int pointerCount;
    public boolean rotated;
    public float width;
    public float height;
    public float rotatedWidth;
    public float rotatedHeight;
    public float imageWidth;
    public float imageHeight;
    public float maxZoom = 2f;
    public float doubleTapZoom = -1f;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLongPressEnabled() {
        return longPressEnabled;
    }
}
