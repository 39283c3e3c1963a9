/*
 * Loads the active uniform checklist items from the backend into a list, tracks the device
 * location, and on submit asks for confirmation in a bottom sheet. onCreate binds the views by
 * hand and throws if a required one is missing. It then starts location updates, points two
 * observers at the view model, and sends an authenticated GET whose ResponseListener receives that
 * view model. The submit button stays hidden and the loading overlay stays visible from that point
 * on. latitude and longitude start at 0.0, and submit is refused while both are still zero.
 * onDestroy cancels the request by its tag and removes the same location callback that was
 * registered.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.overlay.BaseActivity
import app.overlay.AppDataHelper
import id.co.obvolor.mybirawasuperapps.R
import java.util.ArrayList
import app.security.ResponseListener
import app.security.UniformViewModel
import session.SessionUser
import app.checkin.flow.UniformDataHandler
import app.checkin.flow.ChecklistUniformClickListener
import app.checkin.flow.LocationResultCallback
import app.checkin.flow.ObserverForwarder
import app.adapter.ReportListAdapter
import app.settings.SettingsHelper
import toast.ToastHelper
import com.google.android.gms.location.FusedLocationProviderClient
import app.core.AppHelper
import J0.ClickCallback
import com.google.android.gms.location.LocationServices
import C6.GetRequest
import network.Http
import app.binding.BottomSheetBinding
import J7.h_2 as ApiCallback
import navigation.NavigationHelper
import androidx.core.app.ActivityCompat

class ChecklistUniformActivity : BaseActivity(), View.OnClickListener {

    lateinit var sessionUserDSO : SessionUser
    // The same user under the name the click listener reads (set with it).
    lateinit var sessionUser : SessionUser
    lateinit var bottomSheetDialog: BottomSheetDialog
    @JvmField val tag = "ChecklistUniformActivity"


    lateinit var viewmodelUniform: UniformViewModel
    @JvmField val items = ArrayList<Any>()
    lateinit var adapterUniform: ReportListAdapter


    companion object {
        const val INITIAL_STATE = 0
    }

    var checkedPositionCombined = INITIAL_STATE

    /* location variable */
    lateinit var locationProviderClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationResultCallback
    @JvmField var isLocationReady: Boolean = false
    val playServices = SettingsHelper(23)
    var latitude = 0.0
    var longitude = 0.0
    /* location variable */

    lateinit var binding: BottomSheetBinding
    /**
     * Stays null until the first successful submit tap, and each later tap replaces it with a
     * freshly inflated sheet.
     */
    var bottomSheetBinding: AppHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so its root can be passed to setContentView once
        // every required view has been found.
        val v = layoutInflater.inflate(R.layout.activity_checklist_uniform, null, false)
        // bind the layout's views, failing on the first one that is missing
        var missingId = R.id.btn_submit
        val mBtnSubmit = e_2.v(v, R.id.btn_submit) as AppCompatButton?
        if (mBtnSubmit != null) {
            missingId = R.id.chk_agree
            val mChkAgree = e_2.v(v, R.id.chk_agree) as CheckBox?
            if (mChkAgree != null) {
                missingId = R.id.frame
                val mFrame = e_2.v(v, R.id.frame)
                if (mFrame != null) {
                    val mSecBinding = h1_2.e(mFrame)
                    // The root is cast before the toolbar check, so a layout whose root is not a
                    // ConstraintLayout fails here with ClassCastException rather than with the
                    // missing-view message.
                    val root = v as ConstraintLayout
                    // The toolbar lookup does not set missingId first, so the else branch sets it
                    // to the toolbar. The other lookups set missingId just before they run, so the
                    // final throw names the view that failed.
                    if (e_2.v(v, R.id.toolbar) as Toolbar? != null) {
                        missingId = R.id.scroll_view
                        if (e_2.v(v, R.id.scroll_view) as NestedScrollView? != null) {
                            missingId = R.id.recycler_view
                            val mRecyclerView = e_2.v(v, R.id.recycler_view) as RecyclerView?
                            if (mRecyclerView != null) {
                                missingId = R.id.tv_info
                                if (e_2.v(v, R.id.tv_info) as TextView? != null) {
                                    binding = BottomSheetBinding().apply {
                                        this.btnSubmit = mBtnSubmit
                                        this.chkAgree = mChkAgree
                                        this.secBinding = mSecBinding
                                        this.recyclerView = mRecyclerView
                                    }
                                    // The content view is set only after every required view is
                                    // present, so findViewById below can rely on the toolbar
                                    // existing.
                                    setContentView(root)

                                    val toolbar = findViewById<Toolbar>(R.id.toolbar)
                                    setSupportActionBar(toolbar)
                                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                    supportActionBar?.setDisplayShowTitleEnabled(false)

                                    sessionUserDSO = AppDataHelper(this).loadUser()
                                    sessionUser = sessionUserDSO

                                    bottomSheetDialog = BottomSheetDialog(this)

                                    // Runs before the Play Services check so that locationCallback
                                    // and locationProviderClient are assigned even when the
                                    // activity finishes early, which keeps onDestroy from touching
                                    // an uninitialised lateinit.
                                    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                    this.locationCallback = LocationResultCallback(this, 6)
                                    this.locationProviderClient = LocationServices.getFusedLocationProviderClient(this)

                                    this.locationRequest = SettingsHelper.createLocationRequest()

                                    // finish() does not stop onCreate, so the view model,
                                    // observers and request below are still set up when Play
                                    // Services is unavailable.
                                    if (!playServices.isPlayServicesAvailable(this)) {
                                        Toast.makeText(this, "Play Services did not installed!", Toast.LENGTH_SHORT).show()
                                        finish()
                                    } else {
                                        startLocationUpdates()
                                    }

                                    // The view model is scoped to this activity and lives through
                                    // configuration changes.
                                    viewmodelUniform = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(UniformViewModel::class.java) as UniformViewModel
                                    viewmodelUniform.state.observe(this, ObserverForwarder(UniformDataHandler(this, 0), 6))
                                    viewmodelUniform.stateLiveData.observe(this, ObserverForwarder(UniformDataHandler(this, 1), 6))


                                    (binding.chkAgree as CheckBox).setOnClickListener(ChecklistUniformClickListener(this, 0))
                                    (binding.btnSubmit as AppCompatButton).setOnClickListener(this)

                                    (binding.btnSubmit as AppCompatButton).visibility = View.GONE
                                    // Hides submit and shows the overlay before the request goes
                                    // out.
                                    setLoadingVisible(true)

                                    val token = sessionUserDSO.token.toString()

                                    val list = ArrayList<Any>()
                                    // Asks for active items only, sorted by id ascending, capped
                                    // at 1000 rows.
                                    val request: GetRequest = Http.get("https://backend.example/new/api/v1/security/uniform?is_active=1&sort_by=id&order=asc&limit=1000")
                                    request.addHeader("Accept", "application/json")
                                    request.addHeader("Authorization", "Bearer $token")
                                    request.priority = 2
                                    // The tag must stay equal to the string passed to Http.cancel
                                    // in onDestroy, or the request outlives the screen.
                                    request.tag = "checklistUniform"
                                    // A fresh empty list is handed to the listener together with
                                    // the view model and this activity.
                                    request.build().execute(ResponseListener(viewmodelUniform, list, this, 1))

                                    adapterUniform = ReportListAdapter(1)
                                    (binding.recyclerView as RecyclerView).setHasFixedSize(true)
                                    (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)
                                    (binding.recyclerView as RecyclerView).adapter = adapterUniform

                                    adapterUniform.onClickItem = ClickCallback(19, this)
                                    // Returning here skips the missing-view throw below, which is
                                    // reached only when a lookup came back null.
                                    return
                                }
                            }
                        }
                    } else {
                        missingId = R.id.toolbar
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view exactly.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        Http.cancel("checklistUniform")
        // Removes the same callback instance that startLocationUpdates registered.
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                NavigationHelper.navigateUp(this)
                return true
            }
        }
        // Items other than Up are passed on to onContextItemSelected.
        return onContextItemSelected(item)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {

                // Only an exact 0.0 for both values counts as having no fix. For example, latitude
                // 0.0 with longitude 106.8 passes and opens the dialog.
                if (latitude == 0.0 && longitude == 0.0) {
                    ToastHelper.make(0, this, "Tidak bisa menemukan lokasi anda, pastikan gps anda aktif!").show()
                } else {
                    // A new sheet is inflated on every tap and replaces the dialog's content, so
                    // earlier listeners are discarded with the old views.
                    val view = AppHelper.inflateSecondLayout(LayoutInflater.from(this))
                    bottomSheetBinding = view
                    bottomSheetDialog.setContentView(view.root as ConstraintLayout)
                    (bottomSheetBinding!!.tvTitle as TextView).text = "Konfirmasi"
                    (bottomSheetBinding!!.tvInfoMessage as TextView).text = "Apakah Anda yakin ingin submit checklist seragam?"
                    (bottomSheetBinding!!.personalDataBtnNo as AppCompatButton).text = "Batal"
                    (bottomSheetBinding!!.personalDataBtnYes as AppCompatButton).text = "Ya"
                    // The dialog is shown before the Yes and No listeners are attached. This
                    // causes no problem because both calls run on the same thread before any click
                    // can be dispatched.
                    bottomSheetDialog.show()

                    (bottomSheetBinding!!.personalDataBtnYes as AppCompatButton).setOnClickListener(ChecklistUniformClickListener(this, 1))
                    (bottomSheetBinding!!.personalDataBtnNo as AppCompatButton).setOnClickListener(ChecklistUniformClickListener(this, 2))

                }
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Must match the request code passed to requestPermissions in startLocationUpdates.
            2201 -> {
                // An empty result array, as when the permission prompt is cancelled, gives null,
                // matches neither branch and leaves the screen as it is.
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        this.startLocationUpdates()
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        Toast.makeText(this, "Location Permission denied", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }
    }

    fun startLocationUpdates() {
        // Without permission it only asks and returns, and onRequestPermissionsResult calls this
        // method again once the user grants it.
        if (!playServices.hasLocationPermission(this@ChecklistUniformActivity)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                2201)
            return
        }

        // The enable-GPS dialog does not block, so updates are still requested while location is
        // off.
        if (playServices.isLocationDisabled(this)) {
            playServices.showEnableGpsDialog(this, ApiCallback(18, this))
        }

        // request location listener
        locationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper())
    }

    /**
     * Toggles only the overlay's FrameLayout. The submit button's visibility is left to other
     * code.
     */
    fun setLoadingVisible(active: Boolean) {
        if (active) {
            ((binding.secBinding as h1_2).n as FrameLayout).visibility = View.VISIBLE
        } else {
            ((binding.secBinding as h1_2).n as FrameLayout).visibility = View.GONE
        }
    }


}
