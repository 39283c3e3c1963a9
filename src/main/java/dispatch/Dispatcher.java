package dispatch;

import android.os.Handler;

/**
 * Runs a refresh on its own handler thread (TaskRunner type 18 posts it there).
 */
public final class Dispatcher {
    public final Handler executor;
    public final Runnable refresher;

    public Dispatcher(Handler executor, Runnable refresher) {
        this.executor = executor;
        this.refresher = refresher;
    }

    public void refresh() {
        refresher.run();
    }
}
