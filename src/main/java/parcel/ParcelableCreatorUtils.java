package parcel;

/**
 * Flags written with parcelables in remote calls (none).
 */
public final class ParcelableCreatorUtils {
    public static final int flags = 0;

    private ParcelableCreatorUtils() {
    }
}
