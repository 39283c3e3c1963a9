/*
 * Forwards a click to the dispatcher at most once per debounce window. The first click clears the
 * allowed flag and posts a TaskRunner on the view, to run after one second. Clicks that arrive
 * while the flag is false are dropped.
 */
package app.watermark;

import android.view.View;

import app.security.choosefitur.ClickDispatcher;

import app.dso.task.TaskRunner;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ClickDispatcher delegate;
    public final long debounceMillis;
    public final AtomicBoolean clickAllowed;

    public DebouncedClickListener(ClickDispatcher delegate) {
        this.delegate = delegate;
        this.debounceMillis = 1000L;
        this.clickAllowed = new AtomicBoolean(true);
    }

    @Override
    public final void onClick(View view) {
        // getAndSet tests and clears the flag in one atomic step, so two rapid clicks cannot both
        // get through.
        if (clickAllowed.getAndSet(false)) {
            if (view != null) {
                view.postDelayed(new TaskRunner(21, this), debounceMillis);
                delegate.onClick(view);
            }
        }
    }
}
