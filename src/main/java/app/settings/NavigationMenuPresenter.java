package app.settings;

import app.navigation.MenuPresenter;

/**
 * The presenter of a navigation drawer's menu.
 */
public class NavigationMenuPresenter extends MenuPresenter {
}
