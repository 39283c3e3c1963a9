/*
 * Builds a REGULAR REPORT draft from AddLaporanActivity and saves it through its draft view model.
 * submit() reads the tour id, the coordinates and four binding texts, and stamps the current time.
 * The private extension properties at the end of the file write the saveDraft result into the
 * activity's draftId. They also map buildingId and reportTypeId to the names used here.
 */
package app.checkin.flow

import android.os.Build
import app.draft.Draft
import android.widget.EditText
import android.widget.TextView
import app.util.DateFormats
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

class LaporanDraftSubmitter(
    private val activity: AddLaporanActivity,
    private val attachments: ArrayList<String>
) {
    
    suspend fun submit() {
        val vm = activity.draftViewModel
        val userSession = activity.sessionUser
        val lat = "${activity.latitude}"
        val lon = "${activity.longitude}"
        // Each binding view is cast before its text is read; a view of another type would throw
        // ClassCastException.
        val location = (activity.binding.headerTextView as TextView).text.toString()
        val mailAdd = (activity.binding.descriptionEditText as EditText).text.toString()
        val status = (activity.binding.saveTextView as TextView).text.toString()
        val category = (activity.binding.loadTextView as TextView).text.toString()
        
        // Before API 26 there is no java.time, so the timestamp falls back to SimpleDateFormat.
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentDateTime = LocalDateTime.now()
            currentDateTime.format(DateFormats.dateTimeFormatter())
        } else {
            val date1 = Date()
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            format.format(date1)
        }
        
        // This follows the incident draft's positional layout, but buildingId fills the first
        // integer slot and reportTypeId the third. The second integer slot stays 0, and the String
        // attachments list goes last.
        val draft = Draft(
            "REGULAR REPORT",
            userSession.idTour,
            lat,
            lon,
            location,
            0, 
            "", 
            4, 
            mailAdd,
            activity.secondaryInteger, 
            status,
            0, 
            "", 
            0, 
            "", 
            activity.tertiaryInteger, 
            category,
            date, 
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
            "",
            attachments
        )
        
        activity.lastUpdateTime = vm.saveDraft(draft)
    }
}

// The form's saved draft id under the name this class writes.
private var AddLaporanActivity.lastUpdateTime: Long
    get() = draftId
    set(value) {
        draftId = value
    }

// The picked building and report type under the names this class reads.
private val AddLaporanActivity.secondaryInteger get() = buildingId
private val AddLaporanActivity.tertiaryInteger get() = reportTypeId
