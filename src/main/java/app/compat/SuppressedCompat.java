/*
 * Finds Throwable's public addSuppressed method that takes exactly one Throwable, once, during
 * class initialization, and publishes it in a static field for reflective use.
 */
package app.compat;

import checks.Checks;

import java.lang.reflect.Method;

public abstract class SuppressedCompat {
    /**
     * Stays null when no matching method was found, so callers must check it before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method result = null;
        Method[] methods = Throwable.class.getMethods();
        Checks.checkNotNull(methods);
        for (Method method: methods) {
            if (Checks.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Checks.checkExpressionNotNull("getParameterTypes(...)", parameterTypes);
                // Matching on the single parameter type picks the right method even if several
                // public methods share the name.
                if (parameterTypes.length == 1 && Checks.areEqual((Class<?>) parameterTypes[0], Throwable.class)) {
                    result = method;
                    break;
                }
            }
        }

        addSuppressedMethod = result;

        // Looks up getSuppressed without keeping the result
        for (Method method: methods) {
            if (Checks.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
