/*
 * Handles taps for a SecurityTourFragment, with the action code fixed at construction choosing
 * what a tap does: action 0 opens StartActivity for a result, and any other value only closes the
 * fragment's bottom sheet dialog. The fragment's fields are read when the tap happens, not when
 * the listener is built, so the values used are the ones the fragment holds at that moment.
 */
package app.incident;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

import checks.Checks;
import toast.ToastHelper;

public final class ProfileActionListener implements View.OnClickListener {
    public final int action;
    public final SecurityTourFragment fragment;

    public ProfileActionListener(SecurityTourFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SecurityTourFragment securityTourFragment = this.fragment;
        switch (action) {
            case 0: {
                Intent intent = new Intent(securityTourFragment.requireActivity(), (Class<?>) StartActivity.class);
                intent.putExtra("extra_data_profil", securityTourFragment.profileData);
                String tourDate = securityTourFragment.tourDate;
                // tourDate stays null until the fragment has loaded it; a tap before then only
                // shows a toast asking the user to wait and starts nothing.
                if (tourDate != null) {
                    intent.putExtra("extra_data_profil_datetour", tourDate);
                    // The result returns to the fragment under request code 206, the same code
                    // ShiftActionListener uses when it opens StartActivity.
                    securityTourFragment.startActivityForResult(intent, 206);
                    return;
                } else {
                    ToastHelper.make(1, securityTourFragment.requireActivity(), "Masih memuat data, silahkan tunggu beberapa saat lagi").show();
                    return;
                }
            }
            default: {
                Dialog dialog = securityTourFragment.bottomSheetDialog;
                // If the fragment never assigned its bottom sheet dialog, the tap ends in an
                // exception rather than being ignored.
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                // Dismissing only when the sheet is showing means a tap on a sheet that is already
                // closed does nothing.
                if (dialog.isShowing()) {
                    Dialog shownDialog = securityTourFragment.bottomSheetDialog;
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
