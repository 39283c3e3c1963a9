/*
 * Gathers unrelated helpers into one class that implements many callback and factory interfaces,
 * with a companion for the location and GPS checks. The int passed at construction matters only to
 * createCollection and construct, where it picks the empty collection to return. The other
 * overrides do a single step each, such as logging install results, allocating or recycling
 * bitmaps, or reading the clock, or they do nothing. The location helpers are meant to run in
 * order: check permission and Play Services, test whether both providers are off, then offer the
 * GPS dialog. updateCardPadding syncs a card's background state before it works out the padding.
 */
package app.settings

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Path
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.internal.measurement.g1_2
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest

import com.afollestad.materialdialogs.MaterialDialog

import app.animation.Bounds
import app.bitmap.BitmapStore
import app.dso.task.MediaCursorCallback
import app.card.PaddingCalculator
import app.card.RoundedBackground
import app.digest.DigestContainer
import app.events.Callback
import app.media.BufferSource
import app.media.Configurable
import app.media.DecodeCallback
import androidx.appcompat.view.menu.MenuBuilder
import app.menu.MenuCallback
import app.model.StateModel
import com.bumptech.glide.load.Option
import app.overlay.BaseActivity
import app.profile.DiagnosticsCallback
import app.refresh.DraftRefreshAction
import app.time.TimeSource
import app.viewcompat.ViewCompatStore

import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeMap

import v4.ObjectFactory
import com.google.gson.internal.ObjectConstructor
import v4.OrderedMap

class SettingsHelper(val type: Int): DraftRefreshAction, ViewModelProvider.Factory, DiagnosticsCallback, MenuCallback, Callback, Option.CacheKeyUpdater<Any>, BitmapStore, TimeSource, ObjectFactory, DecodeCallback, Configurable, ObjectConstructor<Any> {

    // The array and animator are not kept; this form always uses type 10.
    constructor(values: IntArray?, animator: ValueAnimator?) : this(10)

    companion object {

        // Shared nullable slot on the companion; it starts null and nothing here assigns it.
        var instance: SettingsHelper? = null

        @JvmStatic
        fun createLocationRequest(): LocationRequest {
            val request = LocationRequest.create()
            request.setPriority(100)
            request.setInterval(5000L)
            request.setFastestInterval(2000L)
            request.setSmallestDisplacement(0.30F)
            return request
        }

        @JvmStatic
        fun createLinePath(sx: Float, sy: Float, ex: Float, ey: Float): Path {
            // A path with a single straight segment, from (sx, sy) to (ex, ey).
            return Path().apply {
                moveTo(sx, sy)
                lineTo(ex, ey)
            }
        }
        @JvmStatic
        fun hasLocationPermission(activity: BaseActivity): Boolean {
            // Compares against 0, the granted result. Either fine or coarse access is enough to
            // return true.
            return ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0
        }

        @JvmStatic
        fun isLocationDisabled(activity: BaseActivity): Boolean {
            // The cast throws ClassCastException if the "location" service is not a
            // LocationManager.
            val service = activity.getSystemService("location")
            val locationManager = service as LocationManager
            // True only when the GPS and network providers are both off. If either one is on,
            // location counts as enabled.
            return !locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")
        }

        @JvmStatic
        fun isPlayServicesAvailable(activity: BaseActivity): Boolean {
            // Only a result of 0, success, counts as available. Results that need an update or are
            // missing give false.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0
        }

        @JvmStatic
        fun showEnableGpsDialog(activity: BaseActivity, action: Any) {
            val dialog = MaterialDialog(activity)
            dialog.title(null, "Enable GPS SERVICE")
            dialog.message(
                null,
                "This app wants to change your device settings use GPS,Wi-Fi and cell networks for your location",
                null
            )
            // The button runs MediaCursorCallback with tag 4 and the given action, passing it the
            // dialog.
            dialog.positiveButton(null, "Turn On") { MediaCursorCallback(4, action).invoke(it) }
            dialog.show()
        }
    }
    // The location checks also as members, as ChecklistUniformActivity calls them on its instance.
    @JvmName("hasLocationPermissionOn")
    fun hasLocationPermission(activity: BaseActivity): Boolean = Companion.hasLocationPermission(activity)

    @JvmName("isLocationDisabledOn")
    fun isLocationDisabled(activity: BaseActivity): Boolean = Companion.isLocationDisabled(activity)

    @JvmName("isPlayServicesAvailableOn")
    fun isPlayServicesAvailable(activity: BaseActivity): Boolean = Companion.isPlayServicesAvailable(activity)

    @JvmName("showEnableGpsDialogOn")
    fun showEnableGpsDialog(activity: BaseActivity, action: Any) = Companion.showEnableGpsDialog(activity, action)

    override fun onEntryUpdated(menu: MenuBuilder?, closing: Boolean) {
    }

