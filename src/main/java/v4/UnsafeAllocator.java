/*
 * Creates an instance of a class by reflectively invoking allocateInstance on the given unsafe
 * object.
 */
package v4;

import java.lang.reflect.Method;

/**
 * Allocates through sun.misc.Unsafe.allocateInstance: no constructor is run.
 */
public final class UnsafeAllocator extends com.google.gson.internal.UnsafeAllocator {
    private final Object unsafe;
    private final Method allocateInstance;

    public UnsafeAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // Unlike the static routes in StreamAllocator and ConstructorIdAllocator, this call needs
        // a receiver, the held unsafe instance.
        return (T) allocateInstance.invoke(unsafe, c);
    }
}
