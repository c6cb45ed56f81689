/*
 * Handles the reply to a data update. The update counts as successful only when the HTTP call
 * succeeds and the body's flag equals OKAY. In that case a document refetch starts, and that
 * refetch manages refreshing from then on. Any other outcome clears refreshing. A transport
 * failure stores the throwable's message as is, which may be null.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateDataCallback(private val viewModel: DocumentViewModel) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        viewModel.documentState.value = viewModel.documentState.value.copy(
            refreshing = false,
            errorMessage = t.message
        )
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        if (response.isSuccessful &&
            response.body()?.flag == RetrofitClient.APIStatus.OKAY.flag
        ) {
            // Refreshing is not cleared here; the refetch is left to update it.
            DocumentViewModel.fetchDocuments(viewModel)
        } else {
            viewModel.documentState.value = viewModel.documentState.value.copy(
                refreshing = false,
                errorMessage = "Failed to update data."
            )
        }
    }
}
