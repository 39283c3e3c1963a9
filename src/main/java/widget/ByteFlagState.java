package widget;

import android.os.Parcel;

/**
 * A saved view state holding one flag, stored as a byte (app.parcel.ParcelCreator kind 4).
 */
public class ByteFlagState {
    public boolean flag;

    public ByteFlagState(Parcel source) {
    }
}
