package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when an item of a menu is selected; returns whether it was handled.
 */
public interface MenuItemCallback {
    boolean onMenuItemChanged(MenuBuilder menu, MenuItem item);
}
