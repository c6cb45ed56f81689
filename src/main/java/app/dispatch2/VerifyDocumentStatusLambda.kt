/*
 * Asks the server for the document status using the session auth token, with
 * DocumentUploadCallback turning the reply into state and a message for onResult.
 */
package app.dispatch2

import app.ride4.StringCallback
import com.example.myapplication.zNetwork.models.authRequestModel.VerifyDocumentStatus
import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope

internal class VerifyDocumentStatusLambda(
    private val viewModel: DocumentViewModel,
    private val onResult: StringCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val botGetSessionManager = DriverUtils.session
            val verifyDocumentStatus = VerifyDocumentStatus(botGetSessionManager.authToken)
            val callback = DocumentUploadCallback(viewModel, onResult)
            viewModel.repository.verifyDocumentStatus(verifyDocumentStatus, callback)
        } catch (Exception: Exception) {
            Exception.printStackTrace()
            val value = viewModel.documentState.value
            viewModel.documentState.value = value.copy(isLoading = false, errorMessage = "Error: ${Exception.message}")
        }
    }
}
