package app.dso.task;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.incident.DashboardFragment;
import app.incident.SecurityTourFragment;

import dispatch.Dispatcher;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;

/**
 * Kind 9: pulling the check-in screen down reloads its shift data (after the access check) and
 * ends the refresh spinner. Kinds 10 and 11 reload the checkpoint and home tabs. Kind 16 (run on
 * the dispatcher's executor) makes the dispatch.Dispatcher refresh.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, Runnable {
    public final int kind;
    public final CheckinActivity activity;
    /** Kind 10: the checkpoint tab; kind 11: the home tab. */
    public final Object target;

    public RefreshListener(int kind, CheckinActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.target = activity;
    }

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.activity = null;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((Dispatcher) target).refresh();
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 10:
                // The checkpoint tab reloads its start data.
                ((DashboardFragment) target).loadStartData();
                return;
            case 11:
                // The home tab reloads its start data.
                ((SecurityTourFragment) target).loadTourData();
                return;
            default:
                activity.binding.swipeRefresh.setRefreshing(false);
                activity.checkAccessAndLoad();
        }
    }
}
