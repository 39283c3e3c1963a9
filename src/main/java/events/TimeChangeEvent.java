package events;

/**
 * The clock message as TimeChangedReceiver posts it; subscribers of TimeChangedEvent receive it.
 */
public final class TimeChangeEvent extends TimeChangedEvent {

    public TimeChangeEvent(String message) {
        super(message);
    }
}
