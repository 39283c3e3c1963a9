package gesturecontrol;

import app.gesture.GestureSettings;
import app.gesture.ImageMatrix;

/**
 * Zoom limits of an image in its viewport: fitZoom fits the whole image, minZoom is fitZoom, and
 * maxZoom is fitZoom times the settings' maxZoom.
 */
public class ZoomBounds {
    public final GestureSettings settings;
    public float minZoom = 1f;
    public float maxZoom = 2f;
    public float fitZoom = 1f;

    public ZoomBounds(GestureSettings settings) {
        this.settings = settings;
    }

    public void update(ImageMatrix matrix) {
        float imageWidth = settings.rotated ? settings.rotatedWidth : settings.imageWidth;
        float imageHeight = settings.rotated ? settings.rotatedHeight : settings.imageHeight;
        if (imageWidth > 0 && imageHeight > 0 && settings.width > 0 && settings.height > 0) {
            fitZoom = Math.min(settings.width / imageWidth, settings.height / imageHeight);
        } else {
            fitZoom = 1f;
        }
        minZoom = fitZoom;
        maxZoom = fitZoom * settings.maxZoom;
    }
}
