/*
 * Writes the item picked in a selection dialog back into AddIncidentActivity. The picked entry's
 * display text goes to the matching text view, and its id goes to the activity field that the
 * incident submit later reads. The list given here must be the one the dialog labels were built
 * from, in the same order, because the dialog reports only an index.
 */
package app.checkin.flow;

import util.StringUtils;

import checks.Checks;

import databinding.AddIncidentBinding;
import app.form.OnSelectListener;
import app.model.IncidentType;
import app.model2.Building;
import app.model2.LabelInfo;
import app.model2.Sector;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;

import java.util.ArrayList;

/**
 * Applies a pick from a selection dialog: kind 0 building, 1 sector, otherwise incident type.
 */
public final class SpinnerSelectionListener implements OnSelectListener {
    /**
     * Also decides how entries of items are cast: Building for 0, Sector for 1, IncidentType
     * otherwise; a list of another type fails with ClassCastException on the first pick.
     */
    public final int kind;
    /**
     * The source list handed over by IncidentResultCallback; it is only read by index, never
     * modified.
     */
    public final ArrayList items;
    public final AddIncidentActivity activity;

    public SpinnerSelectionListener(ArrayList arrayList, AddIncidentActivity addIncidentActivity, int i) {
        this.kind = i;
        this.items = arrayList;
        this.activity = addIncidentActivity;
    }

    /**
     * i must be a valid index into items, otherwise get throws IndexOutOfBoundsException.
     */
    @Override // app.form.OnSelectListener
    public final void onSelected(int i) {
        AddIncidentActivity addIncidentActivity = this.activity;
        ArrayList dataBuilding = this.items;
        switch (this.kind) {
            case 0:
                int i2 = AddIncidentActivity.ZERO;
                String str = ((Building) dataBuilding.get(i)).name;
                Integer num = ((Building) dataBuilding.get(i)).id;
                AddIncidentBinding addIncidentBinding = addIncidentActivity.binding;
                if (addIncidentBinding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addIncidentBinding.tvBuilding.setText(str);
                // Sent as building_id on submit; a null id leaves that key out.
                addIncidentActivity.lastIntegerValue = num;
                break;
            case 1:
                int i3 = AddIncidentActivity.ZERO;
                String str2;
                // Builds the same label the sector dialog showed, for example "A, B" for sector A
                // in witel B, so the text view matches the picked row.
                if (((Sector) dataBuilding.get(i)).witel != null) {
                    String name = ((Sector) dataBuilding.get(i)).name;
                    LabelInfo witel = ((Sector) dataBuilding.get(i)).witel;
                    str2 = StringUtils.concat(name, ", ", witel != null ? witel.name : null);
                } else {
                    str2 = String.valueOf(((Sector) dataBuilding.get(i)).name);
                }
                Integer num2 = ((Sector) dataBuilding.get(i)).id;
                AddIncidentBinding addIncidentBinding2 = addIncidentActivity.binding;
                if (addIncidentBinding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addIncidentBinding2.tvSector.setText(str2);
                // Sent as sector_id on submit; a null id leaves that key out.
                addIncidentActivity.secondaryInteger = num2;
                break;
            default:
                int i4 = AddIncidentActivity.ZERO;
                String str3 = ((IncidentType) dataBuilding.get(i)).name;
                Integer num3 = ((IncidentType) dataBuilding.get(i)).id;
                AddIncidentBinding addIncidentBinding3 = addIncidentActivity.binding;
                if (addIncidentBinding3 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addIncidentBinding3.tvIncidentType.setText(str3);
                // IncidentClickListener reads this on submit, and its checkNotNull passes once a
                // pick stores a non-null id.
                addIncidentActivity.tertiaryInteger = num3;
                break;
        }
    }
}
