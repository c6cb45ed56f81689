package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import va.N_2
import va.c_2
import va.f_2
import va.b

/** Handles API response for canceling ongoing ride */
class CancelRideCallback(private val view: HomeViewModel,
                         private val resultCallback: (Boolean, String) -> Unit)
    : f_2<GenericResponseModel> {

    /**
     * The loading indicator is cleared before reporting, so the UI never stays stuck on a failed
     * call.
     */
    override fun onFailure(call: c_2<GenericResponseModel>, t: Throwable) {
        view.setLoading("", false)
        resultCallback(false, t.toString())
    }

    override fun onResponse(call: c_2<GenericResponseModel>, response: N_2<GenericResponseModel>) {
        view.setLoading("", false)
        // A response without a body is reported with a fixed message instead of a server message.
        val data = response.b
        when {
            // Success needs both a body and the ride-canceled flag; any other flag is a failure
            // carrying the server's message.
            data != null
                    && RetrofitClient.APIStatus.RIDE_CANCELED.flag == data.flag -> {
                // The state is updated before the caller hears of success, so its handler sees the
                // new state.
                view.onRideActionSucceeded()
                resultCallback(true, data.getServerMessage())
            }
            data != null -> {
                resultCallback(false, data.getServerMessage())
            }
            else -> {
                resultCallback(false, "Something went wrong")
            }
        }
    }
}
