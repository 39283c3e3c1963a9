package app.security.choosefitur;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.incident.IncidentFragment;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

/**
 * Click handler picked by kind. 1: the button of the "time has changed" dialog (SECHomeActivity)
 * opens the date and time settings so automatic time can be switched back on. 2: the cancel
 * button of IncidentFragment's draft sheet closes the sheet. 3: the add tile of a report form's
 * photo list runs the adapter's selector (opens the image picker).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((SECHomeActivity) target).startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                return;
            case 2: {
                Dialog sheet = ((IncidentFragment) target).bottomSheetDialog;
                if (sheet != null) {
                    sheet.dismiss();
                }
                return;
            }
            case 3:
                ((kotlin.jvm.functions.Function0) ((app.adapter.ImageAdapter) target).selector).invoke();
                return;
            default:
                return;
        }
    }
}
