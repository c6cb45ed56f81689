/*
 * One generic callback serves two view models and picks between them by kind. Kind 15 casts to
 * HomeViewModel, and every other kind casts to UpdateVehicleTypeViewModel, so a mismatched pairing
 * throws ClassCastException. Both failure paths store "Error: " plus the throwable's message.
 */
package app.dispatch2

import androidx.lifecycle.ViewModel
import app.ride5.HomeViewModel
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.ShowTilesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind 15: the answer to /show_tiles, the home screen's tiles and banners; any other kind: the
 * answer to /update_driver_vehicle_sets, which keeps the server's error text. Both clear refreshing.
 */
class TilesCallback<T>(private val viewModel: ViewModel, private val kind: Int = 0) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        if (kind == 15) {
            val state = (viewModel as HomeViewModel).state
            state.value = state.value.copy(refreshing = false, errorMessage = "Error: " + t.message)
            return
        }
        // Every kind other than 15 lands here.
        val state = (viewModel as UpdateVehicleTypeViewModel).state
        state.value = state.value.copy(refreshing = false, errorMessage = "Error: " + t.message)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (kind == 15) {
            // The status is not checked: a null body sets both lists to null instead of keeping
            // the old ones.
            val body = response.body() as ShowTilesResponse?
            val state = (viewModel as HomeViewModel).state
            state.value = state.value.copy(refreshing = false, tilesList = body?.tiles, bannersList = body?.banners)
            return
        }
        // The error becomes an empty string when the flag matches OKAY's, which clears an earlier
        // error. Otherwise it takes the body's error, then its message, then "Error: " with the
        // code. For example, another flag with no error and message "Bad" gives "Bad".
        val body = response.body() as GenericResponseModel?
        val error = if (body?.flag == RetrofitClient.APIStatus.OKAY.flag) "" else body?.error ?: body?.message ?: "Error: " + response.code()
        val state = (viewModel as UpdateVehicleTypeViewModel).state
        state.value = state.value.copy(refreshing = false, errorMessage = error)
    }
}
