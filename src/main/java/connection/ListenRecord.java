package connection;

import database.ResultCallback;

/**
 * One active listen: who is told of changes, the query, its tag (null when untagged) and the
 * completion callback.
 */
public final class ListenRecord {
    public final Object listener;
    public final QuerySpec spec;
    public final Long tag;
    public final ResultCallback callback;

    public ListenRecord(Object listener, QuerySpec spec, Long tag, ResultCallback callback) {
        this.listener = listener;
        this.spec = spec;
        this.tag = tag;
        this.callback = callback;
    }
}
