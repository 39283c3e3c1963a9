package database;

import snapshot.WriteTarget;

/**
 * Writes an encoded value to a target and returns the result.
 */
public interface ValueWriter {
    Object write(Object value, WriteTarget target);
}
