package app.widget;

/**
 * Work posted by a popup to its handler.
 */
public interface PopupRunnable extends Runnable {
}
