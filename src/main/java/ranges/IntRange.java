package ranges;

/**
 * A progression of integers; EMPTY holds none (1 down to 0 by step 1).
 */
public class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
