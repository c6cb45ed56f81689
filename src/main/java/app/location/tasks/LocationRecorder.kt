/*
 * Records one fix for ride distance tracking. It wraps the driver id, the coordinates and the
 * current wall-clock time (not the fix time) in a RideDistanceCalculator and hands that to
 * distanceUpdateJob on an IO coroutine. If no LocationService instance exists, nothing is
 * recorded.
 */
package app.location.tasks

import android.location.Location
import app.metering.distanceUpdateJob
import app.ride3.RideDistanceCalculator
import com.example.myapplication.locationHandlingUtils.LocationService
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationRecorder(private val driverId: String, private val location: Location) {
    fun record() {
        val longitude = location.longitude
        val latitude = location.latitude
        val timestamp = Calendar.getInstance().timeInMillis

        val ride = RideDistanceCalculator(driverId, latitude, longitude, 0.0, timestamp)

        val service =
            LocationService.Companion.instance ?: return
        // The scope is created on each call and not kept, so the job cannot be cancelled from
        // here.
        val launchedJob = CoroutineScope(Dispatchers.IO)
        launchedJob.launch { distanceUpdateJob(service, driverId, ride) }
    }
}
