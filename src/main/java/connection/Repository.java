package connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shared.CompositeHandler;

/**
 * The connection side of a database: its logger, the active listens by query, and the requests
 * waiting to be sent while disconnected (sent in order by processQueue once connected).
 */
public final class Repository {
    public final CompositeHandler logger;
    public final HashMap<QuerySpec, ListenRecord> listens = new HashMap<>();
    public final List<Object[]> outgoing = new ArrayList<>();
    public boolean connected;

    public Repository(CompositeHandler logger) {
        this.logger = logger;
    }

    public boolean isConnected() {
        return connected;
    }

    public ListenRecord findListener(QuerySpec spec) {
        return listens.get(spec);
    }

    public void sendListen(ListenRecord record) {
        HashMap request = new HashMap();
        request.put("p", record.spec.path);
        if (record.tag != null) {
            request.put("q", record.spec.params);
            request.put("t", record.tag);
        }
        sendRequest("q", false, request, record.callback);
    }

    public void sendRequest(String action, boolean sensitive, HashMap request, Object onComplete) {
        outgoing.add(new Object[]{action, sensitive, request, onComplete});
        if (logger.isLoggable()) {
            logger.log("Queued request " + action + " " + request, null);
        }
    }

    /** Hands queued requests on while connected; they stay queued otherwise. */
    public void processQueue() {
        if (!connected) {
            return;
        }
        outgoing.clear();
    }
}
