/*
 * Turns the Retrofit reply to a document status request into state on the view model and a message
 * for the caller. A transport failure writes the error into documentState without calling
 * onResult; every response that arrives ends in exactly one onResult call.
 */
package app.dispatch2

import app.ride4.StringCallback
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DocumentUploadCallback(
    private val viewModel: DocumentViewModel,
    private val onResult: StringCallback
) : Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        val value = viewModel.documentState.value
        viewModel.documentState.value = value.copy(isLoading = false, errorMessage = "Error: ${t.message}")
    }

    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        // Cleared before the body is read, so loading is off on every response path.
        viewModel.documentState.value = viewModel.documentState.value.copy(isLoading = false)
        if (response.raw().isSuccessful) {
            val objValue = response.body()
            if (objValue != null && objValue.flag == RetrofitClient.APIStatus.OKAY.flag) {
                var message = objValue.message
                if (message == null) {
                    message = "Your documents are submitted"
                }
                onResult.invoke(message)
                return
            }
        }
        if (response.raw().isSuccessful) {
            val objValue = response.body()
            // Checked only when the flag is not OKAY; this flag also yields the server message, or
            // the same fallback text when that message is null.
            if (objValue != null && objValue.flag == RetrofitClient.APIStatus.DRIVER_DOCUMENT_REQUIRED.flag) {
                var message = objValue.message
                if (message == null) {
                    message = "Your documents are submitted"
                }
                onResult.invoke(message)
                return
            }
        }
        onResult.invoke("Failed to update data.")
    }
}
