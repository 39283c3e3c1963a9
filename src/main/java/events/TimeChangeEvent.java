package events;

/**
 * Event-bus message about the device clock: "waktu berubah" (set by hand) or "waktu tidak berubah".
 */
public final class TimeChangeEvent {
    public final String message;

    public TimeChangeEvent(String message) {
        this.message = message;
    }
}
