/*
 * Stores first, a computed last and step, and hands iteration to IntProgressionIterator.
 */
package ranges;

import java.util.Iterator;

/**
 * Integers from first to last (inclusive) by step, as Kotlin's IntProgression. last is the last
 * element actually reached, so (0, 9, 4) holds 0, 4 and 8.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        // A zero step could never move from first toward last.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }

    /**
     * Remainder kept non-negative for a positive divisor. For example, mod(-3, 4) is -3 + 4 = 1.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    /**
     * For a positive step the result is end minus ((end mod step − start mod step) mod step). For
     * (0, 9, 4) that is 9 − mod(1 − 0, 4) = 8. When start is already at or past end, end is
     * returned unchanged.
     */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }
}
