/*
 * Handles one accepted location fix. For a session with user data, it reads the ride state and
 * samples the battery level and charging status. Depending on the ride status it then updates ride
 * progress or plays an alert, and it sends a location payload over the socket when one is
 * connected. Ride and session data come from DriverUtils.session, and the last kept fix is shared
 * through LocationService.Companion.lastLocation. A zone check runs at the end on an IO coroutine
 * on every call, whether or not user data exists.
 */
package app.location.tasks

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager
import app.common.CommonUtils
import app.geo.LatLngUtils
import app.driver.util.DriverUtils
import app.driver.util.AvailabilityManager as SocketHelper
import app.driver.util.SoundPlayer
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.util.SocketInputData
import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.RydeApplication
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fix is passed to the constructor, so handle() can be launched as a one-shot task for each
 * location.
 */
class HandleLocationChanged(val newLocation: Location) {
    fun handle() {
        CommonUtils.logDebug("RonLocationChanged: $newLocation")

        // Everything except the zone check runs only for a session with stored user data.
        if (DriverUtils.session.userData != null) {

            // Without an ongoing ride, engagement, status and pickupPoint all fall back to -1, so
            // both engagement > 0 branches below are skipped.
            var engagement: Int =
                DriverUtils.session.ongoingRide?.engagementId ?: -1
            var status: Int = DriverUtils.session.ongoingRide?.status ?: -1
            var pickupPoint: Int =
                DriverUtils.session.ongoingRide?.sessionAddnInfo?.pickUpPointId
                    ?: -1

            val speed = newLocation.speed.toString()

            // Calling registerReceiver with a null receiver and the sticky ACTION_BATTERY_CHANGED
            // filter returns the last battery broadcast without registering anything.
            val batteryContext: Context = RydeApplication.instance.getApplicationContext()
            val batteryPct =
                try {
                    val batteryStatus: Intent =
                        batteryContext.registerReceiver(
                            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                        )!!
                    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                    // The level is scaled to a percentage. For example, level 45 of scale 100
                    // gives 45.0, which is sent as the string "45.0". Any exception yields "0".
                    val batteryPct = level / scale.toFloat() * 100
                    val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

                    (status == BatteryManager.BATTERY_STATUS_CHARGING)

                    batteryPct.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    "0" // Default value in case of error
                }

            val chargingContext: Context = RydeApplication.instance.getApplicationContext()
            val isCharging =
                try {

                    val batteryStatus: Intent =
                        chargingContext.registerReceiver(
                            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                        )!!
                    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                    val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

                    // Both charging and full count as plugged in and give "1". Any other status,
                    // or an exception, gives "0".
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) 1 else 0

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Default value in case of error
                    0
                }.toString()

            // Kotlin's toString on a null chain yields the text "null", so key is non-null even
            // when login or userId is missing.
            val key: String? =
                DriverUtils.session.userData?.login?.userId.toString()

            try {
                // The result of LocationFixes.newerFix replaces lastLocation only when non-null; otherwise the
                // ride-specific branches are skipped.
                var filteredLocation = LocationFixes.newerFix(newLocation, LocationService.Companion.lastLocation)
                CommonUtils.logDebug("after filtered: $filteredLocation")
                if(filteredLocation != null) {
                    LocationService.Companion.lastLocation = filteredLocation
                    // For status 2 with a valid engagement, the raw newLocation is passed to
                    // updateRideLocation, not filteredLocation, with the engagement id as text.
                    if (engagement > 0 && status == 2) {
                        CommonUtils.logDebug("Engagement ID: $engagement")
                        CommonUtils.updateRideLocation(newLocation, engagement.toString())
                    } else if (engagement > 0 && status == 14) {
                        //check distance from pickup against the alert radius
                        var threshold = (
                            DriverUtils.session.userData?.login?.startRideAlertRadius
                                ?: "200"
                        ).toDoubleOrNull() ?: 200.0
                        // The alert radius arrives as text. Null falls back to "200" and
                        // unparsable text to 200.0, and a missing pickup coordinate becomes 0.0.
                        // When the fix is farther away than the threshold, for example 250 from
                        // the pickup with radius 200, the intro sound plays on every such fix.
                        if (LatLngUtils.distanceBetween(
                                LatLng(
                                    newLocation.latitude,
                                    newLocation.longitude
                                ), LatLng(
                                    DriverUtils.session.ongoingRide?.pickupLatitude
                                        ?: 0.0,
                                    DriverUtils.session.ongoingRide?.pickupLongitude
                                        ?: 0.0
                                )
                            ) > threshold
                        ) {
                            SoundPlayer.playIntro(RydeApplication.instance.applicationContext)
                        }
                    } else {
                        CommonUtils.logDebug("Ride is under arrived threshold: $status  ID $engagement")
                    }
                }
            } catch (e: Exception) {

            }

            // Only app_version is read from a fresh BaseRequestModel, and it fills the fourth
            // SocketInputData slot.
            val baseRequestModel: BaseRequestModel = BaseRequestModel()
            val data = baseRequestModel.app_version
            // Arguments are positional. Key, bearing, latitude, speed, isCharging, batteryPct and
            // longitude come from this method, and the rest are fixed strings or null.
            val socketInputData = SocketInputData(
                key,
                "0",
                null,
                data,
                null,
                newLocation.bearing.toString(),
                newLocation.latitude.toString(),
                null,
                null,
                speed,
                isCharging,
                null,
                "1",
                batteryPct,
                newLocation.longitude.toString()
            )

            CommonUtils.logDebug("Socket Input Data: $socketInputData")


            val socketHelper = SocketHelper.Companion.getInstance()

            SocketHelper.log("Sockethelper --isSocketConnected " + socketHelper.isSocketConnected)

            // If the socket is not connected, the payload is dropped. Nothing here queues it or
            // retries.
            if (socketHelper.isSocketConnected) {

                val key: String? = Gson()
                    .toJson(socketInputData) //Converting SocketInputData to JSON
                SocketHelper.log("key = update_driver_location event sent")

                // The same JSON is emitted as the update_driver_location event and also sent as a
                // plain message. The !! relies on socket being set whenever isSocketConnected is
                // true.
                socketHelper.socket!!.emit("update_driver_location", key)
                socketHelper.socket!!.send(key)
            }
        }

        // The check runs in a new IO scope that nothing keeps or cancels, so it proceeds
        // independently of the socket send.
        CoroutineScope(Dispatchers.IO).launch { ZoneCheck(newLocation).check() }
    }
}
