package app.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** An action menu's presenter state: its menu, the open sub-menu and the presenter callback. */
public class ActionMenuHost {
    public MenuBuilder menu;
    public int openSubMenuId;
    public MenuPresenter.Callback presenterCallback;
}
