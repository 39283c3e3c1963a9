package app.gesture;

import android.view.View;

/**
 * A gesture image view that can also be closed by an exit gesture.
 */
public class ExtendedGestureImageView extends GestureImageView {
    public ExtendedGestureImageView(View hostView, GestureSettings settings) {
        super(hostView, settings);
    }
}
