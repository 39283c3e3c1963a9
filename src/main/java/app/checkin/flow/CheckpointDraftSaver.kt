package app.checkin.flow

import android.widget.EditText
import android.widget.TextView
import app.draft.Draft
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps the checkpoint visit as a "CHECKPOINT SCAN" draft (photo names, voice note, notes,
 * location) while it is being sent. The new row id is kept in timestamp, which the result
 * callback removes again once the visit was sent or refused.
 */
class CheckpointDraftSaver(
    private val activity: CheckpointActivity,
    private val photos: ArrayList<String>
) {

    suspend fun save() {
        val vm = activity.activityViewModel
        val user = activity.sessionUser
        val gmt = "${TimeZone.getDefault().getOffset(Date().time) / 3600000}"
        val notes = (activity.binding.descriptionInput as EditText).text.toString()
        val location = (activity.binding.textView as TextView).text.toString()
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val draft = Draft(
            0L, "CHECKPOINT SCAN", user.tourId, gmt,
            "${activity.longitude}", "${activity.latitude}", location,
            activity.checkpointId, activity.checkpointName, 0, notes,
            null, "", null, "", null, "", null, "",
            date, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            photos, activity.voicePath, System.currentTimeMillis()
        )
        activity.timestamp = vm.saveDraft(draft)
    }
}
