package auth.signin;

import connection.ConnectionStatus;

/**
 * Told that a connection failed.
 */
public interface ConfigHolder {
    void notifyResult(ConnectionStatus result);
}
