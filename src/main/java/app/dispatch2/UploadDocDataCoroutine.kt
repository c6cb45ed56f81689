/*
 * Validates the selected document's pending field values and, when they pass, uploads them.
 * Validation failures go to onValidationError and leave refreshing untouched. Otherwise refreshing
 * is set and the request goes out with an UpdateDocDataCallback that carries onSuccess.
 */
package app.dispatch2

import android.util.Log
import app.documents.SuccessCallback
import app.driver.util.DriverUtils
import app.driver.util.IbanValidator
import com.example.myapplication.zNetwork.models.authRequestModel.DocValues
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateDocDataRequestModel

internal class UploadDocDataCoroutine(
    private val viewModel: DocumentViewModel,
    private val onValidationError: (String) -> Unit,
    private val onSuccess: SuccessCallback
) {
    suspend fun run() {
        // This state is read once; later checks use the snapshot, while writes always copy the
        // live value.
        val state = viewModel.documentState.value
        val pendingMap = viewModel.pendingValues
        try {
            // With nothing pending and no documents required, this counts as success without a
            // request.
            if (pendingMap.size <= 0 && (state.selectedDocument?.docCount ?: 0) <= 0) {
                // onSuccess is invoked before refreshing is cleared.
                onSuccess()
                viewModel.documentState.value = viewModel.documentState.value.copy(
                    refreshing = false
                )
                return
            }

            val docList = ArrayList<DocValues>()

            // The number of uploaded URLs must equal docCount. For example, docCount 2 with one
            // URL fails. With no selection both sides are null, so the check passes.
            if (state.selectedDocument?.docUrl?.size != state.selectedDocument?.docCount) {
                onValidationError.invoke("Please upload all docs.")
                return
            }

            // If either payment key is pending, only those two fields are sent and any other
            // pending entries are dropped. A missing key is sent as "".
            if (pendingMap.containsKey("bank_account_number") || pendingMap.containsKey("ooredoo_money_account_number")) {
                val accountNumber = pendingMap.getOrDefault("bank_account_number", "")
                val ooredooAccount = pendingMap.getOrDefault("ooredoo_money_account_number", "")
                val accountValid = IbanValidator.isValidPaymentAccount(accountNumber, ooredooAccount)

                if (!accountValid) {
                    onValidationError("Please enter valid IBAN or Ooredoo Money account.")
                    return
                }

                docList.add(DocValues("bank_account_number", pendingMap.getOrDefault("bank_account_number", "")))
                docList.add(DocValues("ooredoo_money_account_number", pendingMap.getOrDefault("ooredoo_money_account_number", "")))
            } else {
                // Every pending entry is queued. A key that docInfo marks mandatory, with the
                // exact string "true", and whose value is null or empty aborts the upload. Because
                // forEach is inline, that return exits run.
                for ((key, value) in pendingMap) {
                    docList.add(DocValues(key, value))

                    state.selectedDocument?.docInfo?.forEach { docInfo ->
                        if (key == docInfo.key && docInfo.mandatory == "true" && value.isNullOrEmpty()) {
                            onValidationError("Please fill in required data")
                            return
                        }
                    }
                }
            }

            // Refreshing is set only after all validation has passed.
            viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = true)
            val model = UpdateDocDataRequestModel(
                accessToken = DriverUtils.session.authToken,
                docTypeNum = state.selectedDocument?.docTypeNum.toString(),
                docValues = docList
            )
            // The callback receives onSuccess, so the caller is told only after the server accepts
            // the upload.
            viewModel.repository.uploadDocumentData(model, UpdateDocDataCallback(viewModel, onSuccess))
        } catch (exception: Exception) {
            viewModel.documentState.value = viewModel.documentState.value.copy(
                refreshing = false,
                errorMessage = "Error: ${exception.message}"
            )
            Log.e("HomeViewModel", "Unexpected error: ${exception.message}")
        }
    }
}
