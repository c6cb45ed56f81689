/*
 * Builds a cancel request from the session token, the ride's engagement and customer ids, and the
 * reason chosen on the HomeViewModel. It then enqueues the request asynchronously with a
 * CancelRideCallback that relays the outcome.
 */
package app.ride5

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.CancelOngoingRideRequestModel

/** Sends cancel-ride request to server */
class CancelRideRequest(private val engagementId: String,
                        private val customerId: String,
                        private val stateHolder: HomeViewModel,
                        private val callback: (Boolean, String) -> Unit) {

    fun send() {
        val model = CancelOngoingRideRequestModel(
                DriverUtils.session.authToken,
                engagementId,
                customerId,
                stateHolder.selectedReason)
        val service = RetrofitClient.getOrCreateApiService()
        val r = CancelRideCallback(stateHolder, callback)
        service.cancelTheRide(model).enqueue(r)
    }
}
