package app.encoders;

/**
 * Encoder of an object value (registered per class).
 */
public interface ObjectEncoder extends Encoder {
}
