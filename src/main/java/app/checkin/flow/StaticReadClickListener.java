/*
 * Click listener whose mode selects which activity's static field a click reads:
 * DetailIncidentActivity for mode 0, StartActivity for any other value.
 */
package app.checkin.flow;

import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

public final class StaticReadClickListener implements View.OnClickListener {
    public final int mode;

    public StaticReadClickListener(int i) {
        this.mode = i;
    }

    @Override 
    public final void onClick(View view) {
        // Only reads a static field of the activity; the value is not used.
        switch (this.mode) {
            case 0:
                int defaultValue = DetailIncidentActivity.DEFAULT_VALUE;
                return;
            default:
                int startValue = StartActivity.startValue;
                return;
        }
    }
}
