/*
 * Compares two references for equality, treating two nulls as equal.
 */
package auth.signin;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
