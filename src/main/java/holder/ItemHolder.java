package holder;

/**
 * Marker object StartActivity keeps per kind (22, 23); it carries no state of its own.
 */
public final class ItemHolder {
    public final int kind;

    public ItemHolder(int kind) {
        this.kind = kind;
    }
}
