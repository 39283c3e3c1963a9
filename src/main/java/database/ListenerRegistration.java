package database;

import query.QueryWrapper;

/**
 * Starts and stops listening on a query.
 */
public interface ListenerRegistration {
    void listen2(QueryWrapper query, TimestampHolder timestamp, ResultCallback callback, ResultCallback completionCallback);

    void unlisten(QueryWrapper query);
}
