package app.navigation;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A navigation menu's presenter state: the menu it shows and the presenter passed along when an
 * item is performed.
 */
public class MenuPresenter {
    public MenuBuilder menu;
    public androidx.appcompat.view.menu.MenuPresenter presenter;
}
