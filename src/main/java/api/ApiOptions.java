package api;

/**
 * Options an API client is created with; it declares no methods of its own.
 */
public interface ApiOptions {
}
