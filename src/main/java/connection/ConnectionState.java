package connection;

/** Stages of the realtime connection, in order. */
public enum ConnectionState {
    Disconnected,
    GettingToken,
    Connecting
}
