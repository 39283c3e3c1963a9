/*
 * Decides between a draft prompt and direct QR scanning for DashboardFragment, which is imported
 * here as ScanFragment. With no stored drafts, CheckBarcodeActivity starts at once with request
 * code 207. Otherwise a bottom sheet from AppHelper.inflateSecondLayout offers either that same
 * scan or the draft list through openDraftList. The sheet helper is stored on the fragment through
 * pendingHelper, so it outlives this call.
 */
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
import app.incident.DashboardFragment as ScanFragment

suspend fun scanDraftCheck(owner: ScanFragment) {
    val draftViewModel = owner.viewmodelDraft
    val draftDao = draftViewModel.drafts
    val drafts: List<Draft> = draftDao.getAllDrafts()

    if (drafts.isNotEmpty()) {
        // Each call inflates a new helper and replaces the one held before. Its views are then
        // cast to set the sheet's title, message and button labels.
        owner.pendingHelper = AppHelper.inflateSecondLayout(LayoutInflater.from(owner.requireContext()))
        val root = owner.pendingHelper!!.first as ConstraintLayout
        owner.bottomSheetDialog.setContentView(root)
        (owner.pendingHelper!!.context as TextView).text = "Draft"
        (owner.pendingHelper!!.queue as TextView).text = "Masih ada data yang belum dikirim di dalam draft, buka draft?"
        (owner.pendingHelper!!.second as AppCompatButton).text = "Scan QR"
        (owner.pendingHelper!!.store as AppCompatButton).text = "Buka Draft"
        owner.bottomSheetDialog.show()

        (owner.pendingHelper!!.store as AppCompatButton).setOnClickListener {
            openDraftList(owner)
        }

        (owner.pendingHelper!!.second as AppCompatButton).setOnClickListener {
            owner.startActivityForResult(Intent(owner.requireContext(), CheckBarcodeActivity::class.java), 207)
        }
    } else {
        // langsung buka activity barcode
        owner.startActivityForResult(Intent(owner.requireContext(), CheckBarcodeActivity::class.java), 207)
    }
}

/** Opens the draft list; its result (356) comes back to the checkpoint tab. */
fun openDraftList(owner: ScanFragment) {
    // The sheet is dismissed first so it does not stay open over the draft list.
    owner.bottomSheetDialog.dismiss()
    owner.startActivityForResult(Intent(owner.requireContext(), DraftActivity::class.java), 356)
}

// The tab's draft view model and sheet helper, under the names this file reads them by.
private val ScanFragment.viewmodelDraft get() = draftViewModel
/**
 * An extension property cannot hold state, so pendingHelper reads and writes the fragment's
 * handle.
 */
private var ScanFragment.pendingHelper: AppHelper?
    get() = handle
    set(value) {
        handle = value
    }
