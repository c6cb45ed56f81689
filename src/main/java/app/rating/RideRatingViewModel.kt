/*
 * Holds the rating screen state as a flow seeded once from LocationHolder's end-ride response,
 * with the amount to pay defaulting to 0.0 when there is none.
 */
package app.rating

import androidx.lifecycle.ViewModel
import com.example.myapplication.zNetwork.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import app.earnings.LocationHolder

class RideRatingViewModel : ViewModel() {

    val ratingState: MutableStateFlow<RatingState> = MutableStateFlow(
        RatingState(LocationHolder.endRideResponse, (LocationHolder.endRideResponse?.toPay ?: 0.0))
    )

    init {
        RetrofitClient.getOrCreateApiService()
    }
}
