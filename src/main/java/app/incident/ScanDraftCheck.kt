package app.incident

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppHelper
import app.draft.Draft
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity

/**
 * Any stored draft shows a bottom sheet with two choices: open the draft list or scan anyway. With
 * no drafts the scanner opens straight away. Both scan paths use request code 207.
 */
suspend fun scanDraftCheck(owner: DashboardFragment) {
    val draftViewModel = owner.draftViewModel
    val draftDao = draftViewModel.drafts
    val drafts: List<Draft> = draftDao.getAllDrafts()

    if (drafts.isNotEmpty()) {
        // The inflated helper is kept on the owner so the click listeners below can still reach
        // its views.
        owner.handle = AppHelper.inflateConfirmDialog(LayoutInflater.from(owner.requireContext()))
        val root = owner.handle!!.first as ConstraintLayout
        owner.bottomSheetDialog.setContentView(root)
        (owner.handle!!.context as TextView).text = "Draft"
        (owner.handle!!.queue as TextView).text = "Masih ada data yang belum dikirim di dalam draft, buka draft?"
        (owner.handle!!.second as AppCompatButton).text = "Scan QR"
        (owner.handle!!.store as AppCompatButton).text = "Buka Draft"
        owner.bottomSheetDialog.show()

        (owner.handle!!.store as AppCompatButton).setOnClickListener {
            openDraftList(owner)
        }

        (owner.handle!!.second as AppCompatButton).setOnClickListener {
            owner.startActivityForResult(Intent(owner.requireContext(), CheckBarcodeActivity::class.java), 207)
        }
    } else {
        // langsung buka activity barcode
        owner.startActivityForResult(Intent(owner.requireContext(), CheckBarcodeActivity::class.java), 207)
    }
}

/** Opens the draft list; its result (356) comes back to the checkpoint tab. */
fun openDraftList(owner: DashboardFragment) {
    owner.bottomSheetDialog.dismiss()
    owner.startActivityForResult(Intent(owner.requireContext(), DraftActivity::class.java), 356)
}
