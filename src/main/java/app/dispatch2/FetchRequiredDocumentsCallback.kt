/*
 * Turns the result of the required-documents request into a new DocumentViewState on the view
 * model's shared documentState. Every branch copies the current state value, so fields it does not
 * name are kept. An invalid-token flag only sets isTokenExpired. Otherwise the branch stops
 * refreshing and, on data, replaces the list and looks the selection up again in it. Failures and
 * non-success HTTP codes stop refreshing and set an errorMessage prefixed with "Error: ".
 */
package app.dispatch2

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.FetchRequiredDocumentsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FetchRequiredDocumentsCallback(private val viewModel: DocumentViewModel) :
    Callback<FetchRequiredDocumentsResponse> {
    override fun onFailure(call: Call<FetchRequiredDocumentsResponse>, t: Throwable) {
        viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = false)
        // This second copy reads the state written just above, so both refreshing = false and the
        // error message end up in the state.
        viewModel.documentState.value = viewModel.documentState.value.copy(
            errorMessage = "Error: ${t.message}"
        )
    }

    override fun onResponse(
        call: Call<FetchRequiredDocumentsResponse>,
        response: Response<FetchRequiredDocumentsResponse>
    ) {
        // An unsuccessful HTTP response clears refreshing and reports the status code.
        if (response.isSuccessful) {
            val body = response.body()
            // This returns before refreshing is cleared, so refreshing keeps whatever value it had
            // when the request started.
            if (body?.flag == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN.flag) {
                viewModel.documentState.value = viewModel.documentState.value.copy(isTokenExpired = true)
                return
            }
            val documents = body?.data
            if (documents != null) {
                val selectedDocument = viewModel.documentState.value.selectedDocument
                if (selectedDocument == null) {
                    viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = false, documents = documents)
                    return
                }
                // When the selected document is no longer in the list, the list is updated and
                // the selection is cleared.
                documents.find { it.docTypeNum == selectedDocument.docTypeNum }?.let {
                    // The selection is swapped for the matching entry from the new list, so it
                    // reflects the fresh data. For example, a selected docTypeNum 3 that is
                    // present again becomes that new entry.
                    viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = false, documents = documents, selectedDocument = it)
                    return
                }
                viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = false, documents = documents, selectedDocument = null)
            } else {
                // A successful response with no data empties the list and leaves selectedDocument
                // as it was.
                viewModel.documentState.value = viewModel.documentState.value.copy(refreshing = false, documents = ArrayList())
            }
        } else {
            viewModel.documentState.value = viewModel.documentState.value.copy(
                refreshing = false,
                errorMessage = "Error: ${response.code()}"
            )
        }
    }
}
