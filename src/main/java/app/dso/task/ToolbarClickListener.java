package app.dso.task;

import android.support.v4.media.session.a_2;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import checks.Checks;

import gun0912.tedimagepicker.TedImagePickerActivity;

import pickerbinding.PickerBinding;

/**
 * Click handler for the picker screen. caseId selects the action, and every case except 1 and 2
 * needs the binding to be initialized.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int caseId;
    public final TedImagePickerActivity activity;

    public ToolbarClickListener(TedImagePickerActivity tedImagePickerActivity, int i) {
        this.caseId = i;
        this.activity = tedImagePickerActivity;
    }

    @Override
    public final void onClick(View view) {
        TedImagePickerActivity activity = this.activity;
        switch (this.caseId) {
            // Toggles on a_2.r(drawerLayout). When it is true, a_2.d is applied. Otherwise the
            // drawer view for the fixed gravity is passed to n, and a layout with no such view
            // throws IllegalArgumentException.
            case 0:
                PickerBinding binding = activity.I;
                if (binding != null) {
                    DrawerLayout drawerLayout = binding.drawerLayout;
                    Checks.checkNotNullValue("drawerLayout", drawerLayout);
                    if (a_2.r(drawerLayout)) {
                        a_2.d(drawerLayout);
                        return;
                    } else {
                        if (!a_2.r(drawerLayout)) {
                            View drawerView = drawerLayout.d(8388611);
                            if (drawerView != null) {
                                drawerLayout.n(drawerView);
                                return;
                            }
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
                        }
                        return;
                    }
                }
                Checks.throwUninitialized("binding");
                throw null;
            // Cases 1 and 2 both run activity.A().
            case 1:
                int i = TedImagePickerActivity.P;
                activity.A();
                return;
            case 2:
                int j = TedImagePickerActivity.P;
                activity.A();
                return;
            default:
                // Flips albumOpened on each click.
                PickerBinding binding2 = activity.I;
                if (binding2 != null) {
                    binding2.setAlbumOpened(!binding2.albumOpened);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
