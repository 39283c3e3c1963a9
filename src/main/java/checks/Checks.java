/*
 * Throws the Kotlin runtime's exceptions for null and lateinit failures and compares values in a
 * null-safe way. Most public methods are aliases that forward to one of four core checks:
 * areEqual, checkNotNullExpressionValue, checkNotNullParameter and
 * throwUninitializedPropertyAccessException. Every thrown exception first passes through sanitize,
 * which drops the leading Checks frames from its stack trace so that the trace starts at the
 * calling code.
 */
package checks;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null and equality checks the Kotlin compiler inserts, in the form the app's code calls them
 * (name first, value second). Same behaviour as kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {

    private Checks() {
    }

    // ---- equality ----

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, null and non-null are not, and otherwise first.equals(second)
        // decides; for example, (null, "a") gives false and ("a", "a") gives true.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    // ---- values of expressions (platform calls) ----

    public static void checkNotNull(Object value) {
        if (value == null) {
            // No message here, unlike the expression form.
            throw sanitize(new NullPointerException());
        }
    }

    public static void notNull(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            // The message names the expression: an expression "x" gives "x must not be null".
            throw sanitize(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpressionValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpressionValueIsNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void expressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void requireValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    // ---- parameters ----

    public static void checkNotNullParameter(String paramName, Object value) {
        if (value == null) {
            throwParameterIsNullNPE(paramName);
        }
    }

    /**
     * With a String first argument this overload is chosen over checkNotNull(Object), and the
     * string is reported as a parameter name.
     */
    public static void checkNotNull(String paramName, Object value) {
        if (value == null) {
            throwParameterIsNullNPE(paramName);
        }
    }

    public static void checkParameterIsNotNull(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    public static void checkParameterNotNull(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    public static void checkParameter(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    public static void checkParam(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    public static void checkArgument(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    public static void parameterNotNull(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    public static void requireParam(String paramName, Object value) {
        checkNotNullParameter(paramName, value);
    }

    // ---- lateinit properties ----

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Never returns normally; every lateinit alias below ends here.
        throw sanitize(new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized"));
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void failUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void uninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    // ---- helpers ----

    private static void throwParameterIsNullNPE(String paramName) {
        // Searches the current thread's trace for the first frame whose class is neither Checks
        // nor Thread, and names that frame's class and method in the message as the method that
        // received the null.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // caller of the first Checks method
        String className = "";
        String methodName = "";
        for (StackTraceElement element : stackTrace) {
            if (!element.getClassName().equals(Checks.class.getName())
                    && !element.getClassName().equals(Thread.class.getName())) {
                className = element.getClassName();
                methodName = element.getMethodName();
                // Stops at the first match, so deeper frames never replace it.
                break;
            }
        }
        // For parameter "id" of Foo.bar the message ends "method Foo.bar, parameter id".
        throw sanitize(new NullPointerException("Parameter specified as non-null is null: method "
                + className + "." + methodName + ", parameter " + paramName));
    }

    /**
     * Returns the same throwable after cutting off its top frames for as long as they belong to
     * Checks. For example, a trace [Checks.checkNotNullExpressionValue, Checks.checkValue,
     * App.load, ...] gives first = 2, so the trace starts at App.load. Only the leading run is
     * cut, and Checks frames further down stay.
     */
    private static <T extends Throwable> T sanitize(T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int first = 0;
        while (first < stackTrace.length && stackTrace[first].getClassName().equals(Checks.class.getName())) {
            first++;
        }
        // If every frame is in Checks, first equals the length and the result is an empty trace
        // rather than an error.
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length - first];
        System.arraycopy(stackTrace, first, trimmed, 0, trimmed.length);
        throwable.setStackTrace(trimmed);
        return throwable;
    }
}
