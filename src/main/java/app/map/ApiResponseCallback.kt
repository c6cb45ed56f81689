/*
 * Turns the Retrofit ride-summary reply into a copy of HomeViewModel's HomeUiState, clearing
 * isLoading on every path.
 */
package app.map

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The ride summary's reply (kind 6) for the end-ride screen's state. */
class ApiResponseCallback(val viewModel: HomeViewModel, val kind: Int) : Callback<GetRideSummaryResponseModel> {

    override fun onFailure(call: Call<GetRideSummaryResponseModel>, t: Throwable) {
        val uiState = viewModel.uiState
        // The cast assumes uiState holds a HomeUiState. A throwable without a message shows
        // "Error: null".
        uiState.value = (uiState.value as HomeUiState).copy(isLoading = false, errorMessage = "Error: ${t.message}")
    }

    override fun onResponse(call: Call<GetRideSummaryResponseModel>, response: Response<GetRideSummaryResponseModel>) {
        val body = response.body()
        val uiState = viewModel.uiState
        // Only a body whose flag equals APIStatus.OKAY's flag counts as success. A missing body,
        // as on an HTTP error, takes the else branch with the fallback text.
        uiState.value = if (body?.flag == RetrofitClient.APIStatus.OKAY.flag) {
            (uiState.value as HomeUiState).copy(isLoading = false, rideSummary = body)
        } else {
            (uiState.value as HomeUiState).copy(isLoading = false, errorMessage = body?.message ?: "Something went wrong")
        }
    }
}
