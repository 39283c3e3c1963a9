package state;

/**
 * A saved full-span item of a staggered list: position, gap direction, whether it has a gap, and
 * the per-span offsets (app.parcel.ParcelCreator kind 6).
 */
public class ArrayRangeState {
    public int position;
    public int direction;
    public boolean flagged;
    public int[] offsets;
}
