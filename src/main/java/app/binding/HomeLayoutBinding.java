/*
 * Holds the home tab's views for the fragment and its helpers. The constructor stores each
 * received view unchanged and gives the start image two fields, so code reading either name
 * reaches the same ImageView. Nothing here looks views up or checks them for null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the home tab (SecurityTourFragment, layout fragment_security_tour 0x7f0c0127).
 */
public final class HomeLayoutBinding {
    public final CoordinatorLayout root;
    public final CardView scheduleCard;
    /** Uniform-checklist button. */
    public final FloatingActionButton actionButton;
    /** Check-in / start-tour image. */
    public final ImageView startImage;
    /** The same view under the name HomeDataHandler reads. */
    public final ImageView checkinImage;
    public final LinearLayout groupLayout;
    /** SOS layout, shown while a tour is active. */
    public final RelativeLayout tourLayout;
    public final RecyclerView sectorRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView dateText;
    public final TextView groupText;
    public final TextView scheduleNameText;
    public final TextView nameText;
    public final TextView scheduleTimeText;
    public final TextView shiftTimeText;
    public final TextView locationText;

    /**
     * Takes fifteen views in a fixed order. Seven TextViews come in a row, so passing them out of
     * order compiles and puts text in the wrong places.
     */
    public HomeLayoutBinding(CoordinatorLayout root, CardView scheduleCard, FloatingActionButton actionButton,
            ImageView startImage, LinearLayout groupLayout, RelativeLayout tourLayout, RecyclerView sectorRecycler,
            SwipeRefreshLayout swipeRefresh, TextView dateText, TextView groupText, TextView scheduleNameText,
            TextView nameText, TextView scheduleTimeText, TextView shiftTimeText, TextView locationText) {
        // Every field is final, so a binding belongs to one inflated layout, and a new layout
        // needs a new binding.
        this.root = root;
        this.scheduleCard = scheduleCard;
        this.actionButton = actionButton;
        this.startImage = startImage;
        // There is no separate argument for this field; it always refers to the same object as
        // startImage, so changing one view's image or listener changes the other.
        this.checkinImage = startImage;
        this.groupLayout = groupLayout;
        this.tourLayout = tourLayout;
        this.sectorRecycler = sectorRecycler;
        this.swipeRefresh = swipeRefresh;
        this.dateText = dateText;
        this.groupText = groupText;
        this.scheduleNameText = scheduleNameText;
        this.nameText = nameText;
        this.scheduleTimeText = scheduleTimeText;
        this.shiftTimeText = shiftTimeText;
        this.locationText = locationText;
    }
}
