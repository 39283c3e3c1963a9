package support;

/**
 * Slows a change down: value moves away from start by only factor of its distance, and the
 * result is kept at or below max.
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    public static float dampen(float value, float start, float factor, float max) {
        return Math.min(start + (value - start) * factor, max);
    }
}
