/*
 * Routes an OTP verification reply to one of three caller lambdas. Loading is cleared first, then
 * the checks run in a fixed order. A login-success flag saves the user and calls onLoginSuccess. A
 * document-required flag saves the user and token and calls onDocumentRequired. An invalid-token
 * flag, or that token code as the HTTP status, clears the session. Every other outcome, network
 * failures included, ends in onInvalidAccessToken.
 */
package login

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

internal class OtpRoutingCallback(private val viewModel: LoginViewModel, private val onDocumentRequired: () -> Unit, private val onInvalidAccessToken: () -> Unit, private val onLoginSuccess: () -> Unit) :
    Callback<VerifyOtpResponseModel> {
    override fun onFailure(call: Call<VerifyOtpResponseModel>, t: Throwable) {
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
        // A network failure leaves the session as it is but still sends the caller down the
        // invalid-token path.
        onInvalidAccessToken()
    }

    override fun onResponse(
        call: Call<VerifyOtpResponseModel>,
        response: Response<VerifyOtpResponseModel>
    ) {
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                isLoading = false
            )
        )
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body!=null && body.flag == RetrofitClient.APIStatus.SUCCESFULL_LOGIN.flag) {
                viewModel.uiState.setValue(
                    viewModel.uiState.value?.copy(
                        loginSuccess = true
                    )
                )
                // The session is saved before the lambda runs, so the code that runs next already
                // sees the new user data.
                DriverUtils.session.saveUserData(body)
                onLoginSuccess()
                return
            }
        }
        if (response.raw().isSuccessful) {
            val vResponse = response.body()
            if (vResponse!=null &&vResponse.flag == RetrofitClient.APIStatus.DRIVER_DOCUMENT_REQUIRED.flag) {
                DriverUtils.session.saveUserData(vResponse)
                // A null access token is stored as an empty string. Unlike the success branch,
                // this branch does not set loginSuccess.
                DriverUtils.session.setAuthToken(vResponse.accessToken.orEmpty())
                onDocumentRequired()
                return
            }
        }
        if (response.raw().isSuccessful) {
            val vResponse = response.body()
            if (vResponse!=null &&vResponse.flag == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN.flag) {
                DriverUtils.session.clearSession()
                onInvalidAccessToken()
                return
            }
        }
        // The server may also report an expired token through the HTTP status code
        if (!response.raw().isSuccessful && response.raw().code == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN_523.flag) {
            DriverUtils.session.clearSession()
            onInvalidAccessToken()
            return
        }
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = "Invalid credentials"
            )
        )
        onInvalidAccessToken()
    }
}
