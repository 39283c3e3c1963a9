package v4;

import java.lang.reflect.Method;

/**
 * Allocates through ObjectInputStream.newInstance(Class, Class) with Object as the constructor
 * class (older Android route).
 */
public final class StreamAllocator extends com.google.gson.internal.UnsafeAllocator {
    private final Method newInstance;

    public StreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) newInstance.invoke(null, c, Object.class);
    }
}
