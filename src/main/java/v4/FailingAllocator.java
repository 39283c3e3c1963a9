package v4;

/**
 * Used when no allocation route is available: every call fails.
 */
public final class FailingAllocator extends com.google.gson.internal.UnsafeAllocator {
    @Override
    public <T> T newInstance(Class<T> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c
                + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
