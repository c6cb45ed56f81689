package app.map

import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import S9.D_2
import android.util.Log
import com.example.myapplication.zNetwork.ApiService
import com.example.myapplication.zNetwork.models.authRequestModel.GetRideSummaryRequestModel
import va.h

class FetchRideSummary(val viewModel: HomeViewModel) : suspend (D_2) -> Unit {

    override suspend fun invoke(scope: D_2) {
        val uiState = viewModel.uiState
        try {
            // Only failures while building or enqueuing the request reach the catch; the response
            // itself goes to the callback.
            uiState.value = (uiState.value as HomeUiState).copy(isLoading = true)

            val rideSummaryRequest = GetRideSummaryRequestModel(
                DriverUtils.session.authToken,
                (LocationHolder.engagementId ?: LocationHolder.endRideResponse?.engagementId).toString()
            )

            val repository = viewModel.repository
            val callback = T3.ApiResponseCallback(viewModel, 6)
            (repository.apiService as ApiService).getRideSummary(rideSummaryRequest).h(callback)

        } catch (e: Exception) {
            // copy keeps every other field of the current state.
            uiState.value = (uiState.value as HomeUiState).copy(
                isLoading = false,
                errorMessage = "Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}", e)
        }
    }
}
