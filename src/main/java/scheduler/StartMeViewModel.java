package scheduler;

import app.util.ObfuscatedHolder;

/**
 * A token provider (despite the name, not a ViewModel): takes a request holding the executor and
 * the callback that receives the token (TaskRunner type 1).
 */
public interface StartMeViewModel {
    void enqueue(ObfuscatedHolder request);
}
