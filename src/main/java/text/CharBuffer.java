package text;

/**
 * A shared scratch buffer of characters.
 */
public final class CharBuffer {
    public static final char[] buffer = new char[64];

    private CharBuffer() {
    }
}
