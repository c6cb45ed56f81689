/*
 * Reports the result of a cancel-ride call to a caller's lambda as a success flag and a message.
 * Both the failure and the response paths first clear the loading state on the HomeViewModel. Only
 * a body whose flag equals RIDE_CANCELED notifies the view model of success before reporting true.
 */
package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Handles API response for canceling ongoing ride */
class CancelRideCallback(private val view: HomeViewModel,
                         private val resultCallback: (Boolean, String) -> Unit)
    : Callback<GenericResponseModel> {

    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        view.setLoading("", false)
        // The failure text is the throwable's string form, its class name plus any message.
        resultCallback(false, t.toString())
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        view.setLoading("", false)
        // Retrofit yields a null body for non-2xx replies, so those reach the generic message
        // branch.
        val data = response.body()
        when {
            data != null
                    && RetrofitClient.APIStatus.RIDE_CANCELED.flag == data.flag -> {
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
