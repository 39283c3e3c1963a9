/*
 * Handles the asynchronous answers the check-in screen receives, with one response kind per
 * instance; each instance is a function that casts the raw value itself. The checkpoint-list kind
 * clears the map and checkpointItems, redraws markers and radius circles, and registers a geofence
 * for each geofenced checkpoint. It passes new instances of this class as the callbacks for
 * geofence removal and registration. Other kinds show or hide the checkpoint card, log failures,
 * or end check-out, resetting the saved tour, clearing drafts and closing the screen.
 */
package app.checkin.flow

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.callback.ClickCallback
import app.checkpoint.CheckpointItem
import app.checkin.flow.MoveToLocationListener as LocationClickListener
import app.sequence.SequenceResult
import toast.ToastHelper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.FirebaseDatabase
import id.co.obvolor.mybirawasuperapps.R
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity

/**
 * kind is fixed at construction and selects the branch in invoke. The value must have the type
 * that branch casts to, or the cast throws ClassCastException.
 */
class StartActivityHandler(
	private val activity: StartActivity,
	private val kind: Int
) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> run {
				val it = value as ArrayList<CheckpointItem>

				Log.d(activity.TAG, "dataCheckpointMe: $it")
				// An empty list leaves the existing geofences, map drawings and checkpointItems as
				// they were.
				if (it.size > 0) {
					val stringResponseCallback = GeofenceCallback(activity, 1)
					val listener = StartActivityHandler(
						activity, 3)
					// The kind 3 handler passed here only logs.
					activity.repository.removeGeofences(stringResponseCallback, listener)
					// The new answer replaces the list and what it drew; the position marker comes back at the next fix.
					activity.googleMap?.clear()
					activity.marker = null
					activity.checkpointItems.clear()
					activity.checkpointItems.addAll(it) //tampung geofence setiap checkpoint

					val checkpointItems = activity.checkpointItems
					for (item_ in checkpointItems.indices) {
						val googleMap = activity.googleMap
						val item = checkpointItems[item_] as CheckpointItem
						// Only items flagged geofence get a marker, a circle and a registered
						// fence. The other items still stay in checkpointItems.
						if (item.geofence) {
							val cplatlong = LatLng(item.latitude!!.toDouble(), item.longitude!!.toDouble())
							val markerOptions2 = MarkerOptions()
							markerOptions2.position(cplatlong)
							var desc = " "
							// A description equal to the text "null" is shown as "-".
							if (item.description != "null") {
								desc = "${item.description}"
							} else {
								desc = "-"
							}

							// Customize the marker icon
							val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
							val markerLayout = inflater.inflate(R.layout.marker_place, null)
							val labelNow = markerLayout.findViewById<TextView>(R.id.labelNow)!!
							labelNow.text = item.title
							val description = markerLayout.findViewById<TextView>(R.id.description)!!
							description.text = desc
							val icon = markerLayout.findViewById<ImageView>(R.id.icon)!!
							icon.setImageResource(R.drawable.marker_circle_indicator)
							val markerLayoutCard = markerLayout.findViewById<CardView>(R.id.markerLayout)!!
							markerLayoutCard.setOnClickListener {
							}
							// The inflated view is never attached to a window, so it is measured
							// with unspecified specs and laid out at its natural size. The bitmap
							// below is created at exactly that size, and createBitmap rejects a
							// zero width or height.
							markerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
							markerLayout.layout(0, 0, markerLayout.measuredWidth, markerLayout.measuredHeight)
							markerLayout.buildDrawingCache()
							val bitmapMarker = Bitmap.createBitmap(markerLayout.measuredWidth, markerLayout.measuredHeight, Bitmap.Config.ARGB_8888)
							val canvas = Canvas(bitmapMarker)
							val whiteColor = Color.WHITE
							canvas.drawColor(whiteColor, PorterDuff.Mode.SRC_IN)
							val drawable = markerLayout.background
							// The background is drawn first and the view's content on top, so the
							// label sits over it in the marker icon.
							drawable?.draw(canvas)
							markerLayout.draw(canvas)
							markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker))

							//marker
							val markerForIco = googleMap.addMarker(markerOptions2)
							markerForIco!!.setTag(item.number)

							// Convert item.radius to double
							val circleRadiiDouble = item.radius?.toDouble()
							// A missing radius skips only the circle; the marker is already on the
							// map.
							if (circleRadiiDouble != null) {
								// Menggunakan variabel radius dalam lingkaran
								val circleOptions = CircleOptions()
								circleOptions.center(cplatlong)
								circleOptions.radius(circleRadiiDouble)
								circleOptions.strokeColor(ContextCompat.getColor(activity, R.color.blue))
								circleOptions.fillColor(ContextCompat.getColor(activity, R.color.md_blue_50))
								googleMap.addCircle(circleOptions)
							}
						}

						val host = activity.repository
						val geo = item
						val requestId = geo.requestId
						val callbackSuccess = GeofenceCallback(activity, 2)
						val callbackFail = StartActivityHandler(activity, 4)
						val gre = if (geo.geofence) {
							val lat = geo.latitude!!.toDouble()
							val lon = geo.longitude!!.toDouble()
							val rad = geo.radius!!.toDouble()
							Log.d("test", "$lat $lon $rad")
							// An expiration of -1 keeps the fence until it is removed. The
							// loitering delay of 10 * 1000 = 10000 ms is how long the device must
							// stay inside before a DWELL transition fires.
							val gre = Geofence.Builder()
								.setRequestId(requestId)
								.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT or Geofence.GEOFENCE_TRANSITION_DWELL)
								.setExpirationDuration(-1)
								.setLoiteringDelay(10 * 1000)
								.setCircularRegion(lat, lon, rad.toFloat())
								.build()
							gre
						} else {
							null
						}
						if (gre != null) {
							// Without the fine-location permission the fence is not registered and
							// neither callback runs.
							if (ContextCompat.checkSelfPermission(activity,
									Manifest.permission.ACCESS_FINE_LOCATION
								) == PackageManager.PERMISSION_GRANTED
							) {
								val request = GeofencingRequest.Builder()
									.addGeofences(listOf(gre))
									.build()
								val pendingIntent = host.geofencePendingIntent
								// On success the checkpoint item goes to GeofenceCallback kind 2;
								// on failure the exception message goes to kind 4.
								host.geofencingClient.addGeofences(request, pendingIntent)
									.addOnSuccessListener {
										callbackSuccess(geo)
									}
									.addOnFailureListener {
										callbackFail(it.message.toString())
									}
							}
						}
					}
				}
			}
			1 -> run {
				val value = value as SequenceResult

				Log.d(activity.TAG, "dataSequence: $value")
				// A missing status counts as active. Example: status null shows the card, and an
				// inactive status hides it.
				if (value.status != null && !value.status.active) {
					activity.binding.checkpointCard.visibility = View.GONE
				} else {
					activity.binding.checkpointCard.visibility = View.VISIBLE
					activity.binding.title.text = value.detail?.label

					// With no detail the title is set to null and the card keeps its earlier click
					// listener.
					value.detail?.let {
						val cplatlong =
							LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())
						activity.binding.checkpointCard.setOnClickListener(
							LocationClickListener(activity, cplatlong, 0))
					}

				}
			}
			// Kinds 2 and 3 log the same message and change nothing.
			2 -> run {
				val it = value as String

				Log.d(activity.TAG, "failed remove geofence")
			}
			3 -> run {
				val it = value as String

				Log.d(activity.TAG, "failed remove geofence")
			}
			4 -> run {
				val it = value as String

				Log.d(activity.TAG, it)
				Log.d(activity.TAG, "failed add geofence")
			}
			// Kind 5 hides the checkpoint card; the string is only logged.
			5 -> run {
				val data = value as String

				Log.d(activity.TAG, "dataSequence: $data")
				activity.binding.checkpointCard.visibility = View.GONE
			}
			// Kind 6 completes check-out. It marks the tour stopped, restores the controls,
			// removes the geofences, runs one database read, resets and saves the tour, clears the
			// drafts, and finishes.
			6 -> run {
				val dataStopTour = value as String

				Log.d(activity.TAG, "dataPostStopTour : $dataStopTour")
				activity.tourStopped = true

				// Hide loading bar
				activity.binding.overlay.root.visibility = View.GONE

				// Enable checkout button and show success toast
				activity.binding.checkoutButton.isEnabled = true
				ToastHelper.success(
					0,
					activity,
					"Check-out berhasil!"
				).show()

				activity.repository.removeGeofences(
					GeofenceCallback(activity, 0),
					StartActivityHandler(
						activity, 2))

				val userDSO = activity.sessionUserDSO
				val idTour = userDSO.userId.toString()
				// The read is made under the user's userId child, not the tour id, and is handed
				// to ClickCallback 20.
				val repoGet = FirebaseDatabase.getInstance().reference
				val repository = repoGet.child(idTour)
				val callback = ClickCallback(20, activity)
				repository.addListenerForSingleValueEvent(callback)

				val userDSOSave =
					activity.sessionUserDSO
				// tourId 0 is saved to the stored user so the next start has no active tour.
				userDSOSave.tourId = 0
				activity.userDSOPreference.saveUser(
					userDSOSave)
				activity.viewmodelDraft.clearDrafts()

				// The caller receives RESULT_OK with submitCheckinBool set to true.
				val resultIntent = Intent()
				resultIntent.putExtra("submitCheckinBool", true)
				activity.setResult(Activity.RESULT_OK, resultIntent)


				activity.finish()
			}
			else -> run {
				// Any other kind, negative ones included, shows the message as a warning and
				// re-enables check-out. It does not finish the screen or touch geofences and
				// drafts.
				val stopTurMessage = value as String

				Log.d(activity.TAG, "dataPostStopTour : $stopTurMessage")
				activity.tourStopped = true

				// Hide loading bar
				activity.binding.overlay.root.visibility = View.GONE

				// Enable checkout button and show the message
				activity.binding.checkoutButton.isEnabled = true
				ToastHelper.warning(activity, stopTurMessage, 1).show()
			}
		}
	}
}
