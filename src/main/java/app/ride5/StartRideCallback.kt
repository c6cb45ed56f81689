package app.ride5

import app.earnings.LocationHolder
import app.location.tasks.LocationRecorder
import home.RideStatus
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.StartRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import va.N_2
import va.c_2
import va.f_2
import va.b

/** Callback class for startRide API request */
class StartRideCallback(private val stateHolder: HomeViewModel,
                        private val rideId: String,
                        private val onResult: (Boolean, String) -> Unit)
    : f_2<StartRideResponseModel> {

    /**
     * The loading indicator is cleared on failure too; the error text is the throwable's string
     * form.
     */
    override fun onFailure(call: c_2<StartRideResponseModel>, t: Throwable) {
        stateHolder.setLoading("", false)
        onResult(false, t.toString())
    }


    override fun onResponse(call: c_2<StartRideResponseModel>, response: N_2<StartRideResponseModel>) {
        // The last known location is saved against the ride on every response, even a failed one;
        // nothing is saved when no location is known.
        LocationHolder.lastLocation?.let {
            LocationRecorder(rideId, it).record()
        }
        stateHolder.setLoading("", false)

        val data = response.b
        when {
            // Only the ride-started flag counts as success; any other flag reports the server
            // message.
            data != null
                    && RetrofitClient.APIStatus.RIDE_STARTED.flag == data.flag -> {
                // The started action is recorded before the state update and the result callback,
                // so both follow an already recorded action.
                BackgroundCallsHelper.addRydeAction(rideId, RideStatus.STARTED)
                stateHolder.onRideActionSucceeded()
                // Success passes an empty message; callers should not expect server text here.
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
