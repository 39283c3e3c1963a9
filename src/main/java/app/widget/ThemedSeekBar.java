/*
 * A SeekBar that checks for an AppCompat theme and hands tick-mark handling to a SeekBarHelper.
 * The helper is created and initialized with the layout attributes in the constructor. The
 * state-change, jump and draw overrides each forward to the helper's tick drawable, so the ticks
 * follow the bar's drawable state and are painted with it.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

public final class ThemedSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    public ThemedSeekBar(Context context, AttributeSet attributeSet) {
        // The same default style value goes to the super constructor and to init, so the bar and
        // its helper read the same styling.
        super(context, attributeSet, 2130903976);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.helper = new SeekBarHelper(this);
        this.helper.init(attributeSet, 2130903976);
    }

    @Override // android.widget.AbsSeekBar, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper seekBarHelper = this.helper;
        Drawable drawable = seekBarHelper.tickDrawable;
        if (drawable != null && drawable.isStateful()) {
            View view = seekBarHelper.view;
            // setState returns true only when the drawable's look changed, so the view is
            // invalidated only in that case.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override // android.widget.AbsSeekBar, android.widget.ProgressBar, android.view.View
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are drawn after the super call, so they are painted over what the superclass drew.
        this.helper.drawTickMarks(canvas);
    }
}
