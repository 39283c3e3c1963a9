/*
 * Writes the option picked in a GetRequest picker into the check-in screen: mode 0 reads items as
 * Sectors and fills sectorText and sectorId, and any other mode reads them as Buildings and fills
 * buildingText and buildingId.
 */
package app.checkin.flow;

import util.StringUtils;

import databinding.CheckinBinding;
import app.form.OnSelectListener;
import app.model2.Building;
import app.model2.LabelInfo;
import app.model2.Sector;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * items must be the list the picker's options were built from, in the same order, so position
 * indexes the matching element; a position out of range throws IndexOutOfBoundsException.
 */
public final class LocationPickListener implements OnSelectListener {
    public final int mode;
    public final ArrayList items;
    public final CheckinActivity activity;

    public LocationPickListener(ArrayList items, CheckinActivity activity, int mode) {
        this.mode = mode;
        this.items = items;
        this.activity = activity;
    }
    @Override
    public final void onSelected(int position) {
        CheckinActivity activity = this.activity;
        ArrayList what = this.items;
        switch(mode) {
            case 0:
                String sectorOptionName;
                // Rebuilds the same "name, witel" label the picker showed, so the text field
                // matches the option that was tapped.
                if (((Sector)what.get(position)).witel != null) {
                    String sectorName = ((Sector)what.get(position)).name;
                    LabelInfo witel = ((Sector)what.get(position)).witel;
                    sectorOptionName = StringUtils.concat(sectorName, ", ", witel != null ? witel.name : null);
                } else {
                    sectorOptionName = String.valueOf(((Sector)what.get(position)).name);
                }

                Integer sectorOptionId = ((Sector)what.get(position)).id;
                CheckinBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sectorText.setText(sectorOptionName);
                activity.sectorId = sectorOptionId;
                return;
            default:
                // Reuses the sector-named locals for the building's name and id.
                sectorOptionName = ((Building)what.get(position)).name;
                sectorOptionId = ((Building)what.get(position)).id;
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.buildingText.setText(sectorOptionName);
                activity.buildingId = sectorOptionId;
        }
    }
}
