/*
 * Builds an INCIDENT draft from the AddIncidentActivity form and saves it through the shared view
 * model. submit() reads the session tour id, the coordinates and the form texts, and stamps the
 * current time. The value saveDraft returns becomes the activity's lastUpdateTime.
 */
package app.checkin.flow

import android.os.Build
import app.draft.Draft
import photo.PhotoItem
import app.util.DateFormats
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

class IncidentDraftSubmitter(
    private val activity: AddIncidentActivity,
    private val photos: ArrayList<PhotoItem>
) {
    
    suspend fun submit() {
        val vm = activity.sharedViewModel
        val data = activity.sessionUser
        val lat = "${activity.latitude}"
        val lon = "${activity.longitude}"
        val location = activity.binding.locationDetails.text.toString()
        val mailAdd = activity.binding.complainantDetails.text.toString()
        val status = activity.binding.statusDetails.text.toString()
        val category = activity.binding.typeDisasters.text.toString()
        val imgCat = activity.binding.imageIncident.text.toString()
        
        // java.time exists only from API 26, so older devices format the timestamp with
        // SimpleDateFormat in the default locale.
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentDateTime = LocalDateTime.now()
            currentDateTime.format(DateFormats.dateTimeFormatter())
        } else {
            val date1 = Date()
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            format.format(date1)
        }
        
        val imgPath = activity.binding.voicePath.text.toString()
        // Arguments are positional: the three picked integers from the activity sit next to their
        // texts, unused slots are empty strings, and the photos list goes last.
        val draft = Draft(
            "INCIDENT",
            data.idTour,
            lat,
            lon,
            location,
            0,
            "",
            4,
            mailAdd,
            activity.lastIntegerValue,
            status,
            activity.secondaryInteger,
            category,
            activity.tertiaryInteger,
            imgCat,
            0,
            "",
            date,
            imgPath,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            photos,
        )
        // submit is suspend because of this call; the returned value replaces lastUpdateTime.
        activity.lastUpdateTime = vm.saveDraft(draft)
    }
}
