/*
 * Shows one security incident, fetched by the id in the launching intent. onCreate builds the view
 * binding by hand, wires the view-model observers and calls fetchIncidentDetail; a published
 * detail reaches bindIncidentDetail, which fills the text fields, picks the vandalism or disaster
 * card, chooses the location label for the user's role and shows or hides the respond controls.
 * The map marker needs both a bound detail and the map from onMapReady, and onMapReady binds any
 * detail already held, so the two can arrive in either order. Taps open a confirmation sheet for
 * responding or an update sheet with a photo list. A picked photo comes back through
 * onActivityResult, where it is watermarked, written to the cache directory and passed to
 * compressImageCoroutine. After a successful update the detail is fetched and bound again.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Geocoder
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.g1_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import id.co.obvolor.mybirawasuperapps.R
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.log10
import kotlin.math.pow
import app.adapter.ImageAdapter
import app.adapter.IncidentAdapter
import app.overlay.AppDataHelper
import app.overlay.BaseActivity
import callbacks.ContentCallback as PhotoActionCallback
import checks.IncidentChecks
import androidx.core.content.ContextCompat
import databinding.DetailIncidentBinding
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.core.AppHelper
import androidx.core.content.res.ResourcesCompat
import network.Http
import app.model.ItemIncident
import api.ApiCallback
import com.google.android.gms.maps.GoogleMap
import form.FormValidator
import com.google.android.gms.maps.model.MarkerOptions
import photo.PhotoItem
import preview.ImagePreviewListener
import app.databinding.ProgressOverlayBinding
import rules.FieldRule
import app.checkin.flow.compressImageCoroutine
import app.checkin.flow.BackPressedCallback as DraftRefreshAction
import app.checkin.flow.IncidentDialogClickListener
import screens.SecBinding
import session.SessionUser
import com.google.android.material.bottomsheet.BottomSheetDialog
import sheetbinding.AdjustmentListBinding
import toast.ToastHelper
import com.google.android.gms.maps.OnMapReadyCallback
import app.security.AttendanceViewModel
import app.security.GetAddressViewModel
import app.security.IncidentViewModel
import app.checkin.flow.DetailIncidentResultCallback
import app.checkin.flow.ObserverForwarder
import app.watermark.WatermarkOptions

/**
 * Acts as its own click listener for the respond, update and image taps, and as the map-ready
 * callback. The helper listeners and callbacks built below take this activity as an argument and
 * reach back into its public members and fields.
 */
class DetailIncidentActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback {

    /**
     * Assigned in onCreate before any observer or click can fire; every method that touches views
     * assumes onCreate has already run.
     */
    lateinit var binding: DetailIncidentBinding

    lateinit var viewmodelIncident: IncidentViewModel

    lateinit var viewmodelSOS: AttendanceViewModel

    lateinit var viewmodelGetAddress: GetAddressViewModel

    lateinit var imageAdapter: IncidentAdapter

    lateinit var imageAdapterUpdate: ImageAdapter

    /**
     * Last bound detail, null until the first bind. onMapReady reads it to rebind, and the edit
     * branch of onClick dereferences it with !!, so that branch throws if tapped before any detail
     * arrives.
     */
    var incidentDetail: ItemIncident? = null

    /**
     * Read from the "idIncident" extra, falling back to DEFAULT_VALUE (0) when the extra is
     * absent, so a launch without it requests event 0.
     */
    var incidentId: Int = 0

    /**
     * Set only in onMapReady. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why bindIncidentDetail checks isInitialized before touching the map.
     */
    lateinit var mGoogleMap: GoogleMap

    /**
     * Photo entries for the update sheet. It is replaced each time that sheet opens, and the new
     * list object is handed to imageAdapterUpdate, so both refer to the same list.
     */
    var updateImageList: ArrayList<PhotoItem> = arrayListOf()

    /**
     * Views of the update sheet, rebuilt on each opening; null until the sheet has been opened
     * once.
     */
    @JvmField var updateBinding: AdjustmentListBinding? = null

    /**
     * Created once in onCreate and reused; its content view is replaced each time the respond
     * confirmation opens.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Also created once and reused for the update sheet; updateSuccess dismisses it after a
     * successful submit.
     */
    lateinit var bottomSheetDialogUpdate: BottomSheetDialog

    lateinit var sessionUserDSO: SessionUser

    /**
     * Released and set back to null by both resetMediaPlayer and onStop, so a null value means no
     * player is held.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null

    @JvmField var shouldRefresh = false

    /**
     * Views of the respond confirmation sheet, inflated again on each opening so the old listeners
     * go away with the old views.
     */
    var bottomSheetBinding: AppHelper? = null

    var pendingIndex: Int = 0
    /**
     * Cleared together with pendingPhotoPath whenever the update sheet opens, so a reopened sheet
     * does not carry over a photo from an earlier opening.
     */
    var photoFile: File? = null
    var pendingPhotoPath: String? = null
    var firstLoad: Boolean = true

