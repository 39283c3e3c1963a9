package app.model;

import androidx.lifecycle.ViewModel;

/**
 * A ViewModel with no state of its own (what SettingsHelper's factory creates).
 */
public final class StateModel extends ViewModel {
}
