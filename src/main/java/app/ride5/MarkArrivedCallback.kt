/*
 * Handles the reply to the mark-arrived request. Every path first clears the view model's loading
 * state with an empty message, then reports to the caller's lambda. It passes true with empty text
 * only when the body's flag is OKAY, and false with a reason otherwise.
 */
package app.ride5

import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import home.RideStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarkArrivedCallback(
    private val viewModel: HomeViewModel,
    private val rideId: String,
    private val callback: (Boolean, String) -> Unit
) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        viewModel.setLoading ("",false)
        // On a transport failure, the throwable's string form becomes the reason.
        callback(false, t.toString())
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        viewModel.setLoading ("",false)

        val rse = response.body()
        if (rse != null) {
            // Success needs a body whose flag equals OKAY; then the arrival is recorded for the
            // ride and the view model is updated before the caller hears true.
            if(RetrofitClient.APIStatus.OKAY.flag == rse.flag){
                BackgroundCallsHelper.addRydeAction(rideId,RideStatus.ARRIVED)
                viewModel.onArrived()
                callback(true, "")
                return
            }
        }
        // Reached when there is no body or the flag is not OKAY. Retrofit leaves the body null for
        // an unsuccessful HTTP status. A body supplies the server's message, and no body gives the
        // fixed text.
        rse?.let {
            callback(false, it.getServerMessage())
        } ?: run {
            callback(false, "Something went wrong")
        }

    }
}
