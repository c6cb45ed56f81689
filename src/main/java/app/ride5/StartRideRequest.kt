/*
 * Builds a start-ride request from the session token, driver id, ride id and last known location
 * as pickup coordinates. It then enqueues the request asynchronously with a StartRideCallback that
 * gets the same ride id and result lambda.
 */
package app.ride5

import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.StartRideRequestModel

/** Sends start-ride request to server */
class StartRideRequest(private val driverId: String,
                       private val rideId: String,
                       private val stateHolder: HomeViewModel,
                       private val onResult: (Boolean, String) -> Unit) {

    fun send() {
        val session = DriverUtils.session.authToken
        // Both pickup coordinates are null when no location has been stored yet.
        val model = StartRideRequestModel(
                session, driverId, rideId,
                pickupLongitude = LocationHolder.lastLocation?.longitude,
                pickupLatitude = LocationHolder.lastLocation?.latitude)

        val service = RetrofitClient.getOrCreateApiService()
        val callback = StartRideCallback(stateHolder, rideId, onResult)
        service.startRide(model).enqueue(callback)
    }
}
