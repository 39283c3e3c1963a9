package events;

/**
 * Event-bus message about the device clock, as subscribers take it: "waktu berubah" (set by hand)
 * or "waktu tidak berubah". The receiver posts it as a TimeChangeEvent.
 */
public class TimeChangedEvent {
    public final String message;

    public TimeChangedEvent(String message) {
        this.message = message;
    }
}
