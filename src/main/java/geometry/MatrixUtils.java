package geometry;

import android.graphics.Matrix;

/**
 * A shared scratch matrix.
 */
public final class MatrixUtils {
    public static final Matrix tmpMatrix = new Matrix();

    private MatrixUtils() {
    }
}
