/*
 * Starts loading the required documents. It sets refreshing to true, then builds a request
 * carrying the session's auth token and passes it to the repository with a
 * FetchRequiredDocumentsCallback. That callback receives the result and clears refreshing. The
 * catch handles only exceptions thrown while building or handing off the request, and it resets
 * refreshing itself.
 */
package app.dispatch2

import android.util.Log
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.models.authResponseModel.FetchRequiredDocumentsRequestModel

internal class FetchRequiredDocumentsCoroutine(private val viewModel: DocumentViewModel) {
    suspend fun run() {
        try {
            viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = true)
            val requestModel = FetchRequiredDocumentsRequestModel(
                accessToken = DriverUtils.session.authToken
            )
            val callback = FetchRequiredDocumentsCallback(viewModel)
            viewModel.repository.fetchRequiredDocuments(requestModel, callback)
        } catch (exception: Exception) {
            viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = false)
            viewModel.documentState.value = viewModel.documentState.value.copy(
                errorMessage = "Error: ${exception.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${exception.message}")
        }
    }
}
