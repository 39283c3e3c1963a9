/*
 * Creates an instance of any class by reflectively invoking a given static method with the class
 * and the stored constructor id.
 */
package v4;

import java.io.ObjectStreamClass;
import java.lang.reflect.Method;

/**
 * Allocates through ObjectStreamClass.newInstance(Class, int constructorId) (Android's
 * serialization route).
 */
public final class ConstructorIdAllocator extends com.google.gson.internal.UnsafeAllocator {
    private final int constructorId;
    private final Method newInstance;

    public ConstructorIdAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // The method is static, so the receiver is null. Exceptions thrown by the call reach the
        // caller.
        return (T) newInstance.invoke(null, c, constructorId);
    }
}
