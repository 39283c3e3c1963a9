package accessibility;

import android.view.View;

/**
 * The accessibility "dismiss" action of a drawer: closes the drawer that holds the view.
 */
public interface ViewAction {
    boolean closeDrawerForView(View view);
}
