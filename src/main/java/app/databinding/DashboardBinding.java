/*
 * Groups the views of the checkpoint tab into final fields, each set once by the constructor. The
 * class finds no views itself, so whoever builds it decides which view each field holds: the shift
 * card and its name, time and period texts, the date, group, name and location texts, the building
 * list, the refresh layout and the SOS area.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of the checkpoint tab (DashboardFragment, layout fragment_dashboard 0x7f0c0126). */
public final class DashboardBinding {
    public final RelativeLayout root;
    public final CardView cardShift;
    public final ImageView imageDraft;
    public final LinearLayout layoutGroup;
    public final RelativeLayout layoutSos;
    public final RecyclerView recyclerBuilding;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textDate;
    public final TextView textGroup;
    public final TextView textShiftName;
    public final TextView textName;
    public final TextView textShiftTime;
    public final TextView textShiftPeriod;
    public final TextView textLocation;

    /**
     * Several parameters share a type (two RelativeLayouts and seven TextViews), so the argument
     * order must match the field order. Swapping textShiftTime and textShiftPeriod, for example,
     * compiles but puts each value in the other's view.
     */
    public DashboardBinding(RelativeLayout root, CardView cardShift, ImageView imageDraft, LinearLayout layoutGroup,
            RelativeLayout layoutSos, RecyclerView recyclerBuilding, SwipeRefreshLayout swipeRefresh, TextView textDate,
            TextView textGroup, TextView textShiftName, TextView textName, TextView textShiftTime,
            TextView textShiftPeriod, TextView textLocation) {
        this.root = root;
        this.cardShift = cardShift;
        this.imageDraft = imageDraft;
        this.layoutGroup = layoutGroup;
        this.layoutSos = layoutSos;
        this.recyclerBuilding = recyclerBuilding;
        this.swipeRefresh = swipeRefresh;
        this.textDate = textDate;
        this.textGroup = textGroup;
        this.textShiftName = textShiftName;
        this.textName = textName;
        this.textShiftTime = textShiftTime;
        this.textShiftPeriod = textShiftPeriod;
        this.textLocation = textLocation;
    }
}
