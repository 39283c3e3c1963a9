package screens;

import android.view.View;

/**
 * Listener of the detail button inside the incident marker's info view. That view is drawn into
 * the marker bitmap, so it never receives a click and the listener has nothing to do.
 */
public final class SecBinding implements View.OnClickListener {
    public final int kind;

    public SecBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
