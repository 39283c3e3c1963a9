/*
 * Holds the Adjustment tab's views as passed in by whoever inflated the layout. The constructor
 * stores each one unchanged, with no lookup or null check, so a null argument stays null in its
 * field.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.h1_2;

/** View binding of the Adjustment tab (AdjustmentFragment, layout fragment_adjustment 0x7f0c0125). */
public final class AdjustmentListBinding {
    public final CoordinatorLayout root;
    public final ImageButton filterButton;
    public final LinearLayout emptyView;
    /**
     * The included loading layout's own binding, not a single view.
     */
    public final h1_2 loadingInclude;
    public final RelativeLayout sosLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Arguments map one to one onto the fields in this order, so swapping two of the same type
     * compiles unnoticed.
     */
    public AdjustmentListBinding(CoordinatorLayout root, ImageButton filterButton, LinearLayout emptyView,
            h1_2 loadingInclude, RelativeLayout sosLayout, RecyclerView recyclerView, SearchView searchView) {
        this.root = root;
        this.filterButton = filterButton;
        this.emptyView = emptyView;
        this.loadingInclude = loadingInclude;
        this.sosLayout = sosLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
