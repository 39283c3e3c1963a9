/*
 * Handles clicks on the image picker's controls, with caseId choosing the action. Case 0 toggles
 * the drawer, cases 1 and 2 both finish multi-selection through onMultiMediaDone, and any other
 * value flips the binding's albumOpened flag. The branches that use the binding throw if it has
 * not been set by the time a click arrives.
 */
package app.dso.task;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import checks.Checks;

import com.gun0912.tedimagepicker.TedImagePickerActivity;

import binding.ImagePickerBinding;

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
            case 0:
                ImagePickerBinding binding = activity.binding;
                if (binding != null) {
                    DrawerLayout drawerLayout = binding.drawerLayout;
                    Checks.checkNotNullValue("drawerLayout", drawerLayout);
                    // A click closes the drawer when it is open and opens it when it is closed;
                    // all three calls use the same edge value, 8388611.
                    if (drawerLayout.isDrawerOpen(8388611)) {
                        drawerLayout.closeDrawer(8388611);
                        return;
                    } else {
                        if (!drawerLayout.isDrawerOpen(8388611)) {
                            drawerLayout.openDrawer(8388611);
                            return;
                        }
                        return;
                    }
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 1:
                activity.onMultiMediaDone();
                return;
            case 2:
                activity.onMultiMediaDone();
                return;
            default:
                ImagePickerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    // Each click sets the flag to its inverse, so false becomes true and the next
                    // click turns it back to false.
                    binding2.setAlbumOpened(!binding2.albumOpened);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
