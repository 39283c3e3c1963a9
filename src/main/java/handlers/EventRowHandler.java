/*
 * Turns the rows of an event query into PersistedEvents: apply is handed the Cursor, reads each
 * row's columns by position into an EventDataBuilder and appends the built event, tagged with the
 * fixed context and the row id, to the caller's list. Results travel only through that list; apply
 * itself returns null.
 */
package handlers;

import android.database.Cursor;

import java.util.ArrayList;

import persistence.DbFunction;
import persistence.EventStore;
import persistence.PersistedEvent;
import records.EventDataBuilder;
import transport.EventContext;

/**
 * Reads event rows (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload,
 * code, inline) into PersistedEvents of one context, appended to the given list.
 */
public final class EventRowHandler implements DbFunction {
    public final EventStore store;
    public final ArrayList<PersistedEvent> events;
    public final EventContext context;
    public final int kind;

    public EventRowHandler(EventStore store, ArrayList events, EventContext context, int kind) {
        this.store = store;
        this.events = events;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // Reads from the cursor's current position onward, so a fresh cursor is read from its
        // first row; an empty cursor adds nothing.
        while (cursor.moveToNext()) {
            EventDataBuilder builder = new EventDataBuilder();
            builder.transportName = cursor.getString(1);
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            builder.payloadEncoding = cursor.getString(4);
            builder.payload = cursor.getBlob(5);
            // A NULL code column stays null instead of being read as 0 by getInt.
            builder.code = cursor.isNull(6) ? null : cursor.getInt(6);
            // Column 0 (_id) becomes the persisted event's id, pairing the stored row with its
            // decoded event.
            events.add(new PersistedEvent(cursor.getLong(0), context, builder.build()));
        }
        // The list passed in the constructor is the output.
        return null;
    }
}
