/*
 * Retrofit callback for GenericResponseModel replies. On failure, loading is cleared and the
 * throwable's message goes into errorMessage without calling onResult. On any delivered response,
 * loading is cleared and onResult gets exactly one string.
 */
package app.map

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenericResponseCallback(
    val viewModel: HomeViewModel,
    val onResult: InvoiceResultHandler
) : Callback<GenericResponseModel> {

    // Called when the API request fails (network error, parsing error, etc.)
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(
            isLoading = false,
            errorMessage = "Error: ${t.message}"
        )
    }

    // Passes on the server's message when the flag is OKAY, otherwise its error
    override fun onResponse(call: Call<GenericResponseModel>, response: Response<GenericResponseModel>) {
        val body = response.body()
        val uiState = viewModel.uiState
        if (body != null) {
            val flag = body.flag
            // The flag must be non-null and equal the OKAY status flag; a null body, a null flag
            // or any other flag falls through to the error path.
            if (flag != null && flag == RetrofitClient.APIStatus.OKAY.flag) {
                uiState.value = uiState.value.copy(isLoading = false)
                onResult.invoke(body.message.toString())
                return
            }
        }
        uiState.value = uiState.value.copy(isLoading = false)
        // With a null body, body?.error is null, so onResult receives the text "null".
        onResult.invoke(body?.error.toString())
    }
}
