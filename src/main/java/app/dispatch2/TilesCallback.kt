package app.dispatch2

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to /update_driver_vehicle_sets: clears refreshing, keeps the server's error text. */
class TilesCallback(private val viewModel: UpdateVehicleTypeViewModel) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: " + t.message)
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        val body = response.body()
        val error = if (body?.flag == RetrofitClient.APIStatus.OKAY.flag) "" else body?.error ?: body?.message
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = error)
    }
}
