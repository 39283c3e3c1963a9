/*
 * Orders Media newest first by the date they were added.
 */
package mediastore;

import java.util.Comparator;

import media.Media;

/** Kind 0: newest media first (by date added). */
public final class MediaComparator implements Comparator<Object> {
    public final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped, so a date of 200 sorts before 100; Long.compare avoids the
        // overflow that subtracting could cause.
        return Long.compare(((Media) b).dateAdded, ((Media) a).dateAdded);
    }
}
