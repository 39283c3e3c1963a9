/*
 * Derives the allowed translation range of a zoomed image inside the viewport from the gesture
 * settings and the current zoom, and resets rotation with its pivot at the viewport centre.
 */
package gesturecontrol;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.gesture.GestureSettings;
import app.gesture.ImageMatrix;

/**
 * Where the image may be moved at its current zoom: the allowed range of its translation
 * (bounds), and the rotation with its pivot.
 */
public class MovementBounds {
    public static final float[] tmpPoint = new float[2];
    public static final Matrix tmpMatrix = new Matrix();

    public final GestureSettings settings;
    public final RectF bounds = new RectF();
    public float rotation;
    public float pivotX;
    public float pivotY;

    public MovementBounds(GestureSettings settings) {
        this.settings = settings;
    }

    public void update(ImageMatrix matrix) {
        // The rotated size is used when the image is rotated, scaled by the matrix zoom.
        float imageWidth = (settings.rotated ? settings.rotatedWidth : settings.imageWidth) * matrix.zoom;
        float imageHeight = (settings.rotated ? settings.rotatedHeight : settings.imageHeight) * matrix.zoom;
        // Example with viewport width 1000: an image 600 wide gives left = right = 200, centred
        // with no horizontal movement; an image 1500 wide gives left -500, right 0, so x may range
        // from -500 to 0.
        float left = imageWidth < settings.width ? (settings.width - imageWidth) / 2f : settings.width - imageWidth;
        float right = imageWidth < settings.width ? left : 0f;
        float top = imageHeight < settings.height ? (settings.height - imageHeight) / 2f : settings.height - imageHeight;
        float bottom = imageHeight < settings.height ? top : 0f;
        bounds.set(left, top, right, bottom);
        // Rotation is always reset to zero here, with the pivot at the viewport centre.
        rotation = 0f;
        pivotX = settings.width / 2f;
        pivotY = settings.height / 2f;
    }
}
