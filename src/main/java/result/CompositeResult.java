package result;

/**
 * A flag part and a text part, either of which may be null (app.parcel.ParcelCreator kind 24).
 */
public final class CompositeResult {
    public final FlagInfo flagInfo;
    public final TextDetails textDetails;

    public CompositeResult(FlagInfo flagInfo, TextDetails textDetails) {
        this.flagInfo = flagInfo;
        this.textDetails = textDetails;
    }
}
