/*
 * Handles the reply that carries the sign-up data (cities and current city). Loading is cleared
 * first. An OKAY reply is stored in uiState.prefilledData and passed to onSuccess. Any other reply
 * stores "Something went wrong". A network failure stores the throwable's message.
 */
package login

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.AppDataResponse
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

internal class VerifyAppDataCallback(private val viewModel: LoginViewModel, private val onSuccess: (AppDataResponse) -> Unit) :
    Callback<AppDataResponse> {
    override fun onFailure(call: Call<AppDataResponse>, t: Throwable) {
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
        t.printStackTrace()
    }

    override fun onResponse(
        call: Call<AppDataResponse>,
        response: Response<AppDataResponse>
    ) {
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                isLoading = false
            )
        )
        if (response.raw().isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null && responseBody.flag == RetrofitClient.APIStatus.OKAY.flag) {
                // The data is stored before onSuccess runs, so observers of uiState and the lambda
                // see the same response.
                viewModel.uiState.setValue(
                    viewModel.uiState.value?.copy(
                        prefilledData = responseBody
                    )
                )
                onSuccess(responseBody)
                return
            }
        }

        // A non-2xx status, a null body or any flag other than OKAY ends here without calling
        // onSuccess.
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = "Something went wrong"
            )
        )
    }
}
