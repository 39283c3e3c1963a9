package task;

import android.os.Handler;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.DetailInformationActivity;

/**
 * Kind 23: slides the information image pager to the next page (back to the first after the last)
 * and runs again 3 s later while the screen is open.
 */
public final class DelayedRunnable implements Runnable {
    public final DetailInformationActivity activity;
    public final Handler handler;
    public final int kind;
    public final boolean stopped;

    public DelayedRunnable(DetailInformationActivity activity, Handler handler, int kind, boolean stopped) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
        this.stopped = stopped;
    }

    @Override
    public void run() {
        if (stopped || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewPager pager = activity.viewPager;
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        if (adapter != null && adapter.getCount() > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
        }
        handler.postDelayed(this, 3000L);
    }
}
