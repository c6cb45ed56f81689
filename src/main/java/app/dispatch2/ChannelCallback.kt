package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.AvailableAuthChannelResponseModel
import login.LoginViewModel
import va.N_2
import va.c_2
import va.f_2
import va.a
import va.b
import ca.h
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Callback for the allowed auth channels; the answer gives the login form the server's default
 * country code.
 */
internal class ChannelCallback(private val viewModel: LoginViewModel) :
  f_2<AvailableAuthChannelResponseModel> {
  override fun onFailure(call: c_2<AvailableAuthChannelResponseModel>, t: Throwable) {
    viewModel.uiState.i(
      viewModel.uiState.d()?.copy(
        errorMessage = t.message
      )
    )
  }

  override fun onResponse(
    call: c_2<AvailableAuthChannelResponseModel>,
    response: N_2<AvailableAuthChannelResponseModel>
  ) {
    val body = response.b
    if (response.a.h() && body != null) {
      viewModel.uiState.i(
        viewModel.uiState.d()?.copy(
          etCountryCode = body.default_country_code
        )
      )
    }
  }
}
