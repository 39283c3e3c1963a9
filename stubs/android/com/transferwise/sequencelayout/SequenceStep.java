// Stand-in for SequenceLayout's com.transferwise.sequencelayout.SequenceStep (not served): one row
// of a sequence, which may be the active step.
package com.transferwise.sequencelayout;

import android.content.Context;
import android.widget.TableRow;

public class SequenceStep extends TableRow {
    private boolean active;

    public SequenceStep(Context context) {
        super(context);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
