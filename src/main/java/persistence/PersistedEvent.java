package persistence;

import records.EventDataBuilder;
import transport.EventContext;

/** A stored event with its row id and the context it was logged under. */
public final class PersistedEvent {
    public final long id;
    public final EventContext context;
    public final EventDataBuilder.EventData event;

    public PersistedEvent(long id, EventContext context, EventDataBuilder.EventData event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
