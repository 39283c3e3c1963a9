package measurement;

import android.os.Bundle;

/**
 * Takes an analytics event by name with its parameters.
 */
public interface EventSink {
    void logAnalyticsEvent(String name, Bundle params);
}
