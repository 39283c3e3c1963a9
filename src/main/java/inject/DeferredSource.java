package inject;

/** A dependency that may arrive later; handlers registered here are told when it does. */
public interface DeferredSource {
    void register(AvailabilityHandler handler);
}
