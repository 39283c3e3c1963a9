/*
 * Assembles an event through public mutable fields, then build() turns them into an EventData with
 * final fields, and toBuilder() goes the other way. The metadata map is copied on each crossing,
 * so a builder and the events built from it never share one map, while the payload array is passed
 * along by reference.
 */
package records;

import java.util.HashMap;
import java.util.Map;

/** Builds an event; EventData.toBuilder() copies one back so metadata can be added. */
public final class EventDataBuilder {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public String payloadEncoding;
    public byte[] payload;
    public Integer code;
    public final Map<String, String> metadata = new HashMap<>();

    public EventDataBuilder addMetadata(String name, String value) {
        // A repeated name replaces the earlier value; returns this for chaining.
        metadata.put(name, value);
        return this;
    }

    public EventData build() {
        return new EventData(this);
    }

    /** An immutable event. */
    public static final class EventData {
        public final String transportName;
        public final long eventMillis;
        public final long uptimeMillis;
        public final String payloadEncoding;
        public final byte[] payload;
        public final Integer code;
        public final Map<String, String> metadata;

        EventData(EventDataBuilder builder) {
            this.transportName = builder.transportName;
            this.eventMillis = builder.eventMillis;
            this.uptimeMillis = builder.uptimeMillis;
            this.payloadEncoding = builder.payloadEncoding;
            this.payload = builder.payload;
            this.code = builder.code;
            this.metadata = new HashMap<>(builder.metadata);
        }

        public EventDataBuilder toBuilder() {
            EventDataBuilder builder = new EventDataBuilder();
            builder.transportName = transportName;
            builder.eventMillis = eventMillis;
            builder.uptimeMillis = uptimeMillis;
            builder.payloadEncoding = payloadEncoding;
            builder.payload = payload;
            builder.code = code;
            // Example: an event with metadata {a=1}, turned into a builder, given addMetadata("b",
            // "2") and built, has {a=1, b=2}, while the first event keeps {a=1}.
            builder.metadata.putAll(metadata);
            return builder;
        }
    }
}
