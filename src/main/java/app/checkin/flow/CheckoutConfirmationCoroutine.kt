@file:JvmName("CheckoutConfirmationCoroutine")

package app.checkin.flow

import android.widget.TextView
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity

suspend fun StartActivity.checkoutConfirmation() {
	// Check-out clears all drafts, so the prompt warns about that only when drafts exist.
	if (viewmodelDraft.repository.getDrafts().isNotEmpty()) {
		(dialogBinding!!.queue as TextView).text = "Apakah Anda yakin ingin melakukan Check-out dan menghapus semua draft yang ada?"
	} else {
		(dialogBinding!!.queue as TextView).text = "Apakah Anda yakin ingin melakukan Check-out?"
	}
}
