/*
 * Turns a tap on the sheet's button into the start of a report form. The fragment's sheet is
 * dismissed first, then the menu text is mapped to one activity class, which is launched for a
 * result. The fragment then gets request code 207 back when that form finishes.
 */
package click;

import android.content.Intent;
import android.view.View;

import app.incident.IncidentFragment;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

/**
 * "Buka Menu" on the incident tab's draft warning sheet (kind 3): closes the sheet and opens the
 * report form named by menu ("incident", "laporan", "vandalisme", "bencana alam") with request
 * code 207.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final IncidentFragment fragment;
    public final int kind;
    public final String menu;

    public ActionClickListener(IncidentFragment fragment, int kind, String menu) {
        this.fragment = fragment;
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        fragment.bottomSheetDialog.dismiss();
        Class<?> screen;
        // String.valueOf turns a null menu into "null", so a null menu matches no case and reaches
        // the default instead of throwing in the string switch.
        switch (String.valueOf(menu)) {
            case "laporan":
                screen = AddLaporanActivity.class;
                break;
            case "vandalisme":
                screen = AddVandalismeActivity.class;
                break;
            case "bencana alam":
                screen = AddBencanaAlamActivity.class;
                break;
            // Any text other than the three named ones, "incident" included, opens the incident
            // form.
            default:
                screen = AddIncidentActivity.class;
                break;
        }
        // requireContext throws if the fragment is no longer attached, so this tap must come while
        // the fragment is still on screen.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), screen), 207);
    }
}
