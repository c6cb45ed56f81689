package repository

import app.ride.RateCardViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetRateCardResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Kind 1: the answer to /show_rate_card, put into the rate card state. */
class ApiRepository(private val viewModel: RateCardViewModel, kind: Int) : Callback<GetRateCardResponseModel> {
    override fun onFailure(call: Call<GetRateCardResponseModel>, t: Throwable) {
        val rideState = viewModel._state
        val currentState = rideState.value
        // The loading flag is cleared and the error text is set to "Error: " followed by
        // the throwable's message.
        val newState = currentState.copy(isLoading = false, errorMessage = "Error: " + t.message)
        rideState.value = newState
    }

    override fun onResponse(call: Call<GetRateCardResponseModel>, response: Response<GetRateCardResponseModel>) {
        val rideState = viewModel._state
        val value = rideState.value
        val body = response.body()
        val model = body as GetRateCardResponseModel?
        val regions = model?.regions
        val model1 = body as GetRateCardResponseModel?
        val newState = value.copy(
            isLoading = false,
            regions = regions,
            rates = model1?.rates,
            errorMessage = if (response.isSuccessful) value.errorMessage else "Error: " + response.code()
        )
        rideState.value = newState
    }
}
