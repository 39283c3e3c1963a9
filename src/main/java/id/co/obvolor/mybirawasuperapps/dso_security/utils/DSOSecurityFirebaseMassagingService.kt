/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * reads the title and body from the message's notification payload and picks a screen from the
 * data map. An "adjustment" type opens the security home screen. Any other type with a numeric
 * event_id opens that incident's detail screen, stacked above home. Both show methods build the
 * same high-priority, auto-cancelling notification and, on Android 8.0 and later, register the
 * channel before posting.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.utils

import notifications.ChannelHelper

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.bumptech.glide.e_2
import com.google.firebase.messaging.FirebaseMessagingService

import id.co.obvolor.mybirawasuperapps.R
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity

import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

class DSOSecurityFirebaseMassagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "received notif: " + remoteMessage.data)
        val messageNotification = remoteMessage.notification
        // Title and content are null when the message carries only a data payload, and the
        // notification is then posted without them.
        val title = messageNotification?.title
        val content = messageNotification?.body

        try {
            val data = remoteMessage.data
            // A message with no type key shows no notification at all.
            if (data["type"] != null) {
                val type = data["type"].toString()
                // toInt throws on a non-numeric event_id such as "abc", and the catch below then
                // shows the adjustment notification. This also happens when type is "adjustment",
                // because this line runs before the type check.
                val id: Int? = data["event_id"]?.toInt()
                if (type == "adjustment") {
                    showAdjustmentNotification(title, content)
                } else if (id != null) {
                    showIncidentNotification(id, title, content)
                }
            }
        } catch (e: Throwable) {
            // Catches any throwable from parsing or from either show method, so a failure inside
            // showIncidentNotification is retried as an adjustment notification.
            Log.e(TAG, "Could not parse malformed JSON: \"${remoteMessage.data}\"")
            showAdjustmentNotification(title, content)
        }
    }

    override fun onNewToken(token: String) {
        // The refreshed token is only logged; nothing here stores or sends it.
        Log.d(TAG, "Refreshed token: $token")
    }


    fun showAdjustmentNotification(title: String?, content: String?) {
        val channel = getString(R.string.default_notification_channel_id)
        val channelDescription = getString(R.string.ring_tone_description)
        val resultIntent = Intent(this, SECHomeActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(resultIntent)
        // Request code 555 is used for the home-screen notification. A mutability flag such as
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val resultPendingIntent =
            stackBuilder.getPendingIntent(555, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, channel)
        builder.setSmallIcon(R.drawable.ic_alert_black_24dp)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setAutoCancel(true)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setContentIntent(resultPendingIntent)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setChannelId(channel)
        val notification = builder.build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not add a second channel, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.prepare()
            val mChannel = ChannelHelper.createChannel(channel, channelDescription)
            ChannelHelper.configure(mChannel)
            ChannelHelper.enableVibration(mChannel)
            ChannelHelper.setSound(mChannel)
            builder.setChannelId(channel)
            notificationManager.createNotificationChannel(mChannel)
        }
        val random = e_2.d(System.currentTimeMillis())
        // The id passed to notify decides replacement: a later notify with the same id replaces
        // the earlier notification, while a new id adds another one.
        notificationManager.notify(random.nextInt(), notification)
    }
    fun showIncidentNotification(id: Int, title: String?, content: String?) {
        val channel = getString(R.string.default_notification_channel_id)
        val channelDescription = getString(R.string.ring_tone_description)
        val detailIncidentIntent = Intent(this, DetailIncidentActivity::class.java)
        detailIncidentIntent.putExtra("idIncident", id)
        val homeIntent = Intent(this, SECHomeActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(this)
        // Home is pushed first, together with its declared parent stack, so pressing Back on the
        // incident detail screen returns to home instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(homeIntent)
        stackBuilder.addNextIntent(detailIncidentIntent)
        // The incident id is also the request code, so incidents 7 and 9 get separate
        // PendingIntents. A second message for incident 7 matches the first one, and
        // FLAG_UPDATE_CURRENT replaces its idIncident extra.
        val resultPendingIntent =
            stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, channel)
        builder.setSmallIcon(R.drawable.ic_alert_black_24dp)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setAutoCancel(true)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setContentIntent(resultPendingIntent)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setChannelId(channel)
        val notification = builder.build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.prepare()
            val mChannel = ChannelHelper.createChannel(channel, channelDescription)
            ChannelHelper.configure(mChannel)
            ChannelHelper.enableVibration(mChannel)
            ChannelHelper.setSound(mChannel)
            builder.setChannelId(channel)
            notificationManager.createNotificationChannel(mChannel)
        }
        val random = e_2.d(System.currentTimeMillis())
        notificationManager.notify(random.nextInt(), notification)
    }

    companion object {

        private val TAG = DSOSecurityFirebaseMassagingService::class.java.simpleName
    }
}
