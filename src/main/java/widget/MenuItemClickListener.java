package widget;

/**
 * The item-click listener an action menu view forwards to: the toolbar it belongs to.
 */
public final class MenuItemClickListener {
    public final ToolbarState toolbar;

    public MenuItemClickListener(ToolbarState toolbar) {
        this.toolbar = toolbar;
    }
}
