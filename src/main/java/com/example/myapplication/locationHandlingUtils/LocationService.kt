/*
 * Foreground service that requests high-accuracy fixes from the fused location client and delivers
 * them to LocationCallbackHandler on its own HandlerThread. onCreate must start that thread and
 * build the client, the request and the callback before requestLocationUpdates runs. onDestroy
 * removes the updates, stops the thread and cancels the scope. The companion holds state shared
 * with the rest of the app: the running instance, the last location and its time, the heat map
 * reply, and two mutable flows that are also exposed read-only.
 */
package com.example.myapplication.locationHandlingUtils

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.HandlerThread
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.location.tasks.LocationCallbackHandler
import com.example.myapplication.R
import com.example.myapplication.RydeApplication
import com.example.myapplication.zNetwork.models.authResponseModel.HeatMapResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.RestrictedZones
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Foreground service that follows the driver's location while online; each fix goes through the
 * location callback, which filters it and hands it on to the socket and the ride's metering.
 */
class LocationService : Service() {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the scope is cancelled in
     * onDestroy.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationCallback
    /**
     * Location callbacks run on this thread's looper, off the main thread; the thread must be
     * started before its looper is read.
     */
    val locationThread = HandlerThread("LocationService")

    override fun onCreate() {
        super.onCreate()
        instance = this
        locationThread.start()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Asks for a fix about every 5000 ms but accepts them as often as every 3000 ms.
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
            .setMinUpdateIntervalMillis(3000)
            .build()
        locationCallback = LocationCallbackHandler(this)
        // After startForegroundService, as AlarmReceiver calls it, the service must enter the
        // foreground promptly or the system stops the app.
        startForeground(NOTIFICATION_ID, buildNotification())
        requestLocationUpdates()
    }

    /**
     * START_STICKY has the system recreate the service after killing it, which runs onCreate again
     * and requests updates anew.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    fun requestLocationUpdates() {
        try {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, locationThread.looper)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun buildNotification(): Notification =
        NotificationCompat.Builder(this, RydeApplication.LOCATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.location_notification_title))
            .setSmallIcon(R.mipmap.app_logo)
            .setOngoing(true)
            .build()

    override fun onDestroy() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        locationThread.quitSafely()
        serviceScope.cancel()
        // Clears instance only if it still points here, so a newer instance created in the
        // meantime is not cleared.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NOTIFICATION_ID = 10012
        var instance: LocationService? = null
        var lastLocation: Location? = null
        var lastLocationTime = 0L
        val _pendingLocationState = MutableStateFlow<Location?>(null)
        val locationState = MutableStateFlow<RestrictedZones?>(null)
        /** The latest accepted location and the restricted zone it lies in, for the map. */
        val currentLocation: StateFlow<Location?> get() = _pendingLocationState
        val currentRestrictedZone: StateFlow<RestrictedZones?> get() = locationState
        var heatMapResponse: HeatMapResponseModel? = null
    }
}
