// Stand-in for SequenceLayout's com.transferwise.sequencelayout.SequenceLayout (not served): a
// vertical list of steps (stepsWrapper) with a progress bar (background and foreground) beside
// them and a sequence frame of step dots.
package com.transferwise.sequencelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;

public class SequenceLayout extends FrameLayout {
    public SequenceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View background = new View(context);
        background.setId(R.id.progressBarBackground);
        addView(background, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        View foreground = new View(context);
        foreground.setId(R.id.progressBarForeground);
        addView(foreground, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        FrameLayout sequence = new FrameLayout(context);
        sequence.setId(R.id.sequence);
        addView(sequence, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TableLayout steps = new TableLayout(context);
        steps.setId(R.id.stepsWrapper);
        addView(steps, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addStep(SequenceStep step) {
        ((TableLayout) findViewById(R.id.stepsWrapper)).addView(step);
    }
}
