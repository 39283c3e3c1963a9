package sync;

/** Work run while holding the store's lock. */
public interface GuardedAction {
    Object execute();
}
