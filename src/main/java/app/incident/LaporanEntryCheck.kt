/*
 * Opens AddLaporanActivity with request code 207 only when no drafts are stored; any draft at all
 * shows the fragment's draft dialog labelled "laporan" instead.
 */
package app.incident

import android.content.Intent
import app.draft.Draft
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity

suspend fun laporanEntryCheck(owner: IncidentFragment) {
    val draftViewModel = owner.viewmodelDraft
    val draftDao = draftViewModel.drafts
    val drafts: List<Draft> = draftDao.getAllDrafts()

    if (drafts.isNotEmpty()) {
        IncidentFragment.showDraftDialog(owner, "laporan")
    } else {
        owner.startActivityForResult(
            Intent(owner.requireContext(), AddLaporanActivity::class.java),
            207
        )
    }
}
