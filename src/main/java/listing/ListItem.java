package listing;

/**
 * An id and a name (app.parcel.ParcelCreator kind 20).
 */
public final class ListItem {
    public final Integer id;
    public final String name;

    public ListItem(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
