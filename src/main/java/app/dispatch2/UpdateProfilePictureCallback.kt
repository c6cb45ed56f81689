/*
 * Handles the reply to a profile picture upload for the edit profile view model. An OKAY flag on a
 * successful response triggers refresh, so the new picture arrives through the reload path;
 * anything else, or a transport failure, stops refreshing and records an error.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import app.coroutines.CoroutineHandle
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateProfilePictureCallback(
    private val viewModel: EditProfileViewModel,
    callback: CoroutineHandle
) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = t.message)
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        // An HTTP error status is treated the same as a null body.
        val objValue: GenericResponseModel? = if (response.raw().isSuccessful) response.body() else null
        if (objValue != null && objValue.flag == RetrofitClient.APIStatus.OKAY.flag) {
            viewModel.refresh()
        } else {
            viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Failed to update data.")
        }
    }
}
