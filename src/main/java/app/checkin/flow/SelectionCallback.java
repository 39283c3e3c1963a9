/*
 * Writes a picker choice back into AddBencanaAlamActivity. Given the picked index, it reads the
 * entry at that index in the list the picker labels were built from and shows its label in the
 * matching form field. It also stores the entry's id on the activity. Type 0 serves incident
 * types, 1 buildings, and any other value sectors, matching the three pickers
 * AddBencanaAlamCallback opens. The index is used directly, so the list must keep the order of the
 * labels shown.
 */
package app.checkin.flow;

import util.StringUtils;

import checks.Checks;

import app.form.OnSelectListener;
import app.model.IncidentType;
import app.model2.Building;
import app.model2.LabelInfo;
import app.model2.Sector;
import databinding.ActivityAddBencanaBinding;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;

import java.util.ArrayList;

public final class SelectionCallback implements OnSelectListener {
    // Selects which picker (type, building or sector) this listener serves.
    public final int type;
    /**
     * This is the same list the picker's labels came from, read by index in onSelected.
     */
    public final ArrayList list;
    public final AddBencanaAlamActivity activity;

    public SelectionCallback(final ArrayList list, final AddBencanaAlamActivity activity, final int type) {
        this.type = type;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public final void onSelected(final int n) {
        final AddBencanaAlamActivity activity = this.activity;
        final ArrayList list = this.list;
        switch (this.type) {
            case 0: {
                final int defaultFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                final String name = ((IncidentType) list.get(n)).name;
                // The id is an Integer stored as is, so a null id leaves selectedTypeId null.
                final Integer id = ((IncidentType) list.get(n)).id;
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.typeText.setText(name);
                activity.selectedTypeId = id;
                return;
            }
            case 1: {
                final int defaultFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                final String name = ((Building) list.get(n)).name;
                final Integer id = ((Building) list.get(n)).id;
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.buildingText.setText(name);
                activity.selectedBuildingId = id;
                return;
            }
            default: {
                final int defaultFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                final String label;
                // The sector label has the same shape as its picker entry: "name, witelName" when
                // a witel is set, else the name alone. String.valueOf turns a null name into
                // "null".
                if (((Sector) list.get(n)).witel != null) {
                    final String name = ((Sector) list.get(n)).name;
                    final LabelInfo witel = ((Sector) list.get(n)).witel;
                    label = StringUtils.concat(name, ", ", witel != null ? witel.name : null);
                } else {
                    label = String.valueOf(((Sector) list.get(n)).name);
                }
                final Integer id = ((Sector) list.get(n)).id;
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sectorText.setText(label);
                // Only the id is kept on the activity; the label lives only in sectorText.
                activity.selectedSectorId = id;
                return;
            }
        }
    }
}
