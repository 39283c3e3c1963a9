package measurement;

/**
 * The analytics logging component.
 */
public final class Logger extends LoggerComponent {
    public Logger(AnalyticsCore analytics) {
        this.analytics = analytics;
    }
}
