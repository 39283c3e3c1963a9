package widget;

/**
 * A saved view state holding one int value (app.parcel.ParcelCreator kind 3).
 */
public class AddressViewModel {
    public int value;
}
