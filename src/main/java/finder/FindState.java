package finder;

import bus.SubscriberMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Working state of one subscriber-method scan (pooled in bus.SubscriberCache): the methods found, the
 * method (or this state as a marker) per event type, and the declaring class per method signature.
 */
public final class FindState {
    public ArrayList<SubscriberMethod> subscriberMethods;
    public HashMap<Class<?>, Object> methodByType;
    public HashMap<String, Class<?>> subscriberClassByMethod;
    public StringBuilder methodKeyBuilder;
    public Class<?> subscriberClass;
    public boolean skipSuperClasses;

    /**
     * True when no method with the same name and event type was found yet in a subclass; a
     * subclass override wins over the superclass method it overrides.
     */
    public boolean checkAdd(Method method, Class<?> eventType) {
        methodKeyBuilder.setLength(0);
        methodKeyBuilder.append(method.getName()).append('>').append(eventType.getName());
        String methodKey = methodKeyBuilder.toString();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> previousClass = subscriberClassByMethod.put(methodKey, methodClass);
        if (previousClass == null || previousClass.isAssignableFrom(methodClass)) {
            return true;
        }
        subscriberClassByMethod.put(methodKey, previousClass);
        return false;
    }
}
