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
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Verify OTP callback; login success and document-required both set loginSuccess, unlike
 * OtpRoutingCallback.
 */
internal class OtpVerifyCallback(private val viewModel: LoginViewModel, private val onLoginSuccess: () -> Unit, private val onDocumentRequired: () -> Unit) :
    f_2<VerifyOtpResponseModel> {
    override fun onFailure(call: c_2<VerifyOtpResponseModel>, t: Throwable) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
        try {
            // Reporting the failure is wrapped so a reporter error cannot break the UI update
            // above.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        t.printStackTrace()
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
            if (body!=null &&body.flag == RetrofitClient.APIStatus.SUCCESFULL_LOGIN.flag) {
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
            val body = response.b
            // Document-required saves the access token as well as the user data.
            if (body!=null && body.flag == RetrofitClient.APIStatus.DRIVER_DOCUMENT_REQUIRED.flag) {
                viewModel.uiState.i(
                    viewModel.uiState.d()?.copy(
                        loginSuccess = true
                    )
                )
                DriverUtils.session.saveUserData(body)
                DriverUtils.session.setAuthToken(body.accessToken.orEmpty())
                onDocumentRequired()
                return
            }
        }
        // Any other flag, a missing body or an HTTP error shows a generic message with no
        // navigation.
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = "Something went wrong"
            )
        )
    }
}
