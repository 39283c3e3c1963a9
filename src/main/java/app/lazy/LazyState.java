package app.lazy;

/**
 * State object created on first use and kept by its owner (MultiTaskHandler.getLazyInstance).
 */
public final class LazyState {
}
