package widget;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A toolbar's menu state: the menu providers added to it and the listener told of item clicks.
 */
public final class ToolbarState {
    public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
    public MenuItemCallback onMenuItemClickListener;
}
