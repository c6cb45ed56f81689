/*
 * Coroutine body that sets the loading flag and builds a ride summary request from the session
 * auth token and an engagement id. It then queues the request on the sendEmailInvoice endpoint,
 * where GenericResponseCallback later clears loading and reports to onResult. Any exception while
 * building or queueing clears loading, stores the message as errorMessage and logs it.
 */
package app.map

import app.driver.util.DriverUtils
import app.earnings.LocationHolder
import android.util.Log
import com.example.myapplication.zNetwork.models.authRequestModel.GetRideSummaryRequestModel
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the invoice for the ride just ended; the outcome reaches onResult through
 * GenericResponseCallback.
 */
class SendEmailInvoice(
    val viewModel: HomeViewModel,
    val onResult: InvoiceResultHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        try {
            uiState.value = uiState.value.copy(isLoading = true)
            // The engagement id falls back to the end-ride response's id; with neither set, the
            // request carries the text "null".
            val rideSummaryRequest = GetRideSummaryRequestModel(
                DriverUtils.session.authToken,
                (LocationHolder.engagementId ?: LocationHolder.endRideResponse?.engagementId).toString()
            )
            val repository = viewModel.repository
            val callback = GenericResponseCallback(viewModel, onResult)
            // enqueue returns immediately, so the catch below never sees network or server errors,
            // which reach the callback instead.
            repository.apiService.sendEmailInvoice(rideSummaryRequest)
                .enqueue(callback)

        } catch (e: Exception) {
            uiState.value = uiState.value.copy(
                isLoading = false,
                errorMessage = "Error: ${e.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${e.message}", e)
        }
    }
}
