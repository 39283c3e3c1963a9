package app.dso.task;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Process-wide lifecycle counters: how many activities are started and resumed, and whether the
 * process-level ON_PAUSE / ON_STOP were sent. TaskRunner type 16 sends them after the last
 * activity pauses.
 */
public final class ProcessLifecycleState {
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry;

    public ProcessLifecycleState(LifecycleOwner owner) {
        this.registry = new LifecycleRegistry(owner);
    }
}
