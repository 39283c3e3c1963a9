@file:JvmName("CheckoutConfirmationCoroutine")

package app.checkin.flow

import android.widget.TextView
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity

suspend fun StartActivity.checkoutConfirmation() {
	// Check-out clears all drafts, so the prompt warns about that only when drafts exist.
	if (viewmodelDraft.repository.getDrafts().isNotEmpty()) {
		dialogHelper!!.tv2.text = "Apakah Anda yakin ingin melakukan Check-out dan menghapus semua draft yang ada?"
	} else {
		dialogHelper!!.tv2.text = "Apakah Anda yakin ingin melakukan Check-out?"
	}
}

// The confirmation sheet helper and its message text, under the names this function reads them by.
private val StartActivity.dialogHelper get() = dialogBinding
private val app.core.AppHelper.tv2 get() = queue as TextView
