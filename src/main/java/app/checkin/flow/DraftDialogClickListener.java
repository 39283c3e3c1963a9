/*
 * Handles the two buttons of DraftActivity's bottom sheet. Both first dismiss the sheet if it is
 * still showing. Type 0 then calls fetchDrafts on the draft view model and subscribes a
 * DraftDataObserver of type 1, so a refresh follows either completion or error. It also sets the
 * activity's needsRefresh flag.
 */
package app.checkin.flow;

import io.reactivex.Completable;

import androidx.appcompat.app.AppCompatDialog;

import checks.Checks;

import android.app.Dialog;
import android.view.View;

import app.security.DraftViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;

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
                    Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                // Dismiss runs only while the sheet is showing, so a click that arrives after it
                // closed leaves the dialog alone.
                if (dialog.isShowing()) {
                    final AppCompatDialog bottomSheetDialog = activity.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                }
                final DraftViewModel viewmodelDraft = activity.viewmodelDraft;
                if (viewmodelDraft == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                final Completable fetchDrafts = viewmodelDraft.fetchDrafts();
                final DraftDataObserver observer = new DraftDataObserver(activity, 1);
                // Completion calls the observer with null, and an error passes the Throwable. Type
                // 1 ignores its argument, so both paths end in viewmodelDraft.refresh().
                fetchDrafts.subscribe(() -> observer.invoke(null), observer::invoke);
                // needsRefresh is set as soon as subscribe returns, regardless of how fetchDrafts
                // ends.
                activity.needsRefresh = true;
                return;
            }
            default: {
                // Any other type only closes the sheet and leaves the drafts and needsRefresh
                // untouched.
                final DraftActivity activity2 = this.activity;
                final Dialog dialog2 = activity2.bottomSheetDialog;
                if (dialog2 == null) {
                    Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    final AppCompatDialog bottomSheetDialog2 = activity2.bottomSheetDialog;
                    if (bottomSheetDialog2 == null) {
                        Checks.throwUninitializedPropertyAccessException("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog2.dismiss();
                }
                return;
            }
        }
    }
}
