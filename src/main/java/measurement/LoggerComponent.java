package measurement;

/**
 * A component that logs through an analytics core (analytics holds the AnalyticsCore).
 */
public class LoggerComponent {
    public Object analytics;
}
