package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of the security home: first is the root, second the bottom navigation; the loading
 * overlay include is read as loading, loadingOverlay or content.
 */
public final class ScreenBinding {
    public final CoordinatorLayout first;
    public final BottomNavigationView second;
    public final h1_2 loading;
    public final h1_2 loadingOverlay;
    public final h1_2 content;

    public ScreenBinding(CoordinatorLayout root, BottomNavigationView navigation, h1_2 loading, int kind) {
        this.first = root;
        this.second = navigation;
        this.loading = loading;
        this.loadingOverlay = loading;
        this.content = loading;
    }
}
