package app.encoding;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.encoding.fallback.FallbackEncoder;

/**
 * Where encoders write: the output stream and the encoder tables (object encoders, value
 * encoders, fallback).
 */
public final class EncodingContext {
    public final ByteArrayOutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallbackEncoder;

    public EncodingContext(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders,
            FallbackEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
