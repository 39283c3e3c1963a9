package app.time;

/**
 * A clock in milliseconds.
 */
public interface TimeSource {
    long now();
}
