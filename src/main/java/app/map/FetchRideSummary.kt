/*
 * Coroutine body that sets the loading flag and builds a ride summary request from the session
 * auth token and an engagement id. It then queues the request on the repository's API service with
 * an ApiResponseCallback created with code 6. Any exception raised before queueing clears loading,
 * stores the message and logs it.
 */
package app.map

import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import android.util.Log
import com.example.myapplication.zNetwork.models.authRequestModel.GetRideSummaryRequestModel
import kotlinx.coroutines.CoroutineScope

class FetchRideSummary(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        try {
            uiState.value = uiState.value.copy(isLoading = true)

            // The id falls back to the end-ride response's engagementId; if both are null,
            // toString() sends the text "null".
            val rideSummaryRequest = GetRideSummaryRequestModel(
                DriverUtils.session.authToken,
                (LocationHolder.engagementId ?: LocationHolder.endRideResponse?.engagementId).toString()
            )

            val repository = viewModel.repository
            val callback = ApiResponseCallback(viewModel, 6)
            // enqueue returns at once, so the try only covers building and queueing the request,
            // and the reply arrives later in the callback.
            repository.apiService.getRideSummary(rideSummaryRequest).enqueue(callback)

        } catch (e: Exception) {
            uiState.value = uiState.value.copy(
                isLoading = false,
                errorMessage = "Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}", e)
        }
    }
}
