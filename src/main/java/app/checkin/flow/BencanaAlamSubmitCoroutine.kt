/*
 * Builds a draft record for a natural-disaster report from the activity's form fields, current
 * coordinates and selected building, sector and type ids. It then saves the draft through the
 * draft view model and keeps the returned id on the activity.
 */
@file:JvmName("BencanaAlamSubmitCoroutine")

package app.checkin.flow

import android.os.Build
import app.draft.Draft
import app.util.DateFormats
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

/**
 * Suspends while the draft is saved. draftDetail goes in unchanged as the last Draft argument, and
 * draftId changes only after saveDraft returns.
 */
suspend fun AddBencanaAlamActivity.submitBencanaAlam(draftDetail: ArrayList<String>) {
	// Create a new Draft object with the provided draft details

	// Save the draft
	val newDraft =
		Draft(
			"BENCANA ALAM",
			sessionUserDSO.tourId,
			latitude.toString(),
			longitude.toString(),
			binding.locationText.text.toString(),
			0,
			"",
			8,
			binding.notesInput.text.toString(),
			selectedBuildingId,
			binding.buildingText.text.toString(),
			selectedSectorId,
			binding.sectorText.text.toString(),
			selectedTypeId,
			binding.typeText.text.toString(),
			0,
			"",
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				val current = LocalDateTime.now()
				val myformatter = DateFormats.timestampFormatter()
				current.format(myformatter)
			} else {
				// LocalDateTime needs API 26, so older devices format the creation time with
				// SimpleDateFormat, using a year-month-day hour:minute:second pattern in the
				// device's default locale.
				val date = Date()
				val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
				sdf.format(date)
			},
			binding.timeIncidentInput.text.toString(),
			binding.stoPlazaInput.text.toString(),
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			binding.typeDisastersInput.text.toString(),
			binding.humanResourceInput.text.toString(),
			binding.requiredLogisticsInput.text.toString(),
			binding.budgetEstimatesInput.text.toString(),
			binding.insuranceClaimInput.text.toString(),
			draftDetail
		)

	// Save the draft using viewModelDraft
	val result = viewmodelDraft.saveDraft(newDraft)
	// Store the saved draft's ID in the activity
	draftId = result.toLong()
}
