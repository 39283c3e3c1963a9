package database;

/**
 * Receives the outcome of a database listen; it declares no methods of its own.
 */
public interface ResultCallback {
}
