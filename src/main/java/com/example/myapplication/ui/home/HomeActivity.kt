/*
 * Hosts the home screen. On creation it keeps the screen on and visible over the lock screen,
 * takes a ten-minute partial wake lock, starts availability tracking for a signed-in session,
 * seeds the last known location, asks for phone-state, notification, overlay and exact-alarm
 * permissions, and then installs the Compose content. The launch intent and any later intent (on
 * resume or through onNewIntent) are read for a support ticket id and for an incoming ride
 * payload. A ticket id found before navController is set is parked in pendingTicketId. The
 * activity registers itself in the companion's instance and in LoadingState.onRideStateChange;
 * onDestroy releases the wake lock and clears that listener only if it still points at this
 * activity.
 */
package com.example.myapplication.ui.home

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import app.home.nav.HomeScreenContent
import compose.ContentLambda
import host.ContentHost
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.LocationReceiverActivity
import app.camera.CameraUpdate
import cleanup.PermissionCleaner
import com.example.myapplication.dialog.IncomingRideDialog
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import homestate.HomeStateHolder
import org.json.JSONObject
import app.earnings.LocationHolder
import com.example.myapplication.locationHandlingUtils.LocationService
import androidx.navigation.NavHostController
import database.NotificationLauncherHolder
import online.DriverOnlineHelper
import json.JsonConverter
import ride.LoadingState
import app.ride5.HomeViewModel
import app.driver.util.AvailabilityManager
import app.driver.util.DeviceInfo
import app.driver.util.DriverUtils

class HomeActivity: LocationReceiverActivity() {

    /**
     * Ticket id waiting for navigation. It is set from the launch intent in onCreate, and by
     * handleIntent whenever navController is not yet initialized.
     */
    var pendingTicketId: Int? = null

    lateinit var navController: NavHostController
    lateinit var viewModel: HomeViewModel
    /**
     * Nullable, but the result callback dereferences it with !!, so it has to be assigned before a
     * launched activity can return RESULT_OK.
     */
    var appHelper: CameraUpdate? = null

