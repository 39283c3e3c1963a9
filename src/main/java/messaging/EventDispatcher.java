package messaging;

import bus.BusHub;

/** The app's event bus under the name TimeChangedReceiver posts through. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static BusHub getDefault() {
        return BusHub.getInstance();
    }
}
