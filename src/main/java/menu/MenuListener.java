package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu's mode changes.
 */
public interface MenuListener {
    void onMenuModeChange(MenuBuilder menu);
}
