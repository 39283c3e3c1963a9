/*
 * Logs the user out from either the feature hub or the profile tab by wrapping the screen in a
 * LogoutScreen and running one shared routine. The routine reads all drafts first. If any exist,
 * it fills the confirm sheet's texts and hands the "Ya" and "Batal" buttons to
 * BottomSheetClickListener with tags 0 and 1, leaving the outcome to those listeners. With no
 * drafts, it resets the session, saves it, deletes drafts and opens LoginActivity in a fresh task.
 */
package app.security.choosefitur

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppHelper
import app.incident.ProfileFragment
import app.overlay.AppDataHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity

suspend fun logoutConfirmation(activity: LogoutScreen) {
    // The emptiness of this list alone chooses between asking first and logging out at once.
    val drafts = activity.viewmodelDraft.repository.getAllDrafts()

    // Pending drafts: ask before logging out, otherwise clear the session right away
    if (drafts.isNotEmpty()) {
        // Stored on the LogoutScreen, and every later line reads it through !!, so it must be set
        // here before any of them run.
        activity.appHelper = AppHelper.inflateConfirmDialog(LayoutInflater.from(activity))
        // The inflated root must be a ConstraintLayout, or this cast throws before the sheet is
        // shown.
        activity.bottomSheetDialog.setContentView(activity.appHelper!!.first as ConstraintLayout)

        (activity.appHelper!!.context as TextView).text = "Konfirmasi"
        (activity.appHelper!!.queue as TextView).text =
            "Apakah Anda yakin ingin logout dan menghapus semua draft yang ada?"
        (activity.appHelper!!.second as AppCompatButton).text = "Batal"

        (activity.appHelper!!.store as AppCompatButton).text = "Ya"

        activity.bottomSheetDialog.show()

        (activity.appHelper!!.store as AppCompatButton).setOnClickListener(
            BottomSheetClickListener(
                activity, 0
            )
        )

        (activity.appHelper!!.second as AppCompatButton).setOnClickListener(
            BottomSheetClickListener(
                activity, 1
            )
        )
    } else {
        // Every session field is reset to false, null, zero or an empty string on the in-memory
        // object; nothing is stored until saveUser below.
        activity.sessionUserDSO.isLogin = false
        activity.sessionUserDSO.isLoggedIn = false
        activity.sessionUserDSO.token = null
        activity.sessionUserDSO.userId = 0
        activity.sessionUserDSO.sessionStart = 0
        activity.sessionUserDSO.sessionEnd = 0
        activity.sessionUserDSO.lastSync = 0
        activity.sessionUserDSO.name = ""
        activity.sessionUserDSO.email = ""
        activity.sessionUserDSO.isVerified = false
        // Must run after all the resets above, so the saved copy holds every cleared value.
        activity.userDSOPreference.saveUser(activity.sessionUserDSO)

        // Reads the stored user back, so the log shows what was actually persisted rather than the
        // in-memory object.
        Log.d("session isLogin DSO ", activity.userDSOPreference.loadUser().isLogin.toString())

        // Runs without asking, because the draft list read at the start was empty.
        activity.viewmodelDraft.deleteAllDrafts()

        val intent = Intent(activity, LoginActivity::class.java)
        // Assigning flags replaces any set earlier. CLEAR_TASK works only together with NEW_TASK,
        // and the pair starts the login screen in a fresh task with the old back stack removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        // Closes the wrapped activity as well, so nothing from the logged-out screen stays open.
        activity.finish()
    }
}

/** The feature hub's logout button: the hub logs out. */
suspend fun logoutConfirmation(activity: ChooseFiturActivity) = logoutConfirmation(
    LogoutScreen(
        activity, activity.viewmodelDraft, activity.bottomSheetDialog, activity.sessionUser, activity.appDataHelper
    )
)

/** The profile tab's logout button: its home screen logs out as the hub does, with a sheet of its own. */
suspend fun logoutConfirmation(fragment: ProfileFragment) = logoutConfirmation(
    LogoutScreen(
        fragment.requireActivity(), fragment.draftViewModel!!, BottomSheetDialog(fragment.requireActivity()),
        fragment.sessionUser!!, AppDataHelper(fragment.requireActivity())
    )
)

// The session's login flag and display name under the names this function writes them by.
private var session.SessionUser.isLoggedIn: Boolean
    get() = isLogin
    set(value) {
        // Writes straight through to isLogin, so setting isLoggedIn and isLogin is one and the
        // same field.
        isLogin = value
    }
private var session.SessionUser.name: String?
    get() = displayName
    set(value) {
        // Writes straight through to displayName, which is what saveUser persists as the name.
        displayName = value
    }
