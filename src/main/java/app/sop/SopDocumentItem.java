package app.sop;

/** One SOP document (GET security/sop): url is the file's address (evident_file). */
public final class SopDocumentItem {
    public final Integer id;
    public final String name;
    public final boolean active;
    public final String url;
    /** Reads one item (ParcelCreator kind 1); lists of items read their elements through it. */
    public static final android.os.Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(1);

    public SopDocumentItem(Integer id, String name, boolean active, String url) {
        this.id = id;
        this.name = name;
        this.active = active;
        this.url = url;
    }
}
