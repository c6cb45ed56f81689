package login

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import va.N_2
import va.c_2
import va.f_2
import va.a
import va.b
import ca.h
import ca.v
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Routes a verify OTP response to login, document upload or the invalid-token path; every
 * non-matching outcome ends on the invalid-token path.
 */
internal class OtpRoutingCallback(private val viewModel: LoginViewModel, private val onDocumentRequired: () -> Unit, private val onInvalidAccessToken: () -> Unit, private val onLoginSuccess: () -> Unit) :
    f_2<VerifyOtpResponseModel> {
    override fun onFailure(call: c_2<VerifyOtpResponseModel>, t: Throwable) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
        // A network failure is treated like an invalid token, so the user leaves this screen.
        onInvalidAccessToken()
    }

    override fun onResponse(
        call: c_2<VerifyOtpResponseModel>,
        response: N_2<VerifyOtpResponseModel>
    ) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                isLoading = false
            )
        )
        if (response.a.h()) {
            val body = response.b
            // Checked first: a successful login stores the user data and ends here.
            if (body!=null && body.flag == RetrofitClient.APIStatus.SUCCESFULL_LOGIN.flag) {
                viewModel.uiState.i(
                    viewModel.uiState.d()?.copy(
                        loginSuccess = true
                    )
                )
                DriverUtils.session.saveUserData(body)
                onLoginSuccess()
                return
            }
        }
        if (response.a.h()) {
            val vResponse = response.b
            // Document upload also needs the access token saved, since the user is not fully
            // logged in yet.
            if (vResponse!=null &&vResponse.flag == RetrofitClient.APIStatus.DRIVER_DOCUMENT_REQUIRED.flag) {
                DriverUtils.session.saveUserData(vResponse)
                DriverUtils.session.setAuthToken(vResponse.accessToken.orEmpty())
                onDocumentRequired()
                return
            }
        }
        if (response.a.h()) {
            val vResponse = response.b
            // An invalid token clears the whole session before navigating away.
            if (vResponse!=null &&vResponse.flag == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN.flag) {
                DriverUtils.session.clearSession()
                onInvalidAccessToken()
                return
            }
        }
        // The server may also report an expired token through the HTTP status code
        if (!response.a.h() && response.a.v == RetrofitClient.APIStatus.INVALID_ACCESS_TOKEN_523.flag) {
            DriverUtils.session.clearSession()
            onInvalidAccessToken()
            return
        }
        // Any other response shows an error and still takes the invalid-token path.
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = "Invalid credentials"
            )
        )
        onInvalidAccessToken()
    }
}
