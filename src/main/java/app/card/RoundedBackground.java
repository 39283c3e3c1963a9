package app.card;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/**
 * A card's rounded background: its corner radius, its elevation and the two card flags that
 * decide how much room the shadow takes. updateBounds recomputes the drawn area inside bounds.
 */
public final class RoundedBackground extends ColorDrawable {
    public float radius;
    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final Rect contentBounds = new Rect();

    /** Uses the drawable's own bounds when none are given. */
    public void updateBounds(Rect bounds) {
        Rect source = bounds != null ? bounds : getBounds();
        contentBounds.set(source);
        if (useCompatPadding) {
            int horizontal = (int) Math.ceil(PaddingCalculator.horizontalPadding(elevation, radius, preventCornerOverlap));
            int vertical = (int) Math.ceil(PaddingCalculator.verticalPadding(elevation, radius, preventCornerOverlap));
            contentBounds.inset(horizontal, vertical);
        }
    }
}
