/*
 * Works as a callback that SOSActivity passes around, with the action code chosen at construction
 * deciding how the result is read. Codes 0 and 1 treat the result as a nullable response string,
 * re-enable submitting and hide loading. With code 0 and a non-null string, it also shows a
 * success toast, posts a notification and finishes the activity with RESULT_OK. Code 2 casts the
 * result to AddressResult and shows its address. Any other code shows a fixed message saying that
 * no address was found.
 */
package app.checkin.flow

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.location.AddressResult
import notifications.ChannelHelper
import toast.ToastHelper
import id.co.obvolor.mybirawasuperapps.R
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity

class SosCallbackHandler(
    val activity: SOSActivity,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {

        when (action) {

            0 -> {
                // The cast throws ClassCastException if the result is non-null and not a String.
                val dataPost = result as String?
                Log.d(activity.logTag, "dataPostAddSOS : $dataPost")
                activity.canSubmit = true
                activity.binding.btnSubmit.isEnabled = true
                activity.setLoadingVisible(false)
                // A null reply leaves the activity open, so the user can submit again after the
                // button is re-enabled above.
                if (dataPost != null) {
                    ToastHelper.make(
                        0,
                        activity,
                        "Submit SOS berhasil!",
                    ).show()

                    val channelName = activity.getString(R.string.channel_nameSOS)
                    val channelDescription = activity.getString(R.string.channel_descriptionSOS)
                    val contentText = "SOS telah dikirim ke pusat"
                    val contentTitle = "SOS"

                    // The channel name string doubles as the channel id, both in this builder and
                    // in the channel created below.
                    val builder = NotificationCompat.Builder(activity, channelName)
                        .setSmallIcon(2131623940)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setAutoCancel(true)
                        .setDefaults(-1)
                        .setPriority(1)
                        .setChannelId(channelName)

                    // Build notification object
                    val notification = builder.build()
                    val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Check if we're running on Android 8.0 or higher
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // Channels exist only from Android 8.0, so on older versions the
                        // notification is posted without creating a channel.
                        ChannelHelper.prepare()
                        val channel = ChannelHelper.createChannel(
                            channelName,
                            channelDescription
                        )

                        ChannelHelper.configureLights(channel)

                        ChannelHelper.configureVibration(channel)
                        ChannelHelper.configureBadge(channel)
                        builder.setChannelId(channelName)
                        notificationManager.createNotificationChannel(channel)
                    }
                    // Every SOS notification uses the fixed id 557, so a newer one replaces the
                    // previous one rather than stacking.
                    notificationManager.notify(557, notification)
                    val resultIntent = Intent()
                    // The "refresh" extra set to true, together with RESULT_OK, lets the calling
                    // screen know it should reload after the activity finishes.
                    resultIntent.putExtra("refresh", true)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }

            1 -> {
                val dataPost = result as String?
                Log.d(activity.logTag, "dataPostAddSOS : $dataPost")
                activity.canSubmit = true
                activity.binding.btnSubmit.isEnabled = true
                activity.setLoadingVisible(false)
            }

            2 -> {
                // This cast throws ClassCastException if code 2 is given anything other than an
                // AddressResult, including null.
                val addressResult = result as AddressResult
                Log.d(activity.logTag, "dataGetAddress : $addressResult")
                activity.binding.userlocation.text = "Lokasi : ${addressResult.address}"
            }

            else -> {
                // Here the result is only logged, and the label always shows the same no-address
                // message whatever the result holds.
                val dataPost = result as String?
                Log.d(activity.logTag, "dataGetAddress : $dataPost")
                activity.binding.userlocation.text =
                    "Tidak ada alamat yang ditemukan untuk lokasi tersebut"
            }
        }
    }
}
