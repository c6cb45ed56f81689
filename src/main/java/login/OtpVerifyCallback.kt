/*
 * Handles the result of the verifyOtp call that LoginViewModel starts. Loading is cleared first.
 * The success flag and then the document-required flag are checked, each saving the user data
 * before its lambda runs. Any other reply only stores "Something went wrong" and calls no lambda.
 * A network failure is also sent to Crashlytics.
 */
package login

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * Verify OTP callback; login success and document-required both set loginSuccess, unlike
 * OtpRoutingCallback.
 */
internal class OtpVerifyCallback(private val viewModel: LoginViewModel, private val onLoginSuccess: () -> Unit, private val onDocumentRequired: () -> Unit) :
    Callback<VerifyOtpResponseModel> {
    override fun onFailure(call: Call<VerifyOtpResponseModel>, t: Throwable) {
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
        // The Crashlytics report has its own try block, so a failure while reporting is printed
        // instead of thrown back into Retrofit's callback.
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        t.printStackTrace()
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
            if (body!=null &&body.flag == RetrofitClient.APIStatus.SUCCESFULL_LOGIN.flag) {
                viewModel.uiState.setValue(
                    viewModel.uiState.value?.copy(
                        loginSuccess = true
                    )
                )
                DriverUtils.session.saveUserData(body)
                onLoginSuccess()
                return
            }
        }
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body!=null && body.flag == RetrofitClient.APIStatus.DRIVER_DOCUMENT_REQUIRED.flag) {
                viewModel.uiState.setValue(
                    viewModel.uiState.value?.copy(
                        loginSuccess = true
                    )
                )
                DriverUtils.session.saveUserData(body)
                // Only this path stores the access token, using an empty string when it is null.
                DriverUtils.session.setAuthToken(body.accessToken.orEmpty())
                onDocumentRequired()
                return
            }
        }
        // This covers non-2xx replies, null bodies and any other flag; neither lambda runs, so the
        // caller is told only through uiState.
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = "Something went wrong"
            )
        )
    }
}
