package actionbar;

import android.view.View;

/** An action bar and the container view it is drawn in. */
public final class BarController {
    public final View container;

    public BarController(View container) {
        this.container = container;
    }
}
