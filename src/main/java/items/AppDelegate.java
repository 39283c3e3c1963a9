package items;

import entries.SelectableItem;
import kotlin.jvm.functions.Function1;

/**
 * A single-choice list: the current selection and the callback the confirm click hands it to
 * (MediaCursorCallback type 3).
 */
public final class AppDelegate {
    public final State state = new State();
    public final Function1<SelectableItem, ?> onItemSelected;

    public AppDelegate(Function1<SelectableItem, ?> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    /** The selected item, or null before a selection. */
    public static final class State {
        public SelectableItem selected;
    }
}
