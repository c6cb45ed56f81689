/*
 * Turns the reply to a ride-cancel request into an update of the shared TripsRepository state.
 * Every path clears loading and sets a message. Only a body whose flag equals RIDE_CANCELED
 * removes the ride with this engagementId and then runs onSuccess.
 */
package app.brasania

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import N2.Action
import va.Call
import va.Callback
import va.Response

class RideCancelCallback(
    val viewModel: TripsRepository,
    val onSuccess: Action,
    val engagementId: Int
) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, throwable: Throwable) {
        // A transport failure with no text shows the fixed fallback message.
        viewModel.state.value = viewModel.state.value.run { copy(loading = false, message = throwable.message ?: "Something went wrong") }
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        val body = response.body()
        // A reply that arrives is not enough: a null body or any other flag takes the error
        // branch.
        if (body != null && body.flag == RetrofitClient.APIStatus.RIDE_CANCELED.flag) {
            // Drop the cancelled ride from the list
            viewModel.state.value = viewModel.state.value.run {
                copy(rides = rides.filter {
                    it.engagementId != engagementId
                }, loading = false, message = body.getServerMessage())
            }
            // Runs only after the ride is gone from state, so the action sees the shorter list.
            onSuccess.invoke()
        } else {
            // The server's message is used when a body exists, otherwise the fixed fallback text.
            viewModel.state.value = viewModel.state.value.run { copy(loading = false, message = body?.getServerMessage() ?: "Something went wrong") }
        }
    }
}
