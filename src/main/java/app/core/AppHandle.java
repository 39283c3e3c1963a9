package app.core;

/**
 * The app instance a component belongs to; getKey() names it uniquely.
 */
public interface AppHandle {
    String getKey();
}