    override fun canHandle(menu: MenuBuilder?): Boolean  {
        return false
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, padding: Bounds): WindowInsetsCompat {
        // Padding is added to, not replaced, so the caller's Bounds must hold the base padding on
        // each call.
        padding.bottom += insets.getSystemWindowInsetBottom()
        val viewMap = ViewCompatStore.viewMap
        val isRtl: Boolean = ViewCompat.getLayoutDirection(view) == 1
        val left = insets.getSystemWindowInsetLeft()
        val right = insets.getSystemWindowInsetRight()
        // In RTL layouts the left and right insets swap between start and end.
        padding.start += if (isRtl) right else left
        padding.end += if (!isRtl) right else left
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // Always a StateModel, whatever modelClass asks for. The cast to T is erased, so a
          // mismatched class fails with ClassCastException at the caller's use site.
          return StateModel() as T
    }

    override fun now(): Long {
        // Milliseconds since boot, counting deep sleep. It only goes forward, so it suits
        // measuring intervals but not wall-clock time.
        return SystemClock.elapsedRealtime()
    }

    override fun onBitmapReady(bitmap: Bitmap?, pool: BitmapStore?) {
        // Do nothing by default.
    }

    override fun onInstallResult(code: Int, serializable: Serializable?) {
        // Codes outside the listed set, such as 9, log an empty message.
        val log = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are errors. For them, serializable must be a Throwable or null, or
        // the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e(
                "ProfileInstaller",
                log,
                serializable as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", log)
        }
    }

    override fun setSource(retriever: MediaMetadataRetriever, o: Any) {
        // Precondition: o must be a ByteBuffer, or this throws ClassCastException before the
        // retriever is touched.
        val byteBuffer = o as ByteBuffer
        retriever.setDataSource(BufferSource(byteBuffer))
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onLevelChanged(level: Int) {
    }

    override fun update(bs: ByteArray, o: Any, digest: MessageDigest) {
        // Do nothing.
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // This does not reuse anything: each call allocates a new bitmap, the same as
        // createBitmap.
        return Bitmap.createBitmap(width, height, config)
    }
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    override fun releaseBitmap(bitmap: Bitmap) {
        // Recycling frees the pixels at once, so the caller must not draw or read the bitmap
        // afterwards.
        bitmap.recycle()
    }

    // The collection kind depends on the type this instance was made with.
    override fun createCollection(): Any {
        // Example: the secondary constructor fixes type 10, so it gets an ArrayList. Types 18, 19
        // and 20 give a sorted map, an OrderedMap and an insertion-ordered set.
        when (type) {
            18 -> return TreeMap<Any, Any>()
            19 -> return OrderedMap<Any, Any>()
            20 -> return LinkedHashSet<Any>()
            else -> return ArrayList<Any>()
        }
    }

    // As a Gson object constructor (AppDataHelper.constructorFor), the same empty collection.
    override fun construct(): Any {
        return createCollection()
    }

    override fun createDigest(): Any {
        try {
            // A missing SHA-256 provider is rethrown unchecked, so callers see a RuntimeException
            // instead of null.
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e1: NoSuchAlgorithmException) {
            throw RuntimeException(e1)
        }
    }

    override fun onInit() {
        // Do nothing
    }

    override fun onClose() {
        // Do nothing
    }

    fun updateCardPadding(delegate: g1_2, elevation: Float) {
        val background = delegate.n as RoundedBackground
        val cardView = delegate.o_3 as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        when {
            // The background's bounds are recomputed and redrawn only when elevation or one of the
            // two card flags has changed, which avoids needless invalidation.
            elevation != background.elevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap -> {
                background.elevation = elevation
                background.useCompatPadding = useCompatPadding
                background.preventCornerOverlap = preventCornerOverlap
                background.updateBounds(null)
                background.invalidateSelf()
            }
        }
        // Without compat padding all four paddings are passed to z as 0, and no padding is
        // calculated.
        if (!cardView.getUseCompatPadding()) {
            delegate.z(0, 0, 0, 0)
            return
        }
        // Reads the state again after the sync above, so the padding uses the elevation just set.
        val current = delegate.n as RoundedBackground
        val currentElevation = current.elevation
        val radius = current.radius
        // Rounds up so fractional padding never clips the shadow. Example: a calculated 3.2
        // becomes 4.
        val horizontal = Math.ceil(
            PaddingCalculator.horizontalPadding(
                currentElevation,
                radius,
                cardView.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        val vertical = Math.ceil(
            PaddingCalculator.verticalPadding(
                currentElevation,
                radius,
                cardView.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        // The horizontal value goes to both sides and the vertical value to top and bottom, in the
        // order left, top, right, bottom.
        delegate.z(horizontal, vertical, horizontal, vertical)
    }
}
