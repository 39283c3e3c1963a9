package app.security.choosefitur;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Buttons of the logout confirmation sheet (shown when drafts exist; the feature hub's or the
 * profile tab's): kind 0 ("Ya") deletes every draft and runs the logout again, which with no draft
 * left clears the session and opens the login screen as a new task; kind 1 ("Batal") closes the sheet.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final LogoutScreen activity;
    public final int kind;

    public BottomSheetClickListener(LogoutScreen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.bottomSheetDialog.dismiss();
        if (kind != 0) {
            return;
        }
        activity.viewmodelDraft.deleteAllDrafts();
        BuildersKt.launch(ViewModelKt.getViewModelScope(activity.viewmodelDraft), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LogoutConfirmationKt.logoutConfirmation(activity, continuation));
    }
}
