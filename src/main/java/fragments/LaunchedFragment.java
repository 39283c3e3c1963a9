package fragments;

/**
 * A fragment that started an activity or intent sender for a result: the fragment's id (who, field
 * m) and the request code it used.
 */
public final class LaunchedFragment {
    public final String m;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.m = who;
        this.requestCode = requestCode;
    }
}
