package auth.signin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A client of a remote service: the scopes it needs, who is told of a failed connection, and its
 * callbacks still waiting for an answer.
 */
public class BaseClient {
    public ConfigHolder resultHandler;
    public final List<PanelState> pendingCallbacks = new ArrayList<>();
    public Object requestedAccessor;
    public Set requestedScopes;

    public Set getRequiredScopes() {
        return Collections.emptySet();
    }

    /** Asks for the remote service with the given account accessor and scopes. */
    public void requestRemoteService(Object accountAccessor, Set scopes) {
        this.requestedAccessor = accountAccessor;
        this.requestedScopes = scopes;
    }
}
