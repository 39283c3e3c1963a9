package app.checkin.flow

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity

suspend fun StartActivity.checkoutConfirmation() {
	// Check-out clears all drafts, so the prompt warns about that only when drafts exist.
	if (viewmodelDraft.repository.getDrafts().isNotEmpty()) {
		dialogHelper!!.tv2.text = "Apakah Anda yakin ingin melakukan Check-out dan menghapus semua draft yang ada?"
	} else {
		dialogHelper!!.tv2.text = "Apakah Anda yakin ingin melakukan Check-out?"
	}
}
