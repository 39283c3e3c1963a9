/*
 * Reads a tick-mark drawable from a SeekBar's style in init. It then paints that drawable evenly
 * across the bar in drawTickMarks. init must run first, or drawing does nothing.
 */
package app.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Draws tick marks on a SeekBar: the tickMark drawable from its style, one per step, evenly
 * spread over the track.
 */
public final class SeekBarHelper {
    public final SeekBar view;
    public Drawable tickDrawable;

    public SeekBarHelper(SeekBar view) {
        this.view = view;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        try {
            // A null result still replaces tickDrawable, which turns tick drawing off.
            Drawable tickMark = a.getDrawable(androidx.appcompat.R.styleable.AppCompatSeekBar_tickMark);
            if (tickMark != null) {
                // The callback lets the drawable's own invalidations redraw the bar. Copying
                // layout direction and drawable state makes the drawable match the bar's current
                // look.
                tickMark.setCallback(view);
                tickMark.setLayoutDirection(view.getLayoutDirection());
                if (tickMark.isStateful()) {
                    tickMark.setState(view.getDrawableState());
                }
            }
            tickDrawable = tickMark;
        } finally {
            a.recycle();
        }
        view.invalidate();
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickDrawable == null) {
            return;
        }
        int count = view.getMax();
        // A max of 0 or 1 draws no ticks at all.
        if (count <= 1) {
            return;
        }
        int w = tickDrawable.getIntrinsicWidth();
        int h = tickDrawable.getIntrinsicHeight();
        // A negative intrinsic size, meaning the drawable has none, falls back to a half-size of
        // 1, giving a 2×2 box centred on each tick point.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickDrawable.setBounds(-halfW, -halfH, halfW, halfH);
        // Example: width 300, padding 10 and 10, max 4 gives 280/4 = 70 px between ticks.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        // Draws max+1 ticks, from the left padding edge to the right one. In the example above
        // they sit at 0, 70, 140, 210 and 280.
        for (int i = 0; i <= count; i++) {
            tickDrawable.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
    }
}
