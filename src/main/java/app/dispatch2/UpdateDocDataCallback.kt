/*
 * Handles the reply to a document-data upload in the same way as UpdateDataCallback, but also
 * notifies the caller. When the HTTP call succeeds and the flag equals OKAY, it starts a document
 * refetch and then invokes onSuccess. No failure path ever calls onSuccess. A transport failure
 * and a rejected reply both clear refreshing. The transport error is prefixed with "Error: ",
 * while a rejection gets a fixed message.
 */
package app.dispatch2

import app.documents.SuccessCallback
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateDocDataCallback(private val viewModel: DocumentViewModel, private val onSuccess: SuccessCallback) :
    Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        viewModel.documentState.value = viewModel.documentState.value.copy(
            refreshing = false,
            errorMessage = "Error: ${t.message}"
        )
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        if (response.isSuccessful &&
            response.body()?.flag == RetrofitClient.APIStatus.OKAY.flag
        ) {
            DocumentViewModel.fetchDocuments(viewModel)
            // onSuccess runs after fetchDocuments returns.
            onSuccess()
        } else {
            viewModel.documentState.value = viewModel.documentState.value.copy(
                refreshing = false,
                errorMessage = "Failed to update data."
            )
        }
    }
}
