package entries;

/** An item of a single-choice list (items.AppDelegate). */
public interface SelectableItem {
}
