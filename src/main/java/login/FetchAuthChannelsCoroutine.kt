/*
 * Starts a request for the allowed sign-in channels and lets ChannelCallback handle the reply. It
 * shows loading, converts the request model to a map, and queues the call on the view model's
 * repository API. Any exception thrown while building or queueing the call is caught here. In that
 * case loading is cleared, the error text is stored in the UI state and the error is logged.
 */
package login

import android.util.Log
import app.dispatch2.ChannelCallback
import com.example.myapplication.zNetwork.models.authRequestModel.AvailableAuthChannelRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.toMap

internal class FetchAuthChannelsCoroutine(
  private val viewModel: LoginViewModel,
  private val requestModel: AvailableAuthChannelRequestModel
) {
  fun fetchAuthChannels() {
    try {
      viewModel.uiState.setValue(
        viewModel.uiState.value?.copy(
          isLoading = true
        )
      )

      viewModel.authRepository.apiService
        .getAllowedAuthChannels(requestModel.toMap())
        .enqueue(ChannelCallback(viewModel))

      // The request is asynchronous; loading is cleared as soon as it is queued
      viewModel.uiState.setValue(
        viewModel.uiState.value?.copy(
          isLoading = false
        )
      )
    } catch (e: Exception) {
      // Loading and the error are set in two steps: the second copy reads the value the first one
      // just stored, so both changes are kept.
      viewModel.uiState.setValue(
        viewModel.uiState.value?.copy(
          isLoading = false
        )
      )
      viewModel.uiState.setValue(
        viewModel.uiState.value?.copy(
          errorMessage = "Unexpected error: ${e.message}"
        )
      )
      Log.e("LoginVM", "Unexpected error: ${e.message}")
    }
  }
}
