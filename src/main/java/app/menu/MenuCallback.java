package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu closes or is updated, and asked whether it handles a menu.
 */
public interface MenuCallback {
    void onEntryUpdated(MenuBuilder menu, boolean closing);

    boolean canHandle(MenuBuilder menu);
}
