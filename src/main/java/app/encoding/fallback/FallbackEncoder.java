package app.encoding.fallback;

import app.encoders.ObjectEncoder;

/**
 * Encoder used for classes that have no registered encoder.
 */
public interface FallbackEncoder extends ObjectEncoder {
}
