package app.hooks;

/**
 * Marks a class that can be registered as a hook; it declares no methods.
 */
public interface Hook {
}
