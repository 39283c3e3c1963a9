package numbers;

import android.os.Parcel;

/**
 * Three ints read from a parcel (app.parcel.ParcelCreator kind 21).
 */
public class NumberTriple {
    public int first;
    public int second;
    public int third;

    public NumberTriple(Parcel source) {
    }
}
