package app.dso.task;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Process-wide lifecycle counters: how many activities are started (m) and resumed (n), and whether
 * the process-level ON_PAUSE (o) / ON_STOP (p) were sent. TaskRunner type 16 sends them after the last
 * activity pauses.
 */
public final class ProcessLifecycleState {
    public int m;
    public int n;
    public boolean o = true;
    public boolean p = true;
    public final LifecycleRegistry registry;

    public ProcessLifecycleState(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }
}
