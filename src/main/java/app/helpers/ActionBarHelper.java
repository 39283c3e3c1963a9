package app.helpers;

/**
 * A document (a file or a content URI) whose size can be asked for.
 */
public abstract class ActionBarHelper {
    /** The size in bytes; 0 when it cannot be found. */
    public abstract long getSize();
}
