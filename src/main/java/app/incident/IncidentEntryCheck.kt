/*
 * Opens AddIncidentActivity with request code 207 only when no drafts are stored; any draft at all
 * shows the fragment's draft dialog labelled "incident" instead.
 */
package app.incident

import android.content.Intent
import app.draft.Draft
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity

suspend fun incidentEntryCheck(owner: IncidentFragment) {
    val draftViewModel = owner.viewmodelDraft
    val draftDao = draftViewModel.drafts
    val drafts: List<Draft> = draftDao.getAllDrafts()

    if (drafts.isNotEmpty()) {
        IncidentFragment.showDraftDialog(owner, "incident")
    } else {
        owner.startActivityForResult(
            Intent(owner.requireContext(), AddIncidentActivity::class.java),
            207
        )
    }
}
