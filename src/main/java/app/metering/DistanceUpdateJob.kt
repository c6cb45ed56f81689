/*
 * Adds the haversine distance from a ride's latest stored action to a new action, saves the
 * running total on the new action and inserts it, then launches the elapsed-time step with the
 * earlier rows.
 */
package app.metering

import app.ride3.RideDistanceCalculator
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.example.myapplication.locationHandlingUtils.LocationService
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

suspend fun distanceUpdateJob(
    repo: LocationService,
    rideId: String,
    actionLog: RideDistanceCalculator
) {
    // Stays 0.0 when the ride has no earlier row, so the first action starts the total at zero.
    var milesKm = 0.0

    val previousActionLog: RideDistanceCalculator? =
        DatabaseProvider.getMeteringDao()?.getLastRowRideActionWithDataDontJoin(rideId)

    val firstData: RideDistanceCalculator? =
        DatabaseProvider.getMeteringDao()?.getFirstRowRideActionWithDataDontJoin(rideId)

    previousActionLog?.let {
        val lat1 = Math.toRadians(previousActionLog.startLat)
        val lon1 = Math.toRadians(previousActionLog.startLng)
        val lat2 = Math.toRadians(actionLog.startLat)
        val lon2 = Math.toRadians(actionLog.startLng)

        val latDistance = lat2 - lat1
        val lngDistance = lon2 - lon1

        // Haversine formula, earth radius in km
        val a = sin(latDistance / 2).pow(2) +

                cos(lat1) * cos(lat2) *

                sin(lngDistance / 2).pow(2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Central angle times earth radius in km; e.g. a 0.0005 km hop is 0.5 m and is dropped
        // below.
        val distance = 6371 * c
        // Only add the segment when it is at least one metre long
        if (distance * 1000 >= 1) {
            milesKm = (distance + previousActionLog.distance)
        } else {
            milesKm = previousActionLog.distance
        }

    }

    actionLog.distance = milesKm
    DatabaseProvider.getMeteringDao()?.let {
        it.insertRideAction(actionLog)
    }

    // Launched on a new scope, so this function returns without waiting for that step.
    CoroutineScope(Dispatchers.Main).launch {
        elapsedTimeJob(previousActionLog, repo, milesKm, firstData)
    }
}
