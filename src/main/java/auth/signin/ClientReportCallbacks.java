package auth.signin;

import connection.ConnectionStatus;

/**
 * Told the outcome of a client's connection attempt.
 */
public interface ClientReportCallbacks {
    void handleResult(ConnectionStatus result);
}
