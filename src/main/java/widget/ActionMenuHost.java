package widget;

import menu.MenuListener;

/**
 * An action menu view's listeners: the one told of menu mode changes and the item-click one.
 */
public final class ActionMenuHost {
    public MenuListener menuBuilderCallback;
    public MenuItemClickListener menuItemClickListener;
}
