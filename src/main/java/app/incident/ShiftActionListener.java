/*
 * Dispatches taps on a DashboardFragment's controls by an action code fixed at construction. Codes
 * 0 and 1 first close the fragment's bottom sheet dialog if it is open, then start DraftActivity
 * or CheckBarcodeActivity for a result. Code 2 starts StartActivity with the fragment's
 * dataResponse and leaves the dialog alone. Any other code, such as the 3 that ShiftHandler
 * attaches to its shift-information button, only closes the dialog. Each started activity reports
 * back to the fragment under the request code passed with it here.
 */
package app.incident;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import checks.Checks;

public final class ShiftActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes above 2 all share the dismiss-only default.
     */
    public final int action;
    public final DashboardFragment fragment;

    public ShiftActionListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.fragment;
        switch (action) {
            case 0: {
                Dialog dialog = dashboardFragment.bottomSheetDialog;
                // Every branch that touches the dialog needs bottomSheetDialog to be assigned;
                // when it is null the branch ends in a throw and no activity is started.
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                // Closing the sheet first means it does not stay open behind the activity that is
                // started next.
                if (dialog.isShowing()) {
                    Dialog shownDialog = dashboardFragment.bottomSheetDialog;
                    if (shownDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                dashboardFragment.startActivityForResult(new Intent(dashboardFragment.requireActivity(), (Class<?>) DraftActivity.class), 356);
                return;
            }
            case 1: {
                Dialog dialog = dashboardFragment.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    Dialog shownDialog = dashboardFragment.bottomSheetDialog;
                    if (shownDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                dashboardFragment.startActivityForResult(new Intent(dashboardFragment.requireActivity(), (Class<?>) CheckBarcodeActivity.class), 207);
                return;
            }
            case 2: {
                // Uses the same extra key and request code 206 as ProfileActionListener, but sends
                // no tour date extra.
                Intent intent = new Intent(dashboardFragment.requireActivity(), (Class<?>) StartActivity.class);
                intent.putExtra("extra_data_profil", dashboardFragment.dataResponse);
                dashboardFragment.startActivityForResult(intent, 206);
                return;
            }
            default: {
                // This is the close button of the shift-information sheet built in ShiftHandler:
                // it dismisses the sheet if it is showing and does nothing else.
                Dialog dialog = dashboardFragment.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    Dialog shownDialog = dashboardFragment.bottomSheetDialog;
                    if (shownDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
