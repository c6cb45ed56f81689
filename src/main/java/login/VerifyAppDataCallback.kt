package login

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.AppDataResponse
import va.N_2
import va.c_2
import va.f_2
import va.a
import va.b
import ca.h
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Handles the app data response; only an OKAY body fills the prefilled data and reaches the
 * success callback.
 */
internal class VerifyAppDataCallback(private val viewModel: LoginViewModel, private val onSuccess: (AppDataResponse) -> Unit) :
    f_2<AppDataResponse> {
    override fun onFailure(call: c_2<AppDataResponse>, t: Throwable) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
        t.printStackTrace()
    }

    override fun onResponse(
        call: c_2<AppDataResponse>,
        response: N_2<AppDataResponse>
    ) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                isLoading = false
            )
        )
        if (response.a.h()) {
            val responseBody = response.b
            // A missing body or any other flag falls through to the generic error below.
            if (responseBody != null && responseBody.flag == RetrofitClient.APIStatus.OKAY.flag) {
                viewModel.uiState.i(
                    viewModel.uiState.d()?.copy(
                        prefilledData = responseBody
                    )
                )
                // The prefilled data is stored before the callback runs, so the callback sees it
                // in the state.
                onSuccess(responseBody)
                return
            }
        }

        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = "Something went wrong"
            )
        )
    }
}
