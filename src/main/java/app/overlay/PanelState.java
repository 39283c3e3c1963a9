package app.overlay;

import androidx.appcompat.view.menu.MenuBuilder;

/** A window panel (feature id) and the menu it shows. */
public class PanelState {
    public int featureId;
    public MenuBuilder menu;
    public boolean isOpen;
}
