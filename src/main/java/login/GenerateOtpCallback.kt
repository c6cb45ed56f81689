package login

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenerateOTPResponse
import va.N_2
import va.c_2
import va.f_2
import va.a
import va.b
import ca.h
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Callback for the OTP generation request; every outcome clears the loading flag in the shared
 * login state.
 */
internal class GenerateOtpCallback(private val viewModel: LoginViewModel) :
  f_2<GenerateOTPResponse> {
  override fun onFailure(call: c_2<GenerateOTPResponse>, t: Throwable) {
    viewModel.uiState.i(
      viewModel.uiState.d()?.copy(
        isLoading = false
      )
    )
    // A second update after clearing loading; each copy reads the latest state, so both changes
    // survive.
    viewModel.uiState.i(
      viewModel.uiState.d()?.copy(
        errorMessage = t.message
      )
    )
  }

  override fun onResponse(
    call: c_2<GenerateOTPResponse>,
    response: N_2<GenerateOTPResponse>
  ) {
    viewModel.uiState.i(
      viewModel.uiState.d()?.copy(
        isLoading = false
      )
    )
    // An HTTP success alone is not enough; the body must also carry the OKAY flag.
    if (response.a.h()) {
      val dataResponse = response.b
      if (dataResponse != null && dataResponse.flag == RetrofitClient.APIStatus.OKAY.flag) {
        viewModel.uiState.i(
          viewModel.uiState.d()?.copy(
            otpSent = true
          )
        )
      } else {
        viewModel.uiState.i(
          viewModel.uiState.d()?.copy(
            errorMessage = "Invalid credentials"
          )
        )
      }
    } else {
      viewModel.uiState.i(
        viewModel.uiState.d()?.copy(
          errorMessage = "Invalid credentials"
        )
      )
    }
  }
}
