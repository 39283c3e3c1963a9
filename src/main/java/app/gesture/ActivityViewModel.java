package app.gesture;

import gesturecontrol.MovementBounds;
import gesturecontrol.ZoomBounds;

/**
 * The state a gesture view computes its limits from: the settings (config) and the zoom and
 * movement bounds derived from them.
 */
public class ActivityViewModel {
    public final GestureSettings config;
    public final ZoomBounds zoomBounds;
    public final MovementBounds movementBounds;

    public ActivityViewModel(GestureSettings config) {
        this.config = config;
        this.zoomBounds = new ZoomBounds(config);
        this.movementBounds = new MovementBounds(config);
    }
}
