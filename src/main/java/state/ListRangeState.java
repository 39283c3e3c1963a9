package state;

import java.util.List;

/**
 * A saved staggered-list state: anchor positions, span offsets, span lookup entries, three
 * layout flags and the saved full-span items (app.parcel.ParcelCreator kind 7).
 */
public class ListRangeState {
    public int position;
    public int secondPosition;
    public int offsetCount;
    public int[] offsets;
    public int entryCount;
    public int[] entries;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public List items;
}