    val stateHolder = HomeStateHolder()

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Only a RESULT_OK result calls callDriverAvailable;
     * cancelled results are ignored.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result != null){
                if (result.resultCode == RESULT_OK) {
                    appHelper!!.callDriverAvailable()
                }
            }
        }


    companion object {
        /**
         * Holds the HomeActivity most recently created or resumed, and can only be written inside
         * this class.
         */
        var instance: HomeActivity? = null
            private set

        /**
         * Tries three sources in order and returns the first positive id: the int extra
         * support_ticket_id, then the string extra ticket_id parsed as an int, then a ticket_id
         * field inside JSON in message. For example, a missing support_ticket_id reads as -1 and
         * is filtered out, while ticket_id "42" yields 42. A null intent yields null, and a
         * missing or malformed message makes the JSONObject constructor throw, which runCatching
         * turns into null.
         */
        private fun extractTicketId(intent: Intent?): Int? {
            return intent?.getIntExtra("support_ticket_id", -1)?.takeIf { it > 0 }
                ?: intent?.getStringExtra("ticket_id")?.toIntOrNull()?.takeIf { it > 0 }
                ?: runCatching {
                    JSONObject(intent?.getStringExtra("message") ?: "")
                }.getOrNull()?.let { json ->
                    (try { json.getInt("ticket_id") } catch (e: Exception) { -1 }).takeIf { it > 0 }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* ---------- INITIAL INTENT ---------- */

        pendingTicketId = extractTicketId(intent)
        instance = this

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Log.d("onCreate", "HomeActivity onCreate")

        // Wake lock
        if (DeviceInfo.wakeLock?.isHeld != true) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            DeviceInfo.wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "homeActivity"
            )
            DeviceInfo.wakeLock?.acquire(10 * 60 * 1000L)
        }

        // setShowWhenLocked and setTurnScreenOn exist from API 27; older versions get the same
        // behaviour through the window flags.
        if (Build.VERSION.SDK_INT >= 27){
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        // Availability updates and the online helper start only for a signed-in session.
        if (DriverUtils.session.getSignInStatus() == 1) {
            DriverUtils.session
            AvailabilityManager.getInstance().start()
            DriverOnlineHelper.start(applicationContext)
        }
        DriverUtils.session.userData?.login
        if (LocationHolder.hasLocationPermission(this)) {
            // A location request is made only when no fix is held yet, so one request is shared
            // across recreations.
            if (LocationService.lastLocation == null) {
                LocationHolder.fetchLastKnownLocation(this, {
                    LocationService.lastLocation = it
                })
            }
        }

        /* ---------- PERMISSIONS ---------- */

        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_PHONE_STATE), 3443)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // S_V2 is API 32, so this branch runs only on API 33 and later, where
            // POST_NOTIFICATIONS is a runtime permission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                     != PackageManager.PERMISSION_GRANTED) {
                NotificationLauncherHolder.launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The overlay settings page opens only on devices that report picture-in-picture support,
        // and only while canDrawOverlays is false. Its result returns under request code 121243.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                startActivityForResult(intent, 121243)
            }
        }

        /* ---------- ALARM ---------- */

        PermissionCleaner(5).clean(this)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // canScheduleExactAlarms exists from API 31. When it is false, a toast explains the
        // problem and the exact-alarm settings page opens in a new task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val totalString = "permission required " + alarmManager.canScheduleExactAlarms()
            Log.e("RideAlarmManager", totalString)
            if (!alarmManager.canScheduleExactAlarms()) {
                Toast.makeText(this, "Exact alarms are not permitted. Please enable it in settings.", Toast.LENGTH_LONG).show()
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                intent.data = Uri.parse("package:$packageName")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        /* ---------- COMPOSE ---------- */

        ContentHost.setContent(this, ContentLambda(HomeScreenContent(this, 1), true, -1496123456))
        LoadingState.onRideStateChange = this
    }

    /**
     * Resolves HomeViewModel from the nearest ViewModelStoreOwner, passing the owner's default
     * creation extras when it offers them and empty extras otherwise. With key null, the same
     * owner returns the same instance across recompositions. It then lays out a modal drawer: the
     * drawer content receives the activeRide state, and the body is the nav host.
     */
    @Composable
    fun HomeDrawer(navController: NavHostController) {
        // Composition fails with an error if no owner is provided.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty

        // Assigning the field during composition leaves it holding whichever HomeViewModel was
        // resolved most recently.
        viewModel = viewModel(
            modelClass = HomeViewModel::class,
            viewModelStoreOwner = owner,
            key = null,
            extras = extras,
        )

        // collectAsState recomposes on each activeRide emission, so the drawer always renders the
        // current value.
        val uploadState by viewModel.activeRide.collectAsState()

        val scope = rememberCoroutineScope()

        val drawerState = rememberDrawerState(DrawerValue.Closed)

        val modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp).fillMaxSize()

        // The transparent scrim leaves the content behind an open drawer undimmed.
        ModalNavigationDrawer(
            drawerContent = {
                NavigationDrawer(navController, scope, drawerState, uploadState)
            },
            modifier = modifier,
            drawerState = drawerState,
            // gestures only while the drawer is open, so it can be swiped closed
            gesturesEnabled = drawerState.currentValue == DrawerValue.Open,
            scrimColor = Color.Transparent,
            content = {
                HomeNavHost(drawerState, navController, scope)
            }
        )
    }

    /**
     * Reasserts instance and reprocesses the current intent. Because handleIntent strips the
     * extras it reads, a resume without a new intent finds nothing to act on. The location fetch
     * repeats only while no fix is held.
     */
    override fun onResume() {
        super.onResume()
        instance = this
        intent?.let(::handleIntent)

        if (LocationHolder.hasLocationPermission(instance!!) && LocationService.lastLocation == null) {
            LocationHolder.fetchLastKnownLocation(this) { location ->
                LocationService.lastLocation = location
            }
        }
    }
    /**
     * Sends a ticket id straight to the support screens when navController is ready, and stores it
     * in pendingTicketId otherwise. The incoming ride dialog needs both the
     * show_incoming_ride_dialog flag set to true and a non-empty ride_data payload.
     */
    private fun handleIntent(intent: Intent?) {
        /* ---------- SUPPORT TICKET HANDLING ---------- */

        val ticketId = extractTicketId(intent)
        if (ticketId != null) {
            if (::navController.isInitialized) {
                navigateToSupportTicket(ticketId)
            } else {
                pendingTicketId = ticketId
            }
        }

        /* ---------- INCOMING RIDE DIALOG HANDLING ---------- */

        if (intent?.getBooleanExtra("show_incoming_ride_dialog", false) == true) {
            val rideDataJson = intent.getStringExtra("ride_data")
            if (!rideDataJson.isNullOrEmpty()) {
                // Parse the ride data from JSON
                val newRidePushDataModel = JsonConverter().fromJson(
                    NewRidePushDataModel::class.java,
                    rideDataJson
                )

                // Show the incoming ride dialog
                IncomingRideDialog.showIncomingRideDialog(newRidePushDataModel, this)
            }
        }

        // Clear intent extras to prevent reprocessing
        intent?.removeExtra("show_incoming_ride_dialog")
        intent?.removeExtra("ride_data")
        intent?.removeExtra("support_ticket_id")
        intent?.removeExtra("ticket_id")
        // message is cleared too, because extractTicketId reads a ticket id from its JSON.
        intent?.removeExtra("message")
    }

    /**
     * Builds a two-level back stack: support_main on top of home, then the ticket's detail route
     * on top of support_main. popUpTo with inclusive false drops screens above each target but
     * keeps the target itself. For example, ticketId 42 gives support_ticket_detail/42, and Back
     * then returns to support_main and then to home. Requires navController to be initialized,
     * which handleIntent checks first.
     */
    fun navigateToSupportTicket(ticketId: Int) {
        navController.navigate("support_main") {
            popUpTo("home") { inclusive = false }
        }
        navController.navigate("support_ticket_detail/{ticketId}".replace("{ticketId}", ticketId.toString())) {
            popUpTo("support_main") { inclusive = false }
        }
    }

    /**
     * Only request code 110001 is handled: if the overlay permission is still missing, the
     * settings page is opened again under 121243.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            110001 -> if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                startActivityForResult(intent, 121243)
            }
        }
    }

    /**
     * setIntent runs before handling so that later getIntent calls, including the one in onResume,
     * see the new intent with its consumed extras removed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * The wake lock is released if it is held, and the shared reference is set to null so the next
     * onCreate creates a fresh one. The listener is cleared only if it is identical to this
     * activity, so a newer HomeActivity that has replaced it keeps its registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (DeviceInfo.wakeLock?.isHeld == true) {
            DeviceInfo.wakeLock?.release()
        }
        DeviceInfo.wakeLock = null
        if (LoadingState.onRideStateChange === this) {
            LoadingState.onRideStateChange = null
        }
    }
}
