package random;

/**
 * Marsaglia's "xorwow" generator, the algorithm of Kotlin's Random(seed). state0..state4 are the
 * xorshift words and state5 the Weyl addend; com.bumptech.glide.e_2.d seeds them.
 */
public final class XorShiftRandom extends kotlin.random.Random {
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;
    public int state5;

    public int next() {
        int t = state0;
        t = t ^ (t >>> 2);
        state0 = state1;
        state1 = state2;
        state2 = state3;
        int v0 = state4;
        state3 = v0;
        state4 = (v0 ^ (v0 << 4)) ^ (t ^ (t << 1));
        state5 += 362437;
        return state4 + state5;
    }

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of the next value; 0 bits gives 0.
        return (next() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return next();
    }
}
