/*
 * Sends the rider's rating for the ended ride. It reads the customer and engagement identifiers
 * from the view model's rating state and falls back to the values held in LocationHolder when
 * either is empty. It then builds a request with the session auth token and enqueues it, so the
 * callback learns the outcome later.
 */
package app.rating

import app.driver.util.DriverUtils
import callbacks.ApiCallback
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.RateRideRequestModel
import kotlinx.coroutines.CoroutineScope
import app.earnings.LocationHolder

class RateRideCoroutine (private val viewModel: RideRatingViewModel, private val rating: Double, private val callback: (Boolean, String) -> Unit)
    : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.ratingState.value).endRide?.toPay
        var customerId = (viewModel.ratingState.value).endRide?.customerId ?: ""
        var engagementId = (viewModel.ratingState.value).endRide?.engagementId ?: ""

        // fall back to the stored ride identifiers
        if (customerId.isEmpty()) {
            // When neither source has a value, the empty string is still sent in the request.
            customerId = LocationHolder.customerId ?: ""
        }
        if (engagementId.isEmpty()) {
            engagementId = LocationHolder.engagementId ?: ""
        }

        val rateRide = RateRideRequestModel(
            DriverUtils.session.authToken,
            customerId,
            engagementId,
            rating
        )

        RetrofitClient.getOrCreateApiService().rateRide (rateRide).enqueue (ApiCallback(callback, 27))
    }

}
