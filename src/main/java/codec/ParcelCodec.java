package codec;

/**
 * Parcel helpers of remote calls; classToken is read to load the class.
 */
public final class ParcelCodec {
    public static final int classToken = 0;

    private ParcelCodec() {
    }
}
