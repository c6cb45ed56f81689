/*
 * Requests the device's current location from a background WorkManager job and turns a location
 * into a status report for the server. doWork asks LocationHelper for a location and reports
 * success whatever the outcome. handleLocationChange first arms or cancels the metering alarm from
 * the stored ride id and ride state. It then fills a string map with position, driver, battery,
 * network and app details and sends it over SocketHelper. sendDataToServer runs that suspend
 * function on the IO dispatcher.
 */
package product.clicklabs.jugnoo.driver.utils.newArchitectures

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.HomeActivity
import product.clicklabs.jugnoo.driver.HomeUtil
import product.clicklabs.jugnoo.driver.MyApplication
import product.clicklabs.jugnoo.driver.datastructure.DriverScreenMode
import product.clicklabs.jugnoo.driver.utils.Log
import product.clicklabs.jugnoo.driver.utils.MapUtils
import product.clicklabs.jugnoo.driver.utils.Prefs
import product.clicklabs.jugnoo.driver.utils.SocketHelper
import product.clicklabs.jugnoo.driver.utils.Utils

class LocationUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Both callbacks are empty and Result.success() is returned straight after the request is
     * made, so the worker never retries or fails because of the location lookup.
     */
    override fun doWork(): Result {
        Log.i("LocationUpdateWorker", " doWork ")
        val locationHelper = LocationHelper(applicationContext)
        locationHelper.getCurrentLocation(
            onSuccess = {
            },
            onFailure = {
            }
        )
        return Result.success()
    }

    private suspend fun handleLocationChange(location: Location?) {
        Log.i("LocationUpdateWorker", " onLocationChanged $location")
        if (location != null) {
            try {

                // The alarm is kept only while a ride id is stored (not "") and the stored state
                // equals D_IN_RIDE's ordinal; a missing state reads as -1. Any other combination
                // cancels it.
                if (SharedPreferencesManager.getInstance(MyApplication.getInstance()).getCurrentAcceptedRideId() != "" && SharedPreferencesManager.getInstance(MyApplication.getInstance()).getCurrentRideState() == DriverScreenMode.D_IN_RIDE.getOrdinal()) {
                    setLogsForClass("Data.getCurrentEngagementId() is ${Data.getCurrentEngagementId()}")
                    setLogsForClass("Driver online state is ${SharedPreferencesManager.getInstance(MyApplication.getInstance().applicationContext).isDriverOnline()}")
                    DriverLocationServiceChecker.setupMeteringAlarmIfNeeded(MyApplication.getInstance().applicationContext)
                } else {
                    DriverLocationServiceChecker.cancelMetringAlarm(MyApplication.getInstance())
                    setLogsForClass(" Data.getCurrentState() = ${Data.getCurrentState()}")
                }
            } catch (e: Exception) {

            }
            // Latitude, longitude and bearing are stored as plain Double/Float strings, such as
            // "30.7".
            val params = HashMap<String, String>()
            params["latitude"] = location.latitude.toString()
            params["longitude"] = location.longitude.toString()
            params["bearing"] = location.bearing.toString()
            HomeUtil.putDefaultParams(params)

            // driver_id is left out of the map when no user data is loaded.
            Data.userData?.let {
                params["driver_id"] = it.userId
            }

            params["location_accuracy"] = location.accuracy.toString()
            try {
                //Update the speed to socket
                val speed = MapUtils.speed(HomeActivity.myLocation, location).toString()
                params["speed"] = speed
                params["battery_percentage"] = Utils.getActualBatteryPer(MyApplication.getInstance().applicationContext).toString()
                // Default params are applied a second time, after speed and battery have been
                // added.
                HomeUtil.putDefaultParams(params)
                // battery percentage is below the low battery threshold and the device is not charging
                if (Utils.getActualBatteryPer(MyApplication.getInstance().applicationContext).toDouble() < 20.0
                    && Utils.isBatteryChargingNew(MyApplication.getInstance().applicationContext) == 0
                ) {
                    MyApplication.getInstance().applicationContext.sendBroadcast(Intent("alert_battery_low"))
                }
                params["is_charging"] =
                    Utils.isBatteryChargingNew(MyApplication.getInstance().applicationContext).toString()
                // If the preference was never written, mobile data is reported as "1" and
                // power-off as "0".
                params["mobile_data_state"] =
                    if (Prefs.with(MyApplication.getInstance().applicationContext)
                            .getBoolean("mobile_data_state", true)
                    ) "1" else "0"
                params["power_off_state"] =
                    if (Prefs.with(MyApplication.getInstance().applicationContext)
                            .getBoolean("power_off_initiated", false)
                    ) "1" else "0"
                params["app_version"] =
                    Utils.getAppVersion(MyApplication.getInstance().applicationContext).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SocketHelper.getInstance().sendLocationData(params)
        }

    }

    /**
     * Logs at error level under the class tag, so these messages show even with lower log levels
     * filtered.
     */
    fun setLogsForClass(value: String?) {
        Log.e("LocationUpdateWorker", value)
    }


    private fun sendDataToServer(location: Location) {
        // A new scope is made per call and is not tied to the worker's lifetime, so the send can
        // outlive doWork.
        CoroutineScope(Dispatchers.IO).launch {
            handleLocationChange(location)
        }
    }
}
