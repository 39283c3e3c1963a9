package transform;

import database.ValueEncoder;

/**
 * Encodes a value and writes it to a target with a writer.
 */
public interface ValueTransformer {
    Object transformValue(ValueEncoder encoder, Object target, Object writer);
}
