/*
 * Applies a picker choice on the report screen: the selected index reads the list the picker
 * labels were built from, shows the item's name in its field and stores its id on
 * AddLaporanActivity, where the submit click reads reportTypeId and buildingId.
 */
package app.checkin.flow;

import android.widget.TextView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;

import databinding.AddLaporanBinding;
import app.form.OnSelectListener;
import app.model2.Building;
import app.report.ReportType;

import java.util.ArrayList;

/**
 * Picker selection of AddLaporanActivity: copies the picked item's name into
 * its field and its id into the activity's selection (kind 0: report type,
 * otherwise building).
 */
public final class ItemPickerListener implements OnSelectListener {

    /**
     * 0 treats items as report types; any other value treats them as buildings.
     */
    public final int kind;
    /**
     * Must be the list the picker labels came from, in the same order, so index i names the same
     * item.
     */
    public final ArrayList items;
    public final AddLaporanActivity activity;

    public ItemPickerListener(ArrayList items, AddLaporanActivity activity, int kind) {
        this.kind = kind;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void onSelected(int i) {
        AddLaporanActivity addLaporanActivity = activity;
        ArrayList items = this.items;
        switch (kind) {
            case 0: {
                String name = ((ReportType) items.get(i)).name;
                Integer typeId = ((ReportType) items.get(i)).id;
                AddLaporanBinding addLaporanBinding2 = addLaporanActivity.binding;
                ((TextView) addLaporanBinding2.typeText).setText(name);
                addLaporanActivity.reportTypeId = typeId;
                return;
            }
            default: {
                String name = ((Building) items.get(i)).name;
                Integer buildingId = ((Building) items.get(i)).id;
                AddLaporanBinding addLaporanBinding3 = addLaporanActivity.binding;
                ((TextView) addLaporanBinding3.buildingText).setText(name);
                addLaporanActivity.buildingId = buildingId;
                return;
            }
        }
    }
}
