package app.refresh;

/**
 * Start and end hooks of a helper's lifetime (SettingsHelper leaves both empty).
 */
public interface DraftRefreshAction {
    void onInit();

    void onClose();
}
