package app.checkin.flow;

import android.app.Dialog;
import android.view.View;

import app.security.DraftViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;

/**
 * Click handler for the draft bottom sheet. Both types first close the sheet if it is showing.
 * Only type 0 then fetches drafts.
 */
public final class DraftDialogClickListener implements View.OnClickListener {
    // Selects which bottom sheet button this listener handles.
    public final int type;
    public final DraftActivity activity;

    public DraftDialogClickListener(final DraftActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View p0) {
        switch (this.type) {
            case 0: {
                final DraftActivity activity = this.activity;
                final Dialog dialog = activity.bottomSheetDialog;
                if (dialog == null) {
                    j7.i_2.k("bottomSheetDialog");
                    throw null;
                }
                // Dismiss runs only while the dialog is showing, so a click after it has closed
                // leaves the dialog alone.
                if (dialog.isShowing()) {
                    final e.x_2 bottomSheetDialog = activity.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        j7.i_2.k("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                }
                final DraftViewModel viewmodelDraft = activity.viewmodelDraft;
                if (viewmodelDraft == null) {
                    j7.i_2.k("viewmodelDraft");
                    throw null;
                }
                // The fetch result is given a DraftDataObserver of type 1, the branch that calls
                // refresh. needsRefresh is set right after that call, without waiting for any
                // result.
                final q7.M_2 fetchDrafts = viewmodelDraft.fetchDrafts();
                final DraftDataObserver observer = new DraftDataObserver(activity, 1);
                ((q7.V_2) fetchDrafts).B(observer);
                activity.needsRefresh = true;
                return;
            }
            default: {
                final DraftActivity activity2 = this.activity;
                final Dialog dialog2 = activity2.bottomSheetDialog;
                if (dialog2 == null) {
                    j7.i_2.k("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    final e.x_2 bottomSheetDialog2 = activity2.bottomSheetDialog;
                    if (bottomSheetDialog2 == null) {
                        j7.i_2.k("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog2.dismiss();
                }
                return;
            }
        }
    }
}
