/*
 * Builds an end-ride request from the stored meter entries and the last held location, then
 * enqueues it and leaves the reply to EndRideCallback. The first meter entry for the engagement
 * gives the start time and the last one gives the distance.
 */
package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.EndRideRequestModel

import app.earnings.LocationHolder

import database.DatabaseProvider

import app.driver.util.DriverUtils

import java.util.Calendar

/** Loads ride details and ends the current ride by calling the API. */
internal class EndRideLambda(
    private val engagementId: String,
    private val customerId: String,
    private val owner: HomeViewModel,
    private val callback: (Boolean, String) -> Unit
) {
    suspend operator fun invoke() {
        val rideDb = DatabaseProvider.getLastMeterEntry(engagementId)
        val meter = DatabaseProvider.getFirstMeterEntry(engagementId)

        // Elapsed seconds since the first meter entry's timestamp, less one millisecond. For
        // example, a start 125,500 ms ago gives 125.499 s, which truncates to 125. With no entry,
        // the start is read as the current time just after "now", so the result is a tiny negative
        // value that truncates to 0.
        val timeDifference: Double =
            ((Calendar.getInstance().time.time - (meter?.timeStamp
                ?: Calendar.getInstance().time.time) - 1) / 1_000.0)
        // With no last meter entry, the distance defaults to 1.0.
        val distance = rideDb?.distance ?: 1.0

        // Distance fills every distance field, and the elapsed seconds, truncated, fill the ride
        // time fields.
        val endRide = EndRideRequestModel(
            distanceTravelled = distance,
            meteringDistance = distance,
            referenceId = 0,
            rideDistanceUsingHaversine = distance,
            lastAccurateLatitude = LocationHolder.lastLocation?.latitude,
            lastAccurateLongitude = LocationHolder.lastLocation?.longitude,
            rideTimeSeconds = timeDifference.toLong(),
            rideTimeSecondsDb = timeDifference.toLong(),
            waitTimeSeconds = 0,
            waypointDistance = 0.0,
            flagDistanceTravelled = -1,
            rideTimeOrig = timeDifference.toLong(),
            accessToken = DriverUtils.session.authToken,
            isCached = 0,
            latitude = LocationHolder.lastLocation?.latitude,
            longitude = LocationHolder.lastLocation?.longitude,
            engagementId = engagementId,
            rideTime = timeDifference.toLong(),
            tipAmount = 0.0,
            distanceTravelledLog = distance,
            customerId = customerId,
            businessId = 1
        )

        val service = RetrofitClient.getOrCreateApiService()

        // enqueue returns at once, so this suspend function does not wait for the reply. The
        // result reaches the caller only through the callback, later.
        service.endRide(endRide)
            .enqueue(EndRideCallback(owner, engagementId, callback))
    }
}
