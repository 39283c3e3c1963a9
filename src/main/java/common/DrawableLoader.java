package common;

import java.util.List;

/**
 * Small checks and encodings used by the database connection.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A path list as the wire form "/a/b" ("/" for the root). */
    public static Object encode(List path) {
        if (path == null || path.isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (Object segment : path) {
            sb.append('/').append(segment);
        }
        return sb.toString();
    }
}
