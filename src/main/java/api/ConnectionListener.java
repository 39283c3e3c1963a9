package api;

/**
 * Told when a connection is made and when it is suspended (with the cause).
 */
public interface ConnectionListener {
    void onConnected();

    void onSuspended(int cause);
}
