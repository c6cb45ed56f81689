package app.metering

import app.ride3.RideDistanceCalculator
import com.example.myapplication.locationHandlingUtils.LocationService

suspend fun elapsedTimeJob(
    previousActionLog: RideDistanceCalculator?,
    repo: LocationService,
    milesKm: Double,
    firstData: RideDistanceCalculator?
) {
    // Time between the first and the latest logged action; the result is discarded.
    try {
        // Null when either the latest or the first action is missing; any exception is swallowed.
        val elapsedTimeAccel = previousActionLog?.let { previous ->
            firstData?.let { previous.timeStamp - it.timeStamp }
        }
    } catch (e: Exception) { }
}
