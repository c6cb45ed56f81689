/*
 * Sends the driver's arrived notice for one ride. It builds a request from the session token, the
 * ride and customer ids and the last known location. It then enqueues the request so that
 * MarkArrivedCallback reports the outcome through callback.
 */
package app.ride5

import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.MarkArrivedRequestModel

class MarkArrivedAction(
    private val rideId: String,
    private val customerId: String,
    private val viewModel: HomeViewModel,
    private val callback: (Boolean, String) -> Unit
) {
    suspend fun run() {

        // When no location is held, both pickup coordinates stay null.
        val request = MarkArrivedRequestModel(
            accessToken = DriverUtils.session.authToken,
            engagementId = rideId,
            customerId = customerId,
            pickupLongitude = LocationHolder.lastLocation?.longitude,
            pickupLatitude = LocationHolder.lastLocation?.latitude
        )
        val service = RetrofitClient.getOrCreateApiService()

        service.markArrived(request).enqueue(MarkArrivedCallback(viewModel, rideId, callback))
    }
}
