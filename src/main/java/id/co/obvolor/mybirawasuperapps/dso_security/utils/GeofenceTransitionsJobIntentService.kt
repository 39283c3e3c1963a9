package id.co.obvolor.mybirawasuperapps.dso_security.utils

import watermark.WatermarkCallback

import checkpoint.CheckpointItem

import geofence.GeofenceEvent

import id.co.obvolor.mybirawasuperapps.MyBirawaApplication
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity

import y.s_2

/**
 * Keeps the start screen's callback and looks up the checkpoint that belongs to a
 * triggered geofence.
 */
class GeofenceTransitionsJobIntentService : s_2() {

    companion object {
        /**
         * Static, so it outlives any one service instance; passing null clears it.
         */
        private var startActivity: WatermarkCallback? = null

        fun setStartActivity(activity: StartActivity? ){
            startActivity = activity
        }

    }

    /**
     * Only the first event is used, and an empty list throws. The first reminder with a matching
     * requestId wins; null if none match.
     */
    fun findGeofence(list: ArrayList<*>): CheckpointItem? {
        val event = list[0] as GeofenceEvent
        var geofence: CheckpointItem? = null
        val reminders = (application as MyBirawaApplication).repository.reminders
        for (reminder in reminders) {
            if (reminder.requestId == event.requestId) {
                geofence = reminder
                break
            }
        }
        return geofence
    }
}
