package id.co.obvolor.mybirawasuperapps.dso_security.utils

import watermark.WatermarkListener as WatermarkCallback

import android.content.Intent
import android.view.View
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

import app.checkpoint.CheckpointItem


import id.co.obvolor.mybirawasuperapps.MyBirawaApplication
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity

import androidx.core.app.JobIntentService

/**
 * Keeps the start screen's callback and looks up the checkpoint that belongs to a
 * triggered geofence.
 */
class GeofenceTransitionsJobIntentService : JobIntentService() {

    companion object {
        /**
         * Static, so it outlives any one service instance; passing null clears it.
         */
        @JvmField
        var startActivity: WatermarkCallback? = null

        @JvmStatic
        fun setStartActivity(activity: StartActivity? ){
            startActivity = activity
        }

    }

    /**
     * Only the first event is used, and an empty list throws. The first reminder with a matching
     * requestId wins; null if none match.
     */
    fun findGeofence(list: ArrayList<*>): CheckpointItem? {
        val event = list[0] as Geofence
        var geofence: CheckpointItem? = null
        val reminders = (application as MyBirawaApplication).repository.reminders
        for (reminder in reminders) {
            if ((reminder as CheckpointItem).number == event.requestId) {
                geofence = reminder
                break
            }
        }
        return geofence
    }

    /**
     * A geofence transition of the active tour: entering (or staying in) a checkpoint's area shows
     * the tour screen's checkpoint button for that checkpoint; leaving it hides the button.
     */
    override fun onHandleWork(intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) return
        val triggering = event.triggeringGeofences ?: return
        if (triggering.isEmpty()) return
        val checkpoint = findGeofence(ArrayList(triggering)) ?: return
        val activity = startActivity as? StartActivity ?: return
        activity.runOnUiThread {
            if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                activity.binding.checkpointButton.visibility = View.GONE
            } else {
                activity.checkpointId = checkpoint.id ?: 0
                activity.binding.checkpointButton.visibility = View.VISIBLE
            }
        }
    }
}
