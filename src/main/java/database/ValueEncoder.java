package database;

/**
 * Turns a value into its stored form; encode is given the encoder to use for nested values.
 */
public interface ValueEncoder {
    Object encode(ValueEncoder encoder);
}
