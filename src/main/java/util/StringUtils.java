package util;

/**
 * String joins the compiler outlined from string templates and concatenations. Each part is
 * written with String.valueOf, so a null part reads "null" and a StringBuilder part adds its
 * current text, as the original concatenation did.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String joinWith(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String concatAll(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String appendTail(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String appendAndToString(Object first, Object second, Object third) {
        return concat(first, second, third);
    }
}
