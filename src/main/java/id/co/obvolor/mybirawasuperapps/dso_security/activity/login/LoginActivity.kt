/*
 * Runs the login screen. onCreate inflates the layout by hand, checks that every required child
 * view exists, and packs the views into a binding object. It then loads the stored session user,
 * marks it as seen, restores remembered credentials, requests runtime permissions chosen by API
 * level, and makes sure a Firebase messaging token exists. A tap on the login button validates
 * both fields, shows the loading overlay, and posts the credentials as JSON through the Http
 * builder, with the reply going to ApiCallback with this activity. onClick and setLoading read the
 * lateinit binding, so both depend on onCreate having assigned it first.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.login

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import api.ApiCallback
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import network.Http
import callback.MapCallback as PermissionCallback
import app.overlay.AppDataHelper
import app.overlay.BaseActivity
import databinding.AddLaporanBinding
import form.FormValidator
import app.launcher.PermissionLauncher as PermissionHost
import id.co.obvolor.mybirawasuperapps.R
import listeners.ActivityCallback
import app.checkin.flow.BackPressedCallback
import org.json.JSONObject
import rules.FieldRule
import session.SessionUser

class LoginActivity : BaseActivity(), View.OnClickListener {
    private var pendingCredential: String? = null

    lateinit var binding: AddLaporanBinding

    /**
     * Copied from the session in onCreate when a stored token exists. When the session has none,
     * this file leaves it null and hands the token task's completion to ActivityCallback.
     */
    var firebaseToken: String? = null

    private val TAG: String = "LoginActivity"
    /**
     * Created in onCreate before the first loadUser call. Any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: AppDataHelper
    lateinit var sessionUserDSO: SessionUser

    /**
     * Dispatches on the clicked view's id. A null view gives a null id, which matches no branch,
     * and ids with no branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvForgotPassword -> {
            }

            R.id.btnLogin -> {
                // Both layouts get the same required-message rule. The request below is built only
                // when validateFields returns true.
                val fv = FormValidator(20)
                fv.addRule(
                    binding.usernameLayout as TextInputLayout,
                    FieldRule(R.string.msg_required)
                )
                fv.addRule(
                    binding.passwordLayout as TextInputLayout,
                    FieldRule(R.string.msg_required)
                )

                if (fv.validateFields()) {
                    // The binding fields are read back through casts to the types stored in
                    // onCreate. Storing a different view type there would make these casts throw
                    // ClassCastException.
                    val username = (binding.usernameInput as TextInputEditText).text.toString()
                    val password = (binding.passwordInput as TextInputEditText).text.toString()

                    // The overlay stays visible until something calls setLoading(false).
                    setLoading(true)

                    // The body carries exactly two keys, for example
                    // {"username":"a","password":"b"} for inputs a and b.
                    val json =
                        JSONObject().apply {
                            put("username", username)
                            put("password", password)
                        }

                    val apiUrl = "https://backend.example/new/api/login"
                    val request = Http.create(apiUrl)
                    // Asks the server to reply with JSON.
                    request.groupRequestMaps("Accept", "application/json")
                    request.groupRequestMap(json)
                    request.requestType = 3
                    // All header, body and type setup must happen before build. Nothing goes out
                    // until send is called on the built function.
                    val apiFunction = request.build()
                    apiFunction.send(
                        ApiCallback(
                            23,
                            this@LoginActivity
                        )
                    )
                }


            }


        }


    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the root only becomes the screen when
        // setContentView runs further down.
        val rootView = layoutInflater.inflate(R.layout.activity_login, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View {
            // The shared lookup for every required view below. A missing id surfaces here, not
            // later at a cast.
            val child: View? = e_2.v(rootView, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        }

        // A layout that lacks any of these ids stops onCreate at that lookup, with the resource
        // name in the message.
        val loginButton = requireChild(R.id.btnLogin) as AppCompatButton
        val rememberMeCheck = requireChild(R.id.cbRememberMe) as CheckBox
        val usernameInput = requireChild(R.id.etUsername) as TextInputEditText
        val passwordInput = requireChild(R.id.etPassword) as TextInputEditText
        val logoImage = requireChild(R.id.ivLogo) as ImageView
        val loadingView = requireChild(R.id.layoutLoading)
        // setLoading later casts this wrapped value back to h1_2 to reach the overlay frame.
        val loadingLayout = h1_2.e(loadingView)
        val rootLayout = rootView as ConstraintLayout
        val usernameLayout = requireChild(R.id.tilUsername) as TextInputLayout
        val passwordLayout = requireChild(R.id.tilPassword) as TextInputLayout
        // Looked up only to confirm the view exists. It is not stored in the binding.
        requireChild(R.id.tvLabel) as TextView
        val appNameText = requireChild(R.id.tvAppName) as TextView
        val versionText = requireChild(R.id.tvVersion) as TextView
        val forgotPasswordText = requireChild(R.id.tvForgotPassword) as TextView

        // Every view field is assigned before binding is published, so onClick and setLoading
        // never see a half-filled object.
        val loginBinding = AddLaporanBinding(0)
        loginBinding.loginButton = loginButton
        loginBinding.rememberMeCheck = rememberMeCheck
        loginBinding.usernameInput = usernameInput
        loginBinding.passwordInput = passwordInput
        loginBinding.logoImage = logoImage
        loginBinding.loadingLayout = loadingLayout
        loginBinding.rootLayout = rootLayout
        loginBinding.usernameLayout = usernameLayout
        loginBinding.passwordLayout = passwordLayout
        loginBinding.appNameText = appNameText
        loginBinding.versionText = versionText
        loginBinding.forgotPasswordText = forgotPasswordText
        binding = loginBinding
        // The content view is set only after the binding is complete.
        setContentView(rootLayout)
        // Back presses go to BackPressedCallback, registered against this activity.
        val onBackPressedCallback = BackPressedCallback(this, 12)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // Keeps the keyboard closed on entry, even if an input field takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)


        delegate = AppDataHelper(this)
        // Loads the user, changes it, then saves it. Saving must come after the flag is set, or
        // the change is lost.
        sessionUserDSO = delegate.loadUser()
        // Reaching login means the onboarding has been seen; the splash skips it from now on.
        sessionUserDSO.seen = true
        delegate.saveUser(sessionUserDSO)

        // One Animation instance is shared by the logo and the app name.
        val animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        (binding.logoImage as ImageView).setAnimation(animation)
        (binding.appNameText as TextView).setAnimation(animation)
        (binding.versionText as TextView).setText("2.0.8.30")

        // The else branch clears both fields and unchecks the box explicitly, so no leftover text
        // shows when remembering is off.
        if (sessionUserDSO.rememberMe) {
            (binding.usernameInput as TextInputEditText).setText(sessionUserDSO.username)
            (binding.passwordInput as TextInputEditText).setText(sessionUserDSO.password)
            (binding.rememberMeCheck as CheckBox).isChecked = true
        } else {
            (binding.usernameInput as TextInputEditText).setText("")
            (binding.passwordInput as TextInputEditText).setText("")
            (binding.rememberMeCheck as CheckBox).isChecked = false

        }


        (binding.loginButton as AppCompatButton).setOnClickListener(this)

        (binding.forgotPasswordText as TextView).setOnClickListener(this)

        (binding.rememberMeCheck as CheckBox).setOnClickListener(this)


        // Branches are tested from the newest API level down, so each device enters exactly one.
        // An API 33 device fails the first test and takes the TIRAMISU set, which adds media
        // image, media video and notification permissions. An API 28 device falls to the last set,
        // which asks for both external storage permissions. Each branch wires its own callback
        // numbers.
        fun requestPermissions() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val permissionHost = PermissionHost(20, false)
                permissionHost.activity = this
                val permissionRequest = permissionHost.permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                // Both callbacks are attached before request is called, so they are in place while
                // the request runs.
                permissionRequest.explainCallback = PermissionCallback(21)
                permissionRequest.settingsCallback = PermissionCallback(23)
                permissionRequest.request(
                    ActivityCallback(
                        this,
                        3
                    )
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissionHost = PermissionHost(20, false)
                permissionHost.activity = this
                val permissionRequest = permissionHost.permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                permissionRequest.explainCallback = PermissionCallback(24)
                permissionRequest.settingsCallback = PermissionCallback(25)
                permissionRequest.request(
                    ActivityCallback(
                        this,
                        4
                    )
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permissionHost = PermissionHost(20, false)
                permissionHost.activity = this
                val permissionRequest = permissionHost.permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissionRequest.explainCallback = PermissionCallback(26)
                permissionRequest.settingsCallback = PermissionCallback(19)
                permissionRequest.request(
                    ActivityCallback(
                        this,
                        1
                    )
                )
            } else {
                val permissionHost = PermissionHost(20, false)
                permissionHost.activity = this
                val permissionRequest = permissionHost.permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissionRequest.explainCallback = PermissionCallback(20)
                permissionRequest.settingsCallback = PermissionCallback(22)
                permissionRequest.request(
                    ActivityCallback(
                        this,
                        2
                    )
                )
            }
        }

        // Runs on every onCreate, so the permission request repeats each time the activity is
        // created again.
        requestPermissions()



        // A null token and an empty token are both treated as missing. The old token is deleted,
        // then a new one is fetched, and completion goes to ActivityCallback with this activity.
        if (sessionUserDSO.firebaseToken.isNullOrEmpty()) {
            Log.d(TAG, " masuk firebase(refresh)")

            FirebaseMessaging.getInstance().deleteToken()
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(ActivityCallback(this, 0))
        } else {
            Log.d(TAG, " ada data TOKEN FIREBASE ")
            firebaseToken = sessionUserDSO.firebaseToken

        }


    }


    /**
     * Returns ANDROID_ID on API 29 and up. Below that it tries TelephonyManager.deviceId, which
     * needs READ_PHONE_STATE, one of the permissions requested in onCreate, and falls back to
     * ANDROID_ID when deviceId is null. The result can still be null.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceIdentifier(): String? {
        val deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            val mTelephony = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            if (mTelephony.deviceId != null) {
                mTelephony.deviceId
            } else {
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            }
        }
        return deviceId
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden overlay takes no layout space. The cast chain
     * expects the object stored in onCreate.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading)
            ((binding.loadingLayout as h1_2).n as FrameLayout).visibility = View.VISIBLE
        else
            ((binding.loadingLayout as h1_2).n as FrameLayout).visibility = View.GONE

    }


    companion object {
        const val DEFAULT_INT = 0
    }


}

// The session's remember-login flag under the name this screen reads it by.
private val SessionUser.rememberMe get() = rememberLogin
