package app.gesture;

import android.graphics.Matrix;

/**
 * The image's transform: the raw matrix and the translation (x, y) and zoom read from it.
 */
public class ImageMatrix {
    private static final float EPSILON = 0.001f;

    public final Matrix rawMatrix = new Matrix();
    private final float[] values = new float[9];
    public float x;
    public float y;
    public float zoom = 1f;

    /** -1, 0 or 1 as a is below, about equal to or above b. */
    public static int compare(float a, float b) {
        return a > b + EPSILON ? 1 : (a < b - EPSILON ? -1 : 0);
    }

    public void set(ImageMatrix other) {
        rawMatrix.set(other.rawMatrix);
        x = other.x;
        y = other.y;
        zoom = other.zoom;
    }

    /** Reads translation and zoom back from the raw matrix. */
    public void updateFromMatrix(boolean updateZoom, boolean updateRotation) {
        rawMatrix.getValues(values);
        x = values[Matrix.MTRANS_X];
        y = values[Matrix.MTRANS_Y];
        if (updateZoom) {
            zoom = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        }
    }

    public void zoomTo(float newZoom, float pivotX, float pivotY) {
        float factor = newZoom / zoom;
        rawMatrix.postScale(factor, factor, pivotX, pivotY);
        updateFromMatrix(true, false);
    }

    public void translateTo(float newX, float newY) {
        rawMatrix.postTranslate(newX - x, newY - y);
        updateFromMatrix(false, false);
    }
}
