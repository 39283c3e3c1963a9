package app.inject;

/**
 * Supplies an instance on each call (a dependency provider).
 */
public interface ObjectProvider {
    Object get();
}
