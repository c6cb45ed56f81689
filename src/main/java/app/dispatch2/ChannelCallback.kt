/*
 * Writes the auth-channel answer into the login view model's uiState. A failure stores the
 * throwable's message as errorMessage. A successful answer with a body sets etCountryCode.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.AvailableAuthChannelResponseModel
import login.LoginViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the allowed auth channels; the answer gives the login form the server's default
 * country code.
 */
internal class ChannelCallback(private val viewModel: LoginViewModel) :
  Callback<AvailableAuthChannelResponseModel> {
  override fun onFailure(call: Call<AvailableAuthChannelResponseModel>, t: Throwable) {
    // When uiState holds null, copy is skipped and null is set again.
    viewModel.uiState.setValue(
      viewModel.uiState.value?.copy(
        errorMessage = t.message
      )
    )
  }

  override fun onResponse(
    call: Call<AvailableAuthChannelResponseModel>,
    response: Response<AvailableAuthChannelResponseModel>
  ) {
    val body = response.body()
    // A non-2xx answer or an empty body leaves the state untouched, including any earlier error.
    if (response.raw().isSuccessful && body != null) {
      viewModel.uiState.setValue(
        viewModel.uiState.value?.copy(
          etCountryCode = body.default_country_code
        )
      )
    }
  }
}
