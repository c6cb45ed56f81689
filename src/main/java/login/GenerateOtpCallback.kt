/*
 * Handles the reply to an OTP generation request and turns it into LoginViewModel UI state. Every
 * outcome first clears loading. An OTP counts as sent only when the HTTP status is successful and
 * the body's flag equals the OKAY flag. A network failure stores the throwable's message, and any
 * other reply stores "Invalid credentials".
 */
package login

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenerateOTPResponse
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

internal class GenerateOtpCallback(private val viewModel: LoginViewModel) :
  Callback<GenerateOTPResponse> {
  override fun onFailure(call: Call<GenerateOTPResponse>, t: Throwable) {
    viewModel.uiState.setValue(
      viewModel.uiState.value?.copy(
        isLoading = false
      )
    )
    // The throwable's message may be null, and storing null leaves the UI state with no error
    // text.
    viewModel.uiState.setValue(
      viewModel.uiState.value?.copy(
        errorMessage = t.message
      )
    )
  }

  override fun onResponse(
    call: Call<GenerateOTPResponse>,
    response: Response<GenerateOTPResponse>
  ) {
    viewModel.uiState.setValue(
      viewModel.uiState.value?.copy(
        isLoading = false
      )
    )
    if (response.raw().isSuccessful) {
      val dataResponse = response.body()
      // A 2xx reply with a null body or any other flag, for example an error flag, falls to the
      // same "Invalid credentials" message as a non-2xx reply.
      if (dataResponse != null && dataResponse.flag == RetrofitClient.APIStatus.OKAY.flag) {
        viewModel.uiState.setValue(
          viewModel.uiState.value?.copy(
            otpSent = true
          )
        )
      } else {
        viewModel.uiState.setValue(
          viewModel.uiState.value?.copy(
            errorMessage = "Invalid credentials"
          )
        )
      }
    } else {
      viewModel.uiState.setValue(
        viewModel.uiState.value?.copy(
          errorMessage = "Invalid credentials"
        )
      )
    }
  }
}
