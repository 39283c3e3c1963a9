package navigation;

import android.app.Activity;

import androidx.core.app.NavUtils;

/**
 * Toolbar "up": goes to the declared parent screen, or closes the screen when none is declared.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigateUp(Activity activity) {
        if (NavUtils.getParentActivityIntent(activity) != null) {
            NavUtils.navigateUpFromSameTask(activity);
        } else {
            activity.finish();
        }
    }
}
