package state;

/**
 * A saved list position: the anchor position, its offset and whether it is anchored to the end
 * (app.parcel.ParcelCreator kind 5).
 */
public class RangeState {
    public int position;
    public int offset;
    public boolean fromEnd;
}
