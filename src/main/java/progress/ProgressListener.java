package progress;

/**
 * Told which item of a picker list was chosen.
 */
public interface ProgressListener {
    void onSelectionChanged(int position, Object item);
}
