/*
 * Handles a choice in one of the add-vandalism form's dropdowns: the position indexes the list
 * given at construction, and kind says what that list holds. Kind 0 treats it as buildings, kind 1
 * as sectors and any other kind as incident types. Each case writes a display name into the
 * matching input field and stores the item's id on the activity as the current selection. The list
 * must hold the type that kind implies, or the cast fails, and the position must be within the
 * list.
 */
package app.checkin.flow;

import app.form.OnSelectListener;
import app.model.IncidentType;
import app.model2.Building;
import app.model2.LabelInfo;
import app.model2.Sector;

import databinding.AddVandalismeBinding;

import checks.Checks;
import util.StringUtils;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import java.util.ArrayList;

public final class DropdownSelectListener implements OnSelectListener {
    public final AddVandalismeActivity activity;
    public final ArrayList items;
    /**
     * 0 means buildings, 1 means sectors, and every other value means incident types.
     */
    public final int kind;

    public DropdownSelectListener(ArrayList list, AddVandalismeActivity addVandalismeActivity, int i) {
        this.kind = i;
        this.items = list;
        this.activity = addVandalismeActivity;
    }

    @Override
    public final void onSelected(int i) {
        AddVandalismeActivity activity = this.activity;
        ArrayList items = this.items;
        switch (this.kind) {
            case 0: {
                String text;
                // A building with a label is shown as name plus label name; for example, name
                // "Tower A" with label "North" gives "Tower A, North". Without a label only the
                // name is shown, and a null name appears as "null".
                if (((Building) items.get(i)).label != null) {
                    String name = ((Building) items.get(i)).name;
                    LabelInfo label = ((Building) items.get(i)).label;
                    text = StringUtils.concat(name, ", ", label != null ? label.name : null);
                } else {
                    text = String.valueOf(((Building) items.get(i)).name);
                }
                Integer id = ((Building) items.get(i)).id;
                AddVandalismeBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                binding.buildingInput.setText(text);
                // The id may be null, and storing it still replaces any earlier building
                // selection.
                activity.selectedBuildingId = id;
                return;
            }
            case 1: {
                String name = ((Sector) items.get(i)).name;
                Integer id = ((Sector) items.get(i)).id;
                AddVandalismeBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                binding.sectorInput.setText(name);
                // The sector's id replaces the earlier selection, even when it is null.
                activity.selectedSectorId = id;
                return;
            }
            default: {
                String name = ((IncidentType) items.get(i)).name;
                Integer id = ((IncidentType) items.get(i)).id;
                AddVandalismeBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                binding.incidentTypeInput.setText(name);
                // The incident type's id replaces the earlier selection in the same way, even when
                // it is null.
                activity.selectedIncidentTypeId = id;
                return;
            }
        }
    }
}
