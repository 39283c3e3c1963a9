package api;

import connection.ConnectionStatus;

/**
 * Told when a connection fails.
 */
public interface FailureListener {
    void onFailure(ConnectionStatus status);
}
