package app.bits;

import java.util.BitSet;

/**
 * Growable bit list over child positions (set = hidden child). Inserting or removing a position
 * shifts the bits above it.
 */
public final class Bucket {
    private final BitSet bits = new BitSet();

    public boolean get(int index) {
        return bits.get(index);
    }

    /** Inserts a bit at index; bits at index and above move up by one. */
    public void insert(int index, boolean value) {
        int length = bits.length();
        for (int i = length - 1; i >= index; i--) {
            bits.set(i + 1, bits.get(i));
        }
        bits.set(index, value);
    }

    /** Removes the bit at index and returns its value; bits above move down by one. */
    public boolean remove(int index) {
        boolean value = bits.get(index);
        int length = bits.length();
        for (int i = index; i < length; i++) {
            bits.set(i, bits.get(i + 1));
        }
        return value;
    }

    /** Number of set bits below index. */
    public int countOnesBefore(int index) {
        return index <= 0 ? 0 : bits.get(0, index).cardinality();
    }

    @Override
    public String toString() {
        return bits.toString();
    }
}
