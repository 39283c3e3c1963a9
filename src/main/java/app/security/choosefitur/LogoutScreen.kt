package app.security.choosefitur

import android.app.Activity
import android.content.ContextWrapper
import app.core.AppHelper
import app.overlay.AppDataHelper
import app.security.DraftViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import session.SessionUser

/**
 * What the logout (logoutConfirmation and its sheet's BottomSheetClickListener) works on: the
 * screen that logs out (it starts the login screen and finishes), its drafts, its confirmation
 * sheet and the session. The feature hub and the profile tab each hand theirs in, so both log out
 * by the same code.
 */
class LogoutScreen(
    @JvmField val screen: Activity,
    @JvmField val viewmodelDraft: DraftViewModel,
    @JvmField val bottomSheetDialog: BottomSheetDialog,
    @JvmField val sessionUserDSO: SessionUser,
    @JvmField val userDSOPreference: AppDataHelper,
) : ContextWrapper(screen) {
    /** The confirmation sheet's views while it is shown. */
    @JvmField
    var appHelper: AppHelper? = null

    fun finish() = screen.finish()
}
