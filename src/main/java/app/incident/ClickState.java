package app.incident;

import java.util.ArrayList;

import com.ikovac.timepickerwithseconds.MyTimePickerDialog;
import com.ikovac.timepickerwithseconds.TimePicker;

/**
 * Holds a click's view id, action code, list position and fragment. All are fixed at construction.
 */
public final class ClickState implements MyTimePickerDialog.OnTimeSetListener {
    public final int action;
    public final AdjustmentFragment fragment;
    public final int position;
    public final int viewId;

    public ClickState(int i, int i2, int i7, AdjustmentFragment fragment) {
        this.viewId = i;
        this.action = i2;
        this.position = i7;
        this.fragment = fragment;
    }

    /**
     * The date picked before (year, month, day held above) and this time complete the Adjustment
     * tab's date filter: the filter button shows it as active and the list restarts at page 1.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds) {
        AdjustmentFragment adjustmentFragment = this.fragment;
        adjustmentFragment.dateFilterActive = true;
        adjustmentFragment.updateFilterButton(true);
        adjustmentFragment.dataList.clear();
        ((ArrayList) adjustmentFragment.adapter.items).clear();
        adjustmentFragment.adapter.notifyDataSetChanged();
        adjustmentFragment.page = 1;
        adjustmentFragment.loadAdjustments(adjustmentFragment.searchQuery);
    }
}
