package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.EndRideRequestModel

import app.earnings.LocationHolder

import app.database.DatabaseProvider

import app.driver.util.DriverUtils

import java.util.Calendar

/** Loads ride details and ends the current ride by calling the API. */
internal class EndRideLambda(
    private val engagementId: String,
    private val endRideNote: String,
    private val owner: HomeViewModel,
    private val callback: (Boolean, String) -> Unit
) {
    suspend operator fun invoke() {
        val rideDb = DatabaseProvider.getLastMeterEntry(engagementId)
        val meter = DatabaseProvider.getFirstMeterEntry(engagementId)

        // Seconds since the first meter entry, minus one millisecond; with no entry this is about
        // zero. Example: a 90,000 ms gap gives 89.999.
        val timeDifference: Double =
            ((Calendar.getInstance().time.time - (meter?.timeStamp
                ?: Calendar.getInstance().time.time) - 1) / 1_000.0)
        // Defaults to 1.0 when no meter entry exists.
        val distance = rideDb?.distance ?: 1.0

        // Distance fills every distance field, and the elapsed seconds, truncated, fill waiting,
        // booked time and toll fee.
        val endRide = EndRideRequestModel(
            distanceTraveled = distance,
            actualDistance = distance,
            destinationChanged = 0,
            KmTraveled = distance,
            actualEndLatitude = LocationHolder.lastLocation?.latitude,
            actualEndLongitude = LocationHolder.lastLocation?.longitude,
            waitingTime = timeDifference.toLong(),
            driverWaitingTime = timeDifference.toLong(),
            destinationTimeDifference = 0,
            destinationTimeActual = 0.0,
            driver_id = -1,
            ridBookedTime = timeDifference.toLong(),
            banArea = DriverUtils.session.authToken,
            endedOffline = 0,
            endLatitude = LocationHolder.lastLocation?.latitude,
            endLongitude = LocationHolder.lastLocation?.longitude,
            engagementId = engagementId,
            tollFee = timeDifference.toLong(),
            stopCount = 0.0,
            totalDistance = distance,
            additionalNotes = endRideNote,
            endedFromApp = 1
        )

        val service = RetrofitClient.getOrCreateApiService()

        // The request is queued asynchronously; its result and the loading flag are handled in
        // EndRideCallback.
        service.endRide(endRide)
            .enqueue(EndRideCallback(owner, engagementId, callback))
    }
}