    /**
     * Tag used by this class's Log calls; tag is an alias that holds the same string.
     */
    @JvmField val logTag = "DetailIncidentActivity"
    @JvmField val tag = logTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up its views; the first missing one fails with its resource name
        val view = layoutInflater.inflate(2131493142, null, false)
        // The cast to a nullable type turns a missing view into null, which reaches the throw with
        // the resource name. A view of some other type fails the cast with ClassCastException
        // instead.
        val btnVoiceNote = e_2.v(view, 2131296408) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296408)))
        val btnRespond = e_2.v(view, 2131296415) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296415)))
        val btnUpdate = e_2.v(view, 2131296418) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296418)))
        val cardDisaster = e_2.v(view, 2131296500) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296500)))
        val cardVandalism = e_2.v(view, 2131296501) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296501)))
        val etRespondNote = e_2.v(view, 2131296591) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296591)))
        // Looked up only to require that the view exists; the result is not kept or passed to the
        // binding.
        e_2.v(view, 2131296853) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296853)))
        val layoutTimeIncident = e_2.v(view, 2131296866) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296866)))
        val overlayView = e_2.v(view, 2131296839)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296839)))
        // The overlay found here reaches the binding as loadingOverlay, which setOverlayVisible
        // toggles.
        val loadingOverlay = h1_2.e(overlayView)
        val layoutRespond = e_2.v(view, 2131296893) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296893)))
        val layoutRespondAction = e_2.v(view, 2131296894) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131296894)))
        // The map container is only checked here; the map itself is reached through the fragment
        // manager below.
        e_2.v(view, R.id.mapDetail) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mapDetail)))
        e_2.v(view, 2131297015) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297015)))
        val progressBar = e_2.v(view, 2131297081) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297081)))
        val rvImages = e_2.v(view, R.id.rvImages) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvImages)))
        val scrollView = e_2.v(view, 2131297251) as ScrollView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297251)))
        val tvNotes = e_2.v(view, 2131297512) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297512)))
        val tvTimeAgo = e_2.v(view, 2131297517) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297517)))
        val tvTimeIncident = e_2.v(view, 2131297521) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297521)))
        val tvBudgetEstimates = e_2.v(view, 2131297527) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297527)))
        val tvTypeAlpro = e_2.v(view, 2131297556) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297556)))
        val tvTypeDisasters = e_2.v(view, 2131297557) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297557)))
        val tvCapacity = e_2.v(view, 2131297565) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297565)))
        val tvLoss = e_2.v(view, 2131297566) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297566)))
        val tvInsuranceClaim = e_2.v(view, 2131297567) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297567)))
        val tvAddress = e_2.v(view, 2131297569) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297569)))
        val tvRequiredLogistics = e_2.v(view, 2131297570) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297570)))
        val tvLocationDetails = e_2.v(view, 2131297572) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297572)))
        val tvUnit = e_2.v(view, 2131297590) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297590)))
        val tvComplainantDetails = e_2.v(view, 2131297591) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297591)))
        val tvHumanResourceArrangements = e_2.v(view, 2131297593) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297593)))
        val tvRespondName = e_2.v(view, 2131297619) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297619)))
        val tvRespondNote = e_2.v(view, 2131297620) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297620)))
        val tvStatusDetails = e_2.v(view, 2131297630) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297630)))
        val tvDisasterStoPlaza = e_2.v(view, 2131297634) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297634)))
        val tvVandalStoPlaza = e_2.v(view, 2131297635) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297635)))
        val tvUpdatedAt = e_2.v(view, 2131297640) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297640)))
        val tvEventType = e_2.v(view, 2131297648) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297648)))
        val tvLocationLabel = e_2.v(view, 2131297649) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297649)))
        val tvLocationValue = e_2.v(view, 2131297650) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297650)))
        val tvTitle = e_2.v(view, 2131297657) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131297657)))

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        // Arguments are positional and must follow the constructor's order. Many of them are
        // TextViews, so swapping two of them still compiles but sends text to the wrong view.
        binding = DetailIncidentBinding(
            root,
            btnVoiceNote, btnRespond, btnUpdate, cardDisaster, cardVandalism,
            etRespondNote, layoutTimeIncident, loadingOverlay, layoutRespond, layoutRespondAction,
            progressBar, rvImages, scrollView, tvNotes, tvTimeAgo, tvTimeIncident,
            tvBudgetEstimates, tvTypeAlpro, tvTypeDisasters, tvCapacity, tvLoss,
            tvInsuranceClaim, tvAddress, tvRequiredLogistics, tvLocationDetails, tvUnit,
            tvComplainantDetails, tvHumanResourceArrangements, tvRespondName, tvRespondNote, tvStatusDetails,
            tvDisasterStoPlaza, tvVandalStoPlaza, tvUpdatedAt, tvEventType, tvLocationLabel,
            tvLocationValue, tvTitle
        )
        // The content view must be set before the findViewById on the next line, because that
        // lookup searches the activity's content.
        setContentView(root)

        // The toolbar becomes the action bar with an up arrow and no title; the arrow's tap
        // arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(findViewById<Toolbar>(2131297015))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // An enabled callback added to the dispatcher takes over the back press from the default
        // behaviour of finishing the activity.
        onBackPressedDispatcher.addCallback(DraftRefreshAction(this, 6))

        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialogUpdate = BottomSheetDialog(this)

        // Loaded once per creation. Its token authorises the fetch, and its role and user id
        // decide the location label and whether the respond controls are shown.
        sessionUserDSO = AppDataHelper(this).loadUser()

        incidentId = intent.getIntExtra("idIncident", DEFAULT_VALUE)

        (supportFragmentManager.findFragmentById(R.id.mapDetail) as SupportMapFragment?)?.getMapAsync(this)

        // Only these two buttons get this activity as click listener here; onClick sorts taps by
        // view id.
        binding.btnRespond.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)

        // Initialize the ViewModel
        viewmodelIncident = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(IncidentViewModel::class.java)
        // NewInstanceFactory needs a no-argument constructor. The provider keeps one instance per
        // activity across configuration changes, so the observers below attach to any state those
        // models already hold.
        viewmodelSOS = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AttendanceViewModel::class.java)
        viewmodelGetAddress = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GetAddressViewModel::class.java)


        // When loading ends, the confirmation sheet is dismissed whether or not the respond call
        // succeeded.
        viewmodelSOS.isLoading.observe(this, Observer { isLoading ->
            if (isLoading) {
                setOverlayVisible(true)
            } else {
                setOverlayVisible(false)

                bottomSheetDialog.dismiss()
            }
        })

        // An empty message shows nothing, so clearing the message to "" raises no toast.
        viewmodelSOS.message.observe(this, Observer { message ->
            if (message.isNotEmpty()) {
                ToastHelper.createTyped(1, this, message).show()
            }
        })

        // A null detail is ignored and the screen keeps whatever was bound last.
        viewmodelIncident.incidentDetail.observe(this, Observer { data ->
            if (data != null) {
                bindIncidentDetail(data)
            }
        })

        viewmodelIncident.isLoading.observe(this, Observer { isLoading ->
            if (isLoading) {
                setLoading(false)
            }
        })

        // On success the progress bar is shown and the detail is fetched again; the new detail
        // then rebinds through the incidentDetail observer, which hides the progress bar.
        viewmodelIncident.updateSuccess.observe(this, Observer { status ->
            if (status) {
                setLoading(true)
                fetchIncidentDetail()
                bottomSheetDialogUpdate.dismiss()
                ToastHelper.createTyped(3, this, "Berhasil memperbarui data incident").show()
            }
        })

        // Writes the same tvAddress field as updateAddress, so whichever of the two runs last
        // decides the text.
        viewmodelGetAddress.address.observe(this, Observer{ data ->
            binding.tvAddress.text = "Lokasi : $data"

        })

        viewmodelGetAddress.errorMessage.observe(this, Observer{ message ->
            Log.e(logTag, message)
        })

        // The respond answer, and the update's progress and failure, go to the screen's result
        // callback: 7 reloads the detail, 8 shows the respond button again after a refusal, 1
        // shows the upload progress, 2 unlocks the update sheet.
        viewmodelSOS.successLiveData.observe(this, ObserverForwarder(DetailIncidentResultCallback(this, 7), 0))
        viewmodelSOS.errorLiveData.observe(this, ObserverForwarder(DetailIncidentResultCallback(this, 8), 0))
        viewmodelIncident.submitProgressLiveData.observe(this, ObserverForwarder(DetailIncidentResultCallback(this, 1), 0))
        viewmodelIncident.submitErrorLiveData.observe(this, ObserverForwarder(DetailIncidentResultCallback(this, 2), 0))

        // The progress bar covers the content until bindIncidentDetail calls setLoading(false).
        setLoading(true)
        fetchIncidentDetail()
    }

    fun fetchIncidentDetail() {
        val token = sessionUserDSO.token.toString()
        // The device's UTC offset in whole hours, from integer division of milliseconds. UTC+7
        // gives 25,200,000 / 3,600,000 = "7"; UTC+5:30 gives 19,800,000 / 3,600,000 = "5", because
        // the half hour is dropped; zones west of UTC give negative values.
        val gmt = (TimeZone.getDefault()
            .getOffset(Date().getTime()) / 3600000).toString()
        Log.d(logTag, "waktu zone = $gmt")
        // The event id goes in the path and the hour offset in the gmt query parameter.
        val url = "https://api.security.example/api/v1/security/event/$incidentId?gmt=$gmt"
        Log.d(viewmodelIncident.tag, url)
        val request = Http.get(url)
        request.addHeader("Accept", "application/json")
        // A null token would be sent as the text "Bearer null", because toString is applied first.
        request.addHeader("Authorization", "Bearer ".plus(token))
        request.priority = 2
        // The request is handed off together with the incident model. What appears on screen comes
        // from the incidentDetail observer registered in onCreate.
        request.build().execute(g1_2(viewmodelIncident, 17, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code is handled; any other result goes no further than super.
        if (requestCode == 871) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The !! throws NullPointerException if the result carries no Uri.
                    val fileUri = data?.data!!
                    val filePath = d_2.q(this, fileUri)
                    val logpath = "File Path: $filePath"
                    Log.d(logTag, logpath)
                    val dateNow = Calendar.getInstance().time
                    // The watermark time uses the 24-hour HH:mm:ss pattern in the Indonesian
                    // locale.
                    val timeFormatter = SimpleDateFormat(
                        "HH:mm:ss", Locale(
                            "id", "ID"
                        )
                    )
                    // The FULL date style in the Indonesian locale spells out the day and month
                    // names in Indonesian.
                    val tenggat = DateFormat.getDateInstance(
                        DateFormat.FULL,
                        Locale("id", "ID")
                    )
                    val dateWatermark = tenggat.format(dateNow)
                    val timeWatermark = timeFormatter.format(dateNow)

                    val logtwo = StringBuilder()
                    logtwo.append("dateWatermark ")
                    logtwo.append(dateWatermark)
                    logtwo.append(" ")
                    logtwo.append(timeWatermark)
                    Log.d(logTag, logtwo.toString())

                    // The full-size image is decoded from the content Uri before it is rotated and
                    // watermarked.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
                    val rotatedBitmap = d_2.r(filePath, bitmap)

                    // The name embeds Date.toString(), which has one-second resolution. A second
                    // pick within the same second gets the same name; createNewFile then returns
                    // false without failing, and FileOutputStream overwrites the existing file.
                    val imgNameNew = "imgAddIncSec ${dateNow}.png"
                    val compressedFile = File(cacheDir, imgNameNew)
                    compressedFile.createNewFile()

                    // Compress the watermarked bitmap into a ByteArrayOutputStream
                    val bos = ByteArrayOutputStream()
                    val typeface = ResourcesCompat.getFont(this, R.font.arial)
                    val watermarkOptions = WatermarkOptions(typeface)
                    // The two-line watermark holds a fixed label and the date and time, and the
                    // result is encoded as JPEG at quality 100. The !! throws if the rotated
                    // bitmap is null.
                    e_2.g(
                        rotatedBitmap!!,
                        "imgUpdtVandalSec\n$dateWatermark $timeWatermark",
                        watermarkOptions
                    ).compress(Bitmap.CompressFormat.JPEG, 100, bos)

                    val bitmapdata = bos.toByteArray()

                    // Write the ByteArrayOutputStream data to the destination file using FileOutputStream
                    val fos = FileOutputStream(compressedFile)
                    // use closes the stream even when write throws, and flush runs before the
                    // close.
                    fos.use {
                        fos.write(bitmapdata)
                        fos.flush()
                    }

                    val pathImage = compressedFile.path
                    var file = File(pathImage)

                    // The job runs in the activity's lifecycle scope and is cancelled if the
                    // activity is destroyed first; the watermarked file is its input.
                    lifecycleScope.launch {
                        compressImageCoroutine(this@DetailIncidentActivity, file)
                    }


                }

                // Reads the "extra.error" text from the result, and falls back to "Unknown Error!"
                // when there is no data or no such extra.
                64 -> {
                    ToastHelper.create(
                        this, data?.getStringExtra("extra.error") ?: "Unknown Error!", Toast.LENGTH_SHORT
                    ).show()

                }

                else -> {
                    // Every other result code, RESULT_CANCELED included, shows the same
                    // cancellation toast.
                    ToastHelper.create(this, "Task Canceled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * bindIncidentDetail places the marker only once this callback has stored the map, so a
     * detail bound earlier is bound again here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // The field must be set first, because getGoogleMap reads it on the lines below.
        this.mGoogleMap = googleMap
        getGoogleMap().getUiSettings().setZoomControlsEnabled(false)
        // Clearing removes any earlier markers before the rebind at the end of this method adds
        // one.
        getGoogleMap().clear()
        getGoogleMap().getUiSettings().setMapToolbarEnabled(false)
        getGoogleMap().getUiSettings().setMapToolbarEnabled(false)
        getGoogleMap().getUiSettings().setCompassEnabled(false)

        viewmodelIncident.isMapLoading.observe(this) { }
        viewmodelIncident.mapError.observe(this) { }

        incidentDetail?.let { bindIncidentDetail(it) }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onMapReady has stored the map.
     */
    fun getGoogleMap(): GoogleMap {
        return mGoogleMap
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onContextItemSelected(item)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the first image of the bound detail in ViewImageActivity, passing its text
            // under "urlImage". Nothing happens while no detail is bound.
            R.id.fGoImage -> {
                if (incidentDetail != null) {
                    val images = incidentDetail!!.images
                    if (images == null || images.isNotEmpty()) {
                        val imageUrl = incidentDetail!!.images?.get(0).toString()
                        val intent = Intent(this, ViewImageActivity::class.java)
                        intent.putExtra("urlImage", imageUrl)
                        startActivity(intent)
                    }
                }
            }


            // The confirmation sheet opens only when the validator accepts the respond note field
            // bound with the required-field rule.
            R.id.button1 -> {
                val formCheck = FormValidator(20)
                formCheck.bindField(binding.etRespondNote, FieldRule(R.string.required_field))
                if (formCheck.validate()) {
                    // Fresh views for every opening; the dialog keeps only the latest content
                    // view.
                    bottomSheetBinding = AppHelper.inflateSecondLayout(LayoutInflater.from(this))
                    val contentView = bottomSheetBinding!!.first as View
                    bottomSheetDialog.setContentView(contentView)
                    (bottomSheetBinding!!.context as TextView).text = "Konfirmasi"
                    // The question names the event type when a detail is bound and stays generic
                    // otherwise.
                    if (incidentDetail != null) {
                        var textDynamic =
                            "Apakah Anda yakin ingin merespon ${incidentDetail!!.getEventType()?.getName()}?"
                        (bottomSheetBinding!!.queue as TextView).text = textDynamic
                    } else {
                        val textDynamic = "Apakah Anda yakin ingin merespon?"
                        (bottomSheetBinding!!.queue as TextView).text = textDynamic
                    }
                    (bottomSheetBinding!!.second as AppCompatButton).text = "Batal"
                    (bottomSheetBinding!!.store as AppCompatButton).text = "Ya"
                    bottomSheetDialog.show()
                    // Both a tap outside the sheet and the back key dismiss it.
                    bottomSheetDialog.setCanceledOnTouchOutside(true)
                    bottomSheetDialog.setCancelable(true)

                    // BottomSheetBehavior belongs to the container the dialog wraps around the
                    // content, so it is looked up from the content's parent. Fit-to-contents with
                    // skipCollapsed makes the sheet open at full height and close in one step.
                    val parent = (bottomSheetBinding!!.first as View).parent
                    val behavior = BottomSheetBehavior.from(parent as View)
                    behavior.isFitToContents = true
                    behavior.skipCollapsed = true
                    (bottomSheetBinding!!.store as AppCompatButton).setOnClickListener(IncidentDialogClickListener(this, 2))
                    (bottomSheetBinding!!.second as AppCompatButton).setOnClickListener(IncidentDialogClickListener(this, 3))
                }
            }

            R.id.fEdit -> {
                // A createdAt that differs from updateAt means the incident was already updated,
                // so a warning is shown, but the sheet still opens. The !! throws if no detail has
                // been bound yet.
                if (incidentDetail!!.createdAt.toString() != incidentDetail!!.updateAt.toString()) {
                    val textCustom =
                        "Anda sudah update data lapor ke pihak berwajib, anda akan mengupdate data lagi jika submit"
                    ToastHelper.createTyped(1, this, textCustom).show()

                }

                // Each opening inflates a new sheet, and each required view is checked the same
                // way as in onCreate.
                val sheetView =
                    LayoutInflater.from(this).inflate(R.layout.adjustment_list, null, false)

                val btnAdd = e_2.v(sheetView, R.id.btnAdd) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            sheetView.resources.getResourceName(
                                R.id.btnAdd
                            )
                        )
                    )
                val btnCancel = e_2.v(sheetView, R.id.btnCancel) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            sheetView.resources.getResourceName(
                                R.id.btnCancel
                            )
                        )
                    )
                val dropData = e_2.v(sheetView, R.id.dropData) as EditText?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            sheetView.resources.getResourceName(
                                R.id.dropData
                            )
                        )
                    )
                val viewFlipper = e_2.v(sheetView, R.id.viewFlipper)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            sheetView.resources.getResourceName(
                                R.id.viewFlipper
                            )
                        )
                    )
                // The flipper view is wrapped through ProgressOverlayBinding before it goes into
                // the sheet binding.
                val viewFlipperBinding = ProgressOverlayBinding.bind(viewFlipper)
                val rvImages = e_2.v(sheetView, R.id.rvImages) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            sheetView.resources.getResourceName(
                                R.id.rvImages
                            )
                        )
                    )
                // tvMaxImage is required to exist but is not kept in the binding.
                val tvMaxImage = e_2.v(sheetView, R.id.tvMaxImage) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            sheetView.resources.getResourceName(
                                R.id.tvMaxImage
                            )
                        )
                    )

                updateBinding = AdjustmentListBinding(
                    sheetView as FrameLayout,
                    btnAdd,
                    btnCancel,
                    dropData,
                    viewFlipperBinding,
                    rvImages
                )


                // The content is set before show, and the behavior is fetched after it, once the
                // sheet's view is attached to its container.
                bottomSheetDialogUpdate.setContentView(sheetView)
                bottomSheetDialogUpdate.show()
                bottomSheetDialogUpdate.setCanceledOnTouchOutside(true)
                bottomSheetDialogUpdate.setCancelable(true)
                val parent = updateBinding!!.root.parent
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.isFitToContents = true
                behavior.skipCollapsed = true

                // A new list and cleared photo state keep entries from an earlier opening out of
                // this one.
                updateImageList = arrayListOf()
                pendingPhotoPath = null
                photoFile = null
                // The list starts with a single PhotoItem that has an empty path, no file and a
                // true flag, before the adapter is built around it.
                updateImageList.add(PhotoItem("", null, true))
                val listData = updateImageList
                // The adapter gets the same list object that updateImageList holds.
                imageAdapterUpdate = ImageAdapter(this, false, listData, PhotoActionCallback(6, this))
                imageAdapterUpdate.listener = ApiCallback(19, this)
                updateBinding!!.rvImages.adapter = imageAdapterUpdate
                // The notes field is prefilled from the notes currently displayed, not read again
                // from incidentDetail.
                updateBinding!!.dropData.setText(binding.tvNotes.text)
                // Cancel and add share the dialog listener class, each with its own selector
                // value.
                updateBinding!!.btnCancel.setOnClickListener(IncidentDialogClickListener(this, 4))
                updateBinding!!.btnAdd.setOnClickListener(IncidentDialogClickListener(this, 5))
            }
        }
    }
    /**
     * Frees the player, drops the reference so later null checks see no player, and returns the
     * voice note button's tint to the material_api colour.
     */
    fun resetMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        val colorStateList = ContextCompat.getColor(this, R.color.material_api)
        binding.btnVoiceNote.backgroundTintList = ColorStateList.valueOf(colorStateList)
    }

    // The same overlay switch under the name the respond dialog calls.
    fun setLoadingVisible(show: Boolean) = setOverlayVisible(show)

    /**
     * GONE removes the overlay from layout entirely, so it neither draws nor blocks touches while
     * hidden.
     */
    fun setOverlayVisible(show: Boolean) {
        if (show) {
            (binding.loadingOverlay.n as FrameLayout).visibility = View.VISIBLE
        } else {
            (binding.loadingOverlay.n as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * Switches between the progress bar and the scroll view, so exactly one of them is visible
     * after each call.
     */
    fun setLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Geocoder looks up at most one address and runs on the calling thread, which here is the main
     * thread during a bind.
     */
    fun updateAddress(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // A null result fails the !! with NullPointerException, which the catch below logs.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)!!

            Log.d("addresses", addresses.toString())

            // No match shows a fixed message; a match shows the first address line after "Lokasi :
            // ".
            if (addresses.isEmpty()) {
                binding.tvAddress.text = "Tidak ada alamat yang ditemukan untuk lokasi tersebut"
            } else {
                val address = addresses[0]
                val fullAddress = address.getAddressLine(0)
                binding.tvAddress.text = "Lokasi : $fullAddress"
            }
        } catch (e: Exception) {
            // Any failure, including geocoder I/O errors, is only logged, and tvAddress keeps its
            // previous text.
            Log.e(logTag, "Error", e)
        }
    }

    /**
     * Renders the marker_info_window layout into a bitmap for a map marker icon; the view is never
     * attached to a window.
     */
    fun createMarkerBitmap(title: String, address: String): Bitmap {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val markerView = inflater.inflate(R.layout.marker_info_window, null)

        val movingInfoWindowTitle =
            markerView.findViewById<View>(R.id.infoTitle) as TextView
        movingInfoWindowTitle.text = title

        val movingInfoWindowSubtitle =
            markerView.findViewById<View>(R.id.infoSubtitle) as TextView
        // An empty subtitle or "-" hides the subtitle row. bindIncidentDetail passes "-" when the
        // submitter has no position.
        if (address.isEmpty() || address == "-") {
            movingInfoWindowSubtitle.visibility = View.GONE
        } else movingInfoWindowSubtitle.visibility = View.VISIBLE
        movingInfoWindowSubtitle.text = address

        val movingInfoWindowImage =
            markerView.findViewById<View>(R.id.infoImage) as ImageView
        movingInfoWindowImage.setImageResource(R.drawable.monitor)

        val infoDetailButton =
            markerView.findViewById<View>(R.id.infoDetailButton) as CardView
        infoDetailButton.setOnClickListener(SecBinding(0))

        // UNSPECIFIED lets the view take its natural size, and layout at the origin must run
        // before draw so the children have positions.
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        markerView.buildDrawingCache()

        // The bitmap takes the measured size; a zero width or height would make createBitmap throw
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(
            markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable = markerView.background
        drawable?.draw(canvas)
        // The view draws itself and its children onto the bitmap's canvas.
        markerView.draw(canvas)
        return bitmap
    }

    fun bindIncidentDetail(dataDetailIncident: ItemIncident) {
        Log.d(logTag, "dataDetailIncident : $dataDetailIncident")

        // Hides the progress bar that onCreate or updateSuccess turned on.
        setLoading(false)

        // Stored so onMapReady can rebind it and onClick can read it.
        incidentDetail = dataDetailIncident

        // Either coordinate being null fails the !! with NullPointerException before anything else
        // is bound.
        val latLng =
            LatLng(dataDetailIncident.getLatitude()!!.toDouble(), dataDetailIncident.longitude!!.toDouble())

        // Each bind starts a geocoder lookup for the same coordinates.
        updateAddress(latLng.latitude, latLng.longitude)

        val options = MarkerOptions()
        options.position(latLng)

        val submitWorker = dataDetailIncident.submitWorker
        // A missing submitter or profile turns into the text "null" through toString.
        val title = submitWorker?.profile?.getName().toString()
        // The position is compared as text, so both a null position and the literal text "null"
        // fall back to "-".
        val address = if (submitWorker?.profile?.position.toString() != "null") {
            submitWorker?.profile?.position.toString()
        } else {
            "-"
        }

        options.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(title, address)))
        // The marker and camera move happen only once the map exists; otherwise onMapReady repeats
        // this bind later.
        if (::mGoogleMap.isInitialized) {
            getGoogleMap().addMarker(options)
            getGoogleMap().moveCamera(d_2.y(latLng))
        }

        val images = dataDetailIncident.images
        // An empty image list builds no adapter, so the RecyclerView keeps whatever adapter it
        // had.
        if (images == null || images.isNotEmpty()) {
            imageAdapter = IncidentAdapter(this, dataDetailIncident.images)
            imageAdapter.setListener(ImagePreviewListener(15, this))

            binding.rvImages.adapter = imageAdapter
        }

        // Relative time comes from createdAt; a value that does not match the expected pattern
        // makes setRelativeTime throw.
        setRelativeTime(dataDetailIncident.createdAt.toString())

        // Equal timestamps mean the incident was never updated, so "-" is shown; otherwise the
        // update time is formatted in full.
        if (dataDetailIncident.createdAt.toString() != dataDetailIncident.updateAt.toString()) {
            binding.tvUpdatedAt.text = formatDateTime(dataDetailIncident.updateAt.toString())
        } else {
            binding.tvUpdatedAt.text = "-"
        }

        // The incident-time row appears only when the detail carries a time.
        if (dataDetailIncident.timeIncident != null) {
            binding.layoutTimeIncident.visibility = View.VISIBLE
            binding.tvTimeIncident.text = formatDateTime(dataDetailIncident.timeIncident.toString())
        } else {
            binding.layoutTimeIncident.visibility = View.GONE
        }

        if (dataDetailIncident.getEventType() != null) {
            // Label order is typeDetail, then typeDescription, then the bare name; a typeDetail of
            // "X" on a vandalism event reads "VANDALISME - X".
            if (dataDetailIncident.typeDetail.toString() != "null") {
                binding.tvEventType.text =
                    "${dataDetailIncident.getEventType()?.getName()} - ${dataDetailIncident.typeDetail}"
            } else {
                if (dataDetailIncident.typeDescription.toString() != "null") {
                    binding.tvEventType.text =
                        "${dataDetailIncident.getEventType()?.getName()} - ${dataDetailIncident.typeDescription}"
                } else {
                    binding.tvEventType.text = dataDetailIncident.getEventType()?.getName()
                }
            }

            // Cards are chosen by exact event name. Only the vandalism branch sets btnUpdate, so
            // in the other branches it keeps the visibility from the layout or from an earlier
            // bind.
            when (dataDetailIncident.getEventType()?.getName()) {
                "VANDALISME" -> {
                    binding.cardVandalism.visibility = View.VISIBLE
                    binding.cardDisaster.visibility = View.GONE
                    binding.btnUpdate.visibility = View.VISIBLE
                    // A field equal to the text "null" leaves the view's previous text in place,
                    // on a first bind and on a rebind alike.
                    if (dataDetailIncident.stoPlaza != "null") {
                        binding.tvVandalStoPlaza.text = dataDetailIncident.stoPlaza
                    }
                    if (dataDetailIncident.locationDetails != "null") {
                        binding.tvLocationDetails.text = dataDetailIncident.locationDetails
                    }
                    if (dataDetailIncident.typeAlpro != "null") {
                        binding.tvTypeAlpro.text = dataDetailIncident.typeAlpro
                    }
                    if (dataDetailIncident.capacity != "null") {
                        binding.tvCapacity.text = dataDetailIncident.capacity
                    }
                    if (dataDetailIncident.unit != "null") {
                        binding.tvUnit.text = dataDetailIncident.unit
                    }
                    if (dataDetailIncident.loss != "null") {
                        binding.tvLoss.text = dataDetailIncident.loss
                    }
                    if (dataDetailIncident.complainantDetails != "null") {
                        binding.tvComplainantDetails.text = dataDetailIncident.complainantDetails
                    }
                    if (dataDetailIncident.statusDetails != "null") {
                        binding.tvStatusDetails.text = dataDetailIncident.statusDetails
                    }
                }

                "BENCANA ALAM" -> {
                    binding.cardVandalism.visibility = View.GONE
                    binding.cardDisaster.visibility = View.VISIBLE
                    // The disaster card has its own plaza view, so both cards can show the same
                    // stoPlaza without sharing a field.
                    if (dataDetailIncident.stoPlaza != "null") {
                        binding.tvDisasterStoPlaza.text = dataDetailIncident.stoPlaza
                    }
                    if (dataDetailIncident.typeDisasters != "null") {
                        binding.tvTypeDisasters.text = dataDetailIncident.typeDisasters
                    }
                    if (dataDetailIncident.humanResourceArrangements != "null") {
                        binding.tvHumanResourceArrangements.text = dataDetailIncident.humanResourceArrangements
                    }
                    if (dataDetailIncident.requiredLogistics != "null") {
                        binding.tvRequiredLogistics.text = dataDetailIncident.requiredLogistics
                    }
                    if (dataDetailIncident.budgetEstimates != "null") {
                        binding.tvBudgetEstimates.text = dataDetailIncident.budgetEstimates
                    }
                    if (dataDetailIncident.insuranceClaim != "null") {
                        binding.tvInsuranceClaim.text = dataDetailIncident.insuranceClaim
                    }
                }

                else -> {
                    binding.cardVandalism.visibility = View.GONE
                    binding.cardDisaster.visibility = View.GONE
                }
            }

            // The title is set only when an event type is present.
            binding.tvTitle.text = "Detail ${dataDetailIncident.getEventType()?.getName()}"
        }

        // Location label depends on the user's role and whether the report is building based
        if (dataDetailIncident.getPlace() != null) {
            val role = sessionUserDSO.getRole()
            // Indoor security roles always get building labels. An "fm" user gets them only when
            // the incident is marked indoor; every other case falls to the sector labels further
            // down.
            val indoorRole = role == "kapok-indoor" || role == "security-indoor"
            if (indoorRole || (role == "fm" && dataDetailIncident.indoor)) {
                // Checkpoint scans show the checkpoint's floor and building instead of a witel.
                if (dataDetailIncident.getEventType()?.getName() == "CHECKPOINT SCAN") {
                    binding.tvLocationLabel.text = "Lantai - Gedung"
                    binding.tvLocationValue.text =
                        "${dataDetailIncident.getCheckpoint()?.name} - ${dataDetailIncident.getCheckpoint()?.building?.getName()}"
                } else {
                    val witelName = dataDetailIncident.getBuilding()?.getWitel()?.getName()
                    // A Kotlin null name passes both tests, since null is neither the text "null"
                    // nor "-".
                    if (witelName != "null" && witelName != "-") {
                        // Indoor roles prefer the top-level building name when it is usable and
                        // fall back to the nested building otherwise.
                        if (indoorRole) {
                            if (dataDetailIncident.getBuildingName().toString() != "null" &&
                                dataDetailIncident.getBuildingName().toString() != "-"
                            ) {
                                // When IncidentChecks.matches is false for both "null" and "-",
                                // the witel label is used; otherwise the Tro of the building is
                                // shown.
                                if (!IncidentChecks.matches(dataDetailIncident, "null") &&
                                    !IncidentChecks.matches(dataDetailIncident, "-")
                                ) {
                                    binding.tvLocationLabel.text = "Witel - Gedung"
                                    binding.tvLocationValue.text =
                                        "${dataDetailIncident.getWitelName()} - ${dataDetailIncident.getBuildingName()}"
                                } else {
                                    binding.tvLocationLabel.text = "Tro - Gedung"
                                    binding.tvLocationValue.text =
                                        "${dataDetailIncident.getBuilding()?.getTro()?.getName()} - ${dataDetailIncident.getBuildingName()}"
                                }
                            } else {
                                binding.tvLocationLabel.text = "Witel - Gedung"
                                binding.tvLocationValue.text =
                                    "${dataDetailIncident.getBuilding()?.getWitel()?.getName()} - ${dataDetailIncident.getBuilding()?.getName()}"
                            }
                        } else {
                            // For "fm" the label is always Witel - Gedung, and the value comes
                            // from the top-level names or, without a building name, from the
                            // nested building.
                            binding.tvLocationLabel.text = "Witel - Gedung"
                            if (dataDetailIncident.getBuildingName().toString() != "null") {
                                binding.tvLocationValue.text =
                                    "${dataDetailIncident.getWitelName()} - ${dataDetailIncident.getBuildingName()}"
                            } else {
                                binding.tvLocationValue.text =
                                    "${dataDetailIncident.getBuilding()?.getWitel()?.getName()} - ${dataDetailIncident.getBuilding()?.getName()}"
                            }
                        }
                    } else if (dataDetailIncident.getBuildingName().toString() != "null") {
                        if (!IncidentChecks.matches(dataDetailIncident, "null") &&
                            !IncidentChecks.matches(dataDetailIncident, "-")
                        ) {
                            binding.tvLocationLabel.text = "Witel - Gedung"
                            binding.tvLocationValue.text =
                                "${dataDetailIncident.getWitelName()} - ${dataDetailIncident.getBuildingName()}"
                        } else {
                            binding.tvLocationLabel.text = "Tro - Gedung"
                            binding.tvLocationValue.text =
                                "${dataDetailIncident.getBuilding()?.getTro()?.getName()} - ${dataDetailIncident.getBuildingName()}"
                        }
                    } else {
                        // Without a witel or a building name, the nested building's name is paired
                        // with the witel or the Tro, using the same choice.
                        if (!IncidentChecks.matches(dataDetailIncident, "null") &&
                            !IncidentChecks.matches(dataDetailIncident, "-")
                        ) {
                            binding.tvLocationLabel.text = "Witel - Gedung"
                            binding.tvLocationValue.text =
                                "${dataDetailIncident.getWitelName()} - ${dataDetailIncident.getBuilding()?.getName()}"
                        } else {
                            binding.tvLocationLabel.text = "Tro - Gedung"
                            binding.tvLocationValue.text =
                                "${dataDetailIncident.getBuilding()?.getTro()?.getName()} - ${dataDetailIncident.getBuilding()?.getName()}"
                        }
                    }
                }
            } else if (dataDetailIncident.getEventType()?.getName() == "CHECKPOINT SCAN") {
                // Outdoor checkpoint scans show region, sector and checkpoint, taken from the
                // place's sector info.
                binding.tvLocationLabel.text = "Witel - Sector - Nama Checkpoint"
                binding.tvLocationValue.text =
                    "${dataDetailIncident.getPlace()?.getSectorInfo()?.region?.getName()} - ${dataDetailIncident.getPlace()?.getSectorInfo()?.name} - ${dataDetailIncident.getCheckpoint()?.name}"
            } else {
                // Other outdoor events prefer the top-level sector name when a sector exists, then
                // the sector object's own names, and finally the place's sector info.
                binding.tvLocationLabel.text = "Witel - Sector"
                if (dataDetailIncident.getSector() != null) {
                    if (dataDetailIncident.sectorName.toString() != "null") {
                        binding.tvLocationValue.text =
                            "${dataDetailIncident.getWitelName()} - ${dataDetailIncident.sectorName}"
                    } else {
                        binding.tvLocationValue.text =
                            "${dataDetailIncident.getSector()?.getWitel()?.getName()} - ${dataDetailIncident.getSector()?.getName()}"
                    }
                } else {
                    binding.tvLocationValue.text =
                        "${dataDetailIncident.getPlace()?.getSectorInfo()?.region?.getName()} - ${dataDetailIncident.getPlace()?.getSectorInfo()?.name}"
                }
            }
        }

        // Notes equal to the text "null" keep the previous text.
        if (dataDetailIncident.notes != "null") {
            binding.tvNotes.text = dataDetailIncident.notes
        }

        // The voice note button appears only when the event has a voice file, and its listener is
        // bound to this incident.
        if (dataDetailIncident.evidentVoice != "null") {
            binding.btnVoiceNote.visibility = View.VISIBLE
            binding.btnVoiceNote.setOnClickListener(DetailIncidentResultCallback(this, 2, dataDetailIncident))

        } else {
            binding.btnVoiceNote.visibility = View.GONE
        }

        // An existing response is shown with its responder and note, and the respond action is
        // hidden.
        if (dataDetailIncident.respondName != "null") {
            binding.layoutRespond.visibility = View.VISIBLE
            binding.tvRespondName.text = "Respon dari ${dataDetailIncident.respondName}"
            if (dataDetailIncident.respondNote != "null") {
                binding.tvRespondNote.text = dataDetailIncident.respondNote
            }
            binding.layoutRespondAction.visibility = View.GONE
        } else {
            binding.layoutRespond.visibility = View.GONE
            // Reporters cannot respond to their own report, matched by the session user's id
            // against the submitter's id.
            if (sessionUserDSO.userId == dataDetailIncident.submitWorker?.id) {
                binding.layoutRespondAction.visibility = View.GONE
            } else {
                // Only the kapok-indoor, kapok and fm roles can respond, and only to event types
                // with id 4, 5, 7 or 8; every other role never sees the action.
                if (sessionUserDSO.getRole() == "kapok-indoor" || sessionUserDSO.getRole() == "kapok" || sessionUserDSO.getRole() == "fm") {
                    if (dataDetailIncident.getEventType()?.id == 4 || dataDetailIncident.getEventType()?.id == 5 || dataDetailIncident.getEventType()?.id == 7 || dataDetailIncident.getEventType()?.id == 8) {
                        binding.layoutRespondAction.visibility = View.VISIBLE
                    } else {
                        binding.layoutRespondAction.visibility = View.GONE
                    }
                } else {
                    binding.layoutRespondAction.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Writes an Indonesian relative time for a UTC timestamp in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     * form, switching to the local date and time once a day or more has passed.
     */
    fun setRelativeTime(input: String) {
        // Current time
        val nowUTC = Calendar.getInstance().time

        // Parse incoming date from UTC
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        df.timeZone = TimeZone.getTimeZone("UTC") // Set input as UTC
        // A string that does not match the pattern, for example one without milliseconds, throws
        // ParseException.
        val past = df.parse(input)

        // Get the date in local timezone
        val dfLocal = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
        dfLocal.timeZone = TimeZone.getDefault() // Set output as local timezone
        val localDate = dfLocal.format(past)

        // Calculate time difference
        val diff = nowUTC.time - past.time
        // Each step is a truncating integer division. A 5,400,000 ms gap gives 5,400 s, 90 min, 1
        // h and 0 days, so "1 jam yang lalu" is shown.
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        // Check time difference and display accordingly
        if (days == 0L) {
            // Under one minute shows "Baru saja", under one hour shows minutes, and under a day
            // shows hours.
            if (hours == 0L) {
                if (minutes == 0L) {
                    binding.tvTimeAgo.text = "Baru saja"
                } else {
                    binding.tvTimeAgo.text = "$minutes menit yang lalu"
                }
            } else {
                binding.tvTimeAgo.text = "$hours jam yang lalu"
            }
        } else {
            binding.tvTimeAgo.text = localDate
        }
    }

    /**
     * Formats a byte count with binary units and at most one decimal, using the default locale's
     * separators.
     */
    fun formatFileSize(size: Long): String {
        // Zero or negative sizes return "0" with no unit.
        if (size <= 0) return "0"
        val unit: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is the floor of log base 1024. For 1536 the ratio is about 1.058, which
        // gives index 1 and "1.5 KB"; for 1023 it is 0, which gives "1,023 B" in an English
        // locale.
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()

        return "${DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble()))} ${unit[digitGroups]}"
    }

    // The same formatter under the name the photo compressor calls.
    fun readableFileSize(size: Long): String = formatFileSize(size)

    /**
     * Releasing here stops playback whenever the screen is no longer visible, and a later play
     * starts from a null player.
     */
    override fun onStop() {
        super.onStop()

        mediaPlayer?.release()
        mediaPlayer = null


    }

    /**
     * Cancels any pending request registered with Http under the "postResponSOS" tag, so its reply
     * does not arrive after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Http.cancel("postResponSOS")
    }
    companion object {
        /**
         * Fallback id used when the launching intent has no "idIncident" extra.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Turns a UTC timestamp into a full Indonesian day and date with seconds in the device's
         * zone; as a companion member it needs no instance.
         */
        fun formatDateTime(dateTimeStr: String): String {
            // Parse the input date with milliseconds and 'Z' for UTC
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A mismatched string throws ParseException, so callers must pass the exact
            // millisecond-and-Z form.
            val date = inputFormat.parse(dateTimeStr)

            // Format the date to the desired output format in the local timezone
            val outputFormat = SimpleDateFormat("EEEE, dd MMMM yyyy HH:mm:ss", Locale("id", "ID"))
            // Output follows the device zone; an input ending in T03:00:00.000Z shows 10:00:00 on
            // a UTC+7 device, with the day name in Indonesian.
            outputFormat.timeZone = TimeZone.getDefault()

            return outputFormat.format(date!!)
        }
    }

}
