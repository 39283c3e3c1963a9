package app.checkin.flow;

import i7.l_2;
import j7.n_2;
import B6.a_2;
import N2.d_2;
import X6.i_2;

public final class ResultInvoker implements l_2 {
    public final int mode;
    public final n_2 source;

    public ResultInvoker(n_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Every mode makes the same call with the same arguments and returns the shared unit value.
     * The mode does not change the result.
     */
    @Override
    public final Object f(Object obj) {
        i_2 unit = i_2.a;
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                d_2.h((a_2) obj, this.source.m, 7);
                return unit;
            default:
                d_2.h((a_2) obj, this.source.m, 7);
                return unit;
        }
    }
}
