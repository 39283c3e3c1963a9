package app.transport;

import app.encoding.PriorityMapping;
import app.holders.MultiHolder;

/**
 * Starts a transport-context builder: name (backend), second (extras bytes), third (priority,
 * DEFAULT until set).
 */
public final class ContextBuilders {
    private ContextBuilders() {
    }

    public static MultiHolder newBuilder() {
        MultiHolder builder = new MultiHolder();
        builder.third = PriorityMapping.DEFAULT;
        return builder;
    }
}
