package geometry;

import android.graphics.Point;

import app.gesture.GestureSettings;

/**
 * The pivot of scale-to-exit: the centre of the viewport.
 */
public final class PivotUtils {
    private PivotUtils() {
    }

    public static void computePivot(GestureSettings settings, Point out) {
        out.set(Math.round(settings.width / 2f), Math.round(settings.height / 2f));
    }
}
