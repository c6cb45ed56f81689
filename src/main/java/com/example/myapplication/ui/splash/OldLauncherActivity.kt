/*
 * Decides at launch where the driver goes next. checkPermissionsAndRoute sends any incomplete
 * setup (notifications, location, overlay or battery optimization) to MainActivity, and otherwise
 * calls attemptLogin. attemptLogin either shows a retry dialog when offline or enqueues an
 * access-token login whose OtpRoutingCallback is given three handlers. Each handler finishes this
 * activity and opens HomeActivity, LoginActivity or the documents screen. The check runs from
 * onCreate, onResume and every permission result, so attemptLogin can be reached several times;
 * the view model's isLoading flag skips a new request while it reads true.
 */
package com.example.myapplication.ui.splash

import androidx.appcompat.app.AppCompatActivity

import app.earnings.LocationHolder

import app.driver.util.DriverUtils
import app.driver.util.DeviceInfo

import com.example.myapplication.RydeApplication

import startup.SplashScreens

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Window

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.example.myapplication.MainActivity
import com.example.myapplication.R
import com.example.myapplication.ui.login.LoginActivity
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.dialog.ConfirmationDialog
import com.example.myapplication.zNetwork.models.authRequestModel.LoginUsingAccessTokenRequestModel
import app.onboarding.BatteryOptimizations
import com.google.firebase.messaging.FirebaseMessaging

import login.LoginViewModel
import login.OtpRoutingCallback
import navigation.DocumentsNavigator

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OldLauncherActivity : AppCompatActivity() {

    companion object {

        /**
         * Takes the activity explicitly so the dialog's retry callback can call it again with the
         * same activity. The dialog text and retry are set through ConfirmationDialog's
         * class-level fields before showing. Nothing is shown once the fragment manager is
         * destroyed or has saved state, since committing the show transaction then would throw.
         */
        fun attemptLogin(activity: OldLauncherActivity) {
            if (!RydeApplication.instance.isNetworkAvailable()) {
                val supportFragmentManager = activity.supportFragmentManager
                val title = activity.getString(2132083416)
                val description = activity.getString(2132083688)
                if (!supportFragmentManager.isDestroyed && !supportFragmentManager.isStateSaved) {
                    ConfirmationDialog.title = title
                    ConfirmationDialog.message = description
                    // Each retry re-runs the whole function, so if the network is still down the
                    // dialog appears again.
                    ConfirmationDialog.callback = { attemptLogin(activity) }
                    ConfirmationDialog().show(supportFragmentManager, "OTPVerifyDialogFragment")
                }
            } else {
                // Skips the request once the activity is leaving, since every handler below
                // finishes it and starts another screen.
                if (activity.isFinishing || activity.isDestroyed) return
                Log.e("loginUsingAccessToken", "loginUsingAccessToken")
                // The fetch is launched on IO and not awaited. With no cached location, the
                // request below is built at once, and lastLocation?.latitude.toString() gives the
                // text null.
                if (LocationHolder.lastLocation == null) {
                    CoroutineScope(Dispatchers.IO)
                        .launch { LocationHolder.fetchLastKnownLocation(activity) {} }
                }
                activity.viewModel.apply {
                    val onRequestCompleted = { activity.onLoginSuccessfully() }
                    val onNeedToLogin = { activity.onLogoutOrInvalidSession() }
                    val onDocumentRequired = { activity.onDocumentRequired() }
                    // Keeps repeated calls from onResume or permission results from sending a
                    // second request. It marks the state as loading and clears the previous error
                    // before enqueueing.
                    if (uiState.value?.isLoading != true) {
                        uiState.value = uiState.value?.copy(isLoading = true, errorMessage = null)
                        // Arguments are positional, so their order must match the model's
                        // constructor. The last one is the current time as formatted by
                        // Date.toString.
                        val requestModel = LoginUsingAccessTokenRequestModel(
                            "qatar",
                            "YOUR_OPERATOR_TOKEN",
                            LocationHolder.lastLocation?.latitude.toString(),
                            "YOUR_OPERATOR_TOKEN",
                            "0",
                            DriverUtils.session.authToken,
                            DriverUtils.session.fcmToken,
                            DeviceInfo.getDeviceId(),
                            "0",
                            LocationHolder.lastLocation?.longitude.toString(),
                            Calendar.getInstance().time.toString()
                        )
                        // enqueue runs the call asynchronously; the callback receives this view
                        // model together with the document, login and home handlers.
                        authRepository.apiService.loginUsingAccessToken(requestModel).enqueue(
                            OtpRoutingCallback(this, onDocumentRequired, onNeedToLogin, onRequestCompleted)
                        )
                    }
                }
            }
        }
    }

    /**
     * Activity-scoped, so its uiState survives configuration changes and is shared by every
     * attemptLogin call for this activity.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashScreens.install(this)
        Log.d("OldLauncher", "onCreate")
        checkPermissionsAndRoute()
        // Must come before setContentView, or the framework rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.old_launcher_screen)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                // Firebase token retrieved
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("OldLauncher", "onRequestPermissionsResult ")
        checkPermissionsAndRoute()
    }

    override fun onResume() {
        super.onResume()
        checkPermissionsAndRoute()
    }

    fun checkPermissionsAndRoute() {
        // Android 13 and later need a runtime grant to post notifications; earlier versions count
        // it as granted.
        val allPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else true
        // From Android 10 background location is a separate permission, so both fine and
        // background are required there; earlier versions need fine location only.
        val locationGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        // Devices without picture-in-picture skip the overlay check.
        val pipPermissionGranted = if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Settings.canDrawOverlays(this)
        } else true
        // Routing to MainActivity happens whenever any required permission is missing, including
        // the battery optimization exemption; only a fully granted state reaches attemptLogin.
        if (!allPermissionsGranted || !locationGranted || !pipPermissionGranted || !BatteryOptimizations.isIgnoringBatteryOptimizations(this)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // Runs on the main dispatcher, so the dialog and the view model's state are touched on
            // the UI thread.
            CoroutineScope(Dispatchers.Main).launch { attemptLogin(this@OldLauncherActivity) }
        }
    }

    private fun onLogoutOrInvalidSession() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so back from LoginActivity
        // cannot return to this launcher flow.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        finish()
        startActivity(intent)
    }

    private fun onDocumentRequired() {
        DocumentsNavigator.open(this)
        // Finished after opening documents, so back does not return here.
        finish()
    }

    /**
     * Same task reset as logout, so a successful login leaves HomeActivity as the only screen.
     */
    private fun onLoginSuccessfully() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        finish()
        startActivity(intent)
    }
}
