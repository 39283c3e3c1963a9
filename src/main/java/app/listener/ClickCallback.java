package app.listener;

/**
 * Item-click target of a list adapter: the screen that hosts the list (kind 22 AdjustmentFragment,
 * kind 23 IncidentFragment). The row click listeners read owner to open the next screen.
 */
public final class ClickCallback {
    public final int kind;
    public final Object owner;
    /** The same screen under the name IncidentClickListener reads. */
    public final Object host;

    public ClickCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.host = owner;
    }
}
