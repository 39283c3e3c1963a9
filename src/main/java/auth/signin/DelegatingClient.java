/*
 * Forwards connection callbacks to a target object, casting it to whichever listener type each
 * callback needs. Failures go to FailureListener, connection and suspension go to
 * ConnectionListener, and handleResult treats the target as a BaseClient. The shared instance is
 * created lazily with no target. defaultOptions holds all zeros and false.
 */
package auth.signin;

import api.ConnectionListener;
import api.FailureListener;

import connection.ConnectionStatus;

public final class DelegatingClient implements ClientCallbacks, ClientReportCallbacks, ConfigHolder {
    public static DelegatingClient instance;
    public static final ConnectionOptions defaultOptions = new ConnectionOptions(0, 0, 0, false, false);
    public Object target;

    public DelegatingClient(Object target) {
        this.target = target;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The no-argument
     * constructor leaves target null.
     */
    public static synchronized DelegatingClient getInstance() {
        if (instance == null) {
            instance = new DelegatingClient();
        }
        return instance;
    }

    @Override
    public void notifyResult(ConnectionStatus result) {
        ((FailureListener) this.target).onFailure(result);
    }

    @Override
    public void handleResult(ConnectionStatus result) {
        // A statusCode of 0 counts as success, and the client then requests its remote service
        // with its required scopes. Any other code goes to the client's resultHandler if one is
        // set, and is dropped otherwise.
        boolean success = result.statusCode == 0;
        BaseClient client = (BaseClient) this.target;
        if (success) {
            client.requestRemoteService(null, client.getRequiredScopes());
            return;
        }
        ConfigHolder resolved = client.resultHandler;
        if (resolved != null) {
            resolved.notifyResult(result);
        }
    }

    @Override
    public void setProgress(int progress) {
        ((ConnectionListener) this.target).onSuspended(progress);
    }

    @Override
    public void start() {
        ((ConnectionListener) this.target).onConnected();
    }

    public DelegatingClient() {
    }
}
