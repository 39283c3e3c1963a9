package inject;

/** Handler registered with a DeferredSource, told when the deferred dependency arrives. */
public interface AvailabilityHandler {
}
