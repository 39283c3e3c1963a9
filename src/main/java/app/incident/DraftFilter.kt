/*
 * Picks out the stored drafts that already appear among the fragment's incidents, gives that
 * subset to the draft view model, and reports the outcome in a toast. Each draft is compared
 * against the incidents in order until one matches. Which fields must agree depends on the session
 * user's role and the incident's event type name. The save is launched in viewModelScope, so
 * draftFilter returns before it finishes.
 */
package app.incident

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.draft.Draft
import app.model.ItemIncident
import kotlinx.coroutines.launch

suspend fun draftFilter(owner: IncidentFragment) {
    val draftViewModel = owner.viewmodelDraft
    val drafts = draftViewModel.drafts.getAllDrafts()
    val incidents = owner.incidents

    val filteredDrafts = mutableListOf<Draft>()

    // When the incident list is empty every draft is skipped, so filteredDrafts stays empty and
    // that empty list is still saved.
    for (draft in drafts) {
        if (incidents?.isEmpty() == true) continue
        for (incident in incidents!! as ArrayList<ItemIncident>) {
            // Every branch compares notes, longitude and latitude with ==, so they must be exactly
            // equal, and two nulls count as equal; the other fields checked depend on the role.
            val isMatch = when (owner.sessionUser.role) {
                "security-indoor", "kapok-indoor" -> {
                    val eventName = incident.eventType?.name
                    // An incident whose eventType or name is null falls through to the
                    // incident-name branch.
                    if (eventName == "CHECKPOINT SCAN") {
                        incident.checkpoint?.name == draft.namaCheckpoint &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    } else if (eventName == "REGULAR REPORT") {
                        incident.regularReportName == draft.namaLaporan &&
                                incident.buildingNameEvent == draft.namaBuilding &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    } else {
                        incident.incidentName == draft.namaIncident &&
                                incident.buildingNameEvent == draft.namaBuilding &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    }
                }
                "kapok" -> {
                    // The kapok role has no REGULAR REPORT case: any event that is not a
                    // checkpoint scan matches on incident name plus sector rather than building,
                    // and other roles check neither.
                    if (incident.eventType?.name == "CHECKPOINT SCAN") {
                        incident.checkpoint?.name == draft.namaCheckpoint &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    } else {
                        // cek sektor juga
                        incident.incidentName == draft.namaIncident &&
                                incident.sectorNameEvent == draft.namaSector &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    }
                }
                else -> {
                    // logika default
                    if (incident.eventType?.name == "CHECKPOINT SCAN") {
                        incident.checkpoint?.name == draft.namaCheckpoint &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    } else {
                        incident.incidentName == draft.namaIncident &&
                                incident.notes == draft.notes &&
                                incident.longitude == draft.longitude &&
                                incident.latitude == draft.latitude
                    }
                }
            }

            if (isMatch) {
                filteredDrafts.add(draft)
                // Stopping at the first matching incident adds each draft at most once, even when
                // several incidents match it.
                break
            }
        }
    }

    // cause is null only when saveFilteredDrafts finished normally; an exception or a cancellation
    // takes the else branch.
    draftViewModel.viewModelScope.launch {
        draftViewModel.saveFilteredDrafts(filteredDrafts)
    }.invokeOnCompletion { cause ->
        if (cause == null) {
            // The completion handler may run off the main thread, so the toast is posted with
            // runOnUiThread. No toast appears when the fragment has no activity or no context.
            owner.activity?.runOnUiThread {
                Toast.makeText(owner.context ?: return@runOnUiThread, "Draft berhasil dikirim!", Toast.LENGTH_SHORT).show()
            }
            refreshNotifActivityIfOpen()
        } else {
            owner.activity?.runOnUiThread {
                Toast.makeText(owner.context ?: return@runOnUiThread, "Failed $cause", Toast.LENGTH_SHORT).show()
            }
            refreshNotifActivityIfOpen()
        }
    }
}

/**
 * Refreshes an open notification list. This app has no notification screen (drafts are listed by
 * DraftActivity, which reloads on its own result), so there is nothing to refresh.
 */
private fun refreshNotifActivityIfOpen() {
}
