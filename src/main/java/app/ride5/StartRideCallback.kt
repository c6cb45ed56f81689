/*
 * Reports the result of a start-ride call to a caller's lambda. Any response first records the
 * last known location against the ride id, then clears loading. A RIDE_STARTED flag queues a
 * STARTED action for the ride and notifies the view model before success is reported. A transport
 * failure clears loading and reports the throwable text.
 */
package app.ride5

import app.earnings.LocationHolder
import app.location.tasks.LocationRecorder
import home.RideStatus
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.StartRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Callback class for startRide API request */
class StartRideCallback(private val stateHolder: HomeViewModel,
                        private val rideId: String,
                        private val onResult: (Boolean, String) -> Unit)
    : Callback<StartRideResponseModel> {

    override fun onFailure(call: Call<StartRideResponseModel>, t: Throwable) {
        stateHolder.setLoading("", false)
        onResult(false, t.toString())
    }


    override fun onResponse(call: Call<StartRideResponseModel>, response: Response<StartRideResponseModel>) {
        // Recording runs for every response, even an error or a null body, and is skipped when no
        // location is stored.
        LocationHolder.lastLocation?.let {
            LocationRecorder(rideId, it).record()
        }
        stateHolder.setLoading("", false)

        val data = response.body()
        when {
            data != null
                    && RetrofitClient.APIStatus.RIDE_STARTED.flag == data.flag -> {
                BackgroundCallsHelper.addRydeAction(rideId, RideStatus.STARTED)
                stateHolder.onRideActionSucceeded()
                // Success passes an empty message rather than the server text.
                onResult(true, "")
            }
            data != null -> {
                onResult(false, data.getServerMessage())
            }
            else -> {
                onResult(false, "Something went wrong")
            }
        }
    }
}
