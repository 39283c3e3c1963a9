/*
 * Supplies view outlines in one of two kinds: kind 0 gives a circle inscribed in the padded area
 * of a CircleImageView, and any other kind gives a Chip's drawable outline.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.material.chip.ChipDrawable;

public final class OutlineProvider extends ViewOutlineProvider {
    public final View target;
    public final int kind;

    public OutlineProvider(View owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0: {
                CircleImageView host = (CircleImageView) target;
                // With the circular transformation off, the outline falls back to the view's
                // background.
                if (host.isDisableCircularTransformation()) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                } else {
                    Rect rect = new Rect();
                    // The border rect: the largest square centred in the padded area.
                    int availableWidth = host.getWidth() - host.getPaddingLeft() - host.getPaddingRight();
                    int availableHeight = host.getHeight() - host.getPaddingTop() - host.getPaddingBottom();
                    // Example: a 100 by 80 view with padding 10 on every side has an 80 by 60
                    // area, so the side is 60, left is 20, top is 10, and the rect is (20, 10, 80,
                    // 70).
                    int sideLength = Math.min(availableWidth, availableHeight);
                    float left = host.getPaddingLeft() + (availableWidth - sideLength) / 2f;
                    float top = host.getPaddingTop() + (availableHeight - sideLength) / 2f;
                    // roundOut rounds the edges outward to whole pixels, so the circle never falls
                    // inside the float square.
                    new RectF(left, top, left + sideLength, top + sideLength).roundOut(rect);
                    // A corner radius of half the width turns the square into a circle, 30 in the
                    // example above.
                    outline.setRoundRect(rect, rect.width() / 2.0f);
                }
                return;
            }
            default: {
                ChipDrawable shapeOutline = (ChipDrawable) ((Chip) target).getChipDrawable();
                if (shapeOutline != null) {
                    shapeOutline.getOutline(outline);
                } else {
                    // With no chip drawable, the outline gets alpha 0, so it casts no visible
                    // shadow.
                    outline.setAlpha(0.0f);
                }
            }
        }
    }
}
