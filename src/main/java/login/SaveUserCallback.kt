/*
 * Handles the reply to the sign-up profile update. On a 2xx reply with the OKAY flag, it copies
 * the entered name and email into the session's stored user data, saves it and reports success
 * through onResult. A 2xx reply with any other flag passes the body's message, or else its error,
 * to both uiState and onResult(false, …). A null body, a non-2xx status or a network failure only
 * sets uiState and never calls onResult.
 */
package login

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import java.util.HashMap

internal class SaveUserCallback(private val viewModel: LoginViewModel, private val onResult: (Boolean, String) -> Unit, private val userName:String, private val userEmail:String) :
    Callback<GenericResponseModel> {
    override fun onFailure(call: Call<GenericResponseModel>, t: Throwable) {
        // onResult is not called here, so a caller waiting on it hears nothing after a network
        // failure.
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
    }

    override fun onResponse(
        call: Call<GenericResponseModel>,
        response: Response<GenericResponseModel>
    ) {
        viewModel.uiState.setValue(
            viewModel.uiState.value?.copy(
                isLoading = false,
            )
        )
        if (response.raw().isSuccessful) {
            val body = response.body()

            if (body!=null && body.flag == RetrofitClient.APIStatus.OKAY.flag) {

                val session = DriverUtils.session
                val existingModel = session.userData
                // If the stored data has no login object, both assignments are skipped, but the
                // data is still saved without the new name and email.
                existingModel?.login?.userName = userName
                existingModel?.login?.userEmail = userEmail
                // This requires the session to already hold user data; if userData is null, the !!
                // throws a NullPointerException before onResult is called.
                session.saveUserData(existingModel!!)
                onResult(true, "")
                var countryCode = ""
                existingModel.let { model ->
                    countryCode = model.login?.countryCode.toString()
                    // Registration parameters are collected but not sent anywhere
                    try {
                        val registrationParams = HashMap<String,String>()
                        registrationParams["REGISTRATION_METHOD"]= "Phone"
                        registrationParams["country_code"]= countryCode
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                return
            }
        }

        if (response.raw().isSuccessful) {
            val string = response.body()
            if (string != null) {
                // The message is used first; the error field is used only when message is null.
                if (string.message != null) {
                    viewModel.uiState.setValue(
                        viewModel.uiState.value?.copy(
                            errorMessage = string.message.toString()
                        )
                    )
                    onResult(false, string.message.toString())
                }
                else{
                    viewModel.uiState.setValue(
                        viewModel.uiState.value?.copy(
                            errorMessage = string.error.toString()
                        )
                    )
                    // If error is also null, the text passed on is "null".
                    onResult(false, string.error.toString())
                }
            }
            else{
                viewModel.uiState.setValue(
                    viewModel.uiState.value?.copy(
                        errorMessage = "Invalid Data"
                    )
                )
            }
        }
        else{
            viewModel.uiState.setValue(
                viewModel.uiState.value?.copy(
                    errorMessage = "Invalid Data"
                )
            )
        }
    }
}
