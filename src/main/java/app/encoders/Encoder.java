package app.encoders;

import java.io.IOException;

import app.encoding.EncodingContext;

/**
 * Writes one value into the encoding context.
 */
public interface Encoder {
    void encode(Object value, EncodingContext context) throws IOException;
}
