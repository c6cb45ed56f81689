package login

import android.util.Log
import app.dispatch2.ChannelCallback
import com.example.myapplication.zNetwork.models.authRequestModel.AvailableAuthChannelRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.toMap
import va.h
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Starts the request that lists the allowed auth channels; the result is handled by
 * ChannelCallback.
 */
internal class FetchAuthChannelsCoroutine(
  private val viewModel: LoginViewModel,
  private val requestModel: AvailableAuthChannelRequestModel
) {
  fun fetchAuthChannels() {
    try {
      viewModel.uiState.i(
        viewModel.uiState.d()?.copy(
          isLoading = true
        )
      )

      viewModel.authRepository.apiService
        .getAllowedAuthChannels(requestModel.toMap())
        .h(ChannelCallback(viewModel))

      // The request is asynchronous; loading is cleared as soon as it is queued
      viewModel.uiState.i(
        viewModel.uiState.d()?.copy(
          isLoading = false
        )
      )
    } catch (e: Exception) {
      // A synchronous failure while building or queuing the call clears loading first, then shows
      // the error text.
      viewModel.uiState.i(
        viewModel.uiState.d()?.copy(
          isLoading = false
        )
      )
      viewModel.uiState.i(
        viewModel.uiState.d()?.copy(
          errorMessage = "Unexpected error: ${e.message}"
        )
      )
      Log.e("LoginVM", "Unexpected error: ${e.message}")
    }
  }
}
