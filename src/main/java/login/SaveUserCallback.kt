package login

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import va.N_2
import va.c_2
import va.f_2
import java.util.HashMap
import va.a
import va.b
import ca.h
import androidx.lifecycle.d
import androidx.lifecycle.i

/**
 * Saves name and email; on OKAY the local session copy is updated with the same values.
 */
internal class SaveUserCallback(private val viewModel: LoginViewModel, private val onResult: (Boolean, String) -> Unit, private val userName:String, private val userEmail:String) :
    f_2<GenericResponseModel> {
    override fun onFailure(call: c_2<GenericResponseModel>, t: Throwable) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                errorMessage = t.message,
                isLoading = false,
            )
        )
    }

    override fun onResponse(
        call: c_2<GenericResponseModel>,
        response: N_2<GenericResponseModel>
    ) {
        viewModel.uiState.i(
            viewModel.uiState.d()?.copy(
                isLoading = false,
            )
        )
        if (response.a.h()) {
            val body = response.b

            if (body!=null && body.flag == RetrofitClient.APIStatus.OKAY.flag) {

                val session = DriverUtils.session
                val existingModel = session.userData
                existingModel?.login?.userName = userName
                existingModel?.login?.userEmail = userEmail
                // Throws if no user data is stored in the session; the success path assumes a
                // prior login stored it.
                session.saveUserData(existingModel!!)
                // Success is reported with an empty message.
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

        // Prefers the server message, then the error field; a missing body or HTTP error only sets
        // state and never calls onResult.
        if (response.a.h()) {
            val string = response.b
            if (string != null) {
                if (string.message != null) {
                    viewModel.uiState.i(
                        viewModel.uiState.d()?.copy(
                            errorMessage = string.message.toString()
                        )
                    )
                    onResult(false, string.message.toString())
                }
                else{
                    viewModel.uiState.i(
                        viewModel.uiState.d()?.copy(
                            errorMessage = string.error.toString()
                        )
                    )
                    onResult(false, string.error.toString())
                }
            }
            else{
                viewModel.uiState.i(
                    viewModel.uiState.d()?.copy(
                        errorMessage = "Invalid Data"
                    )
                )
            }
        }
        else{
            viewModel.uiState.i(
                viewModel.uiState.d()?.copy(
                    errorMessage = "Invalid Data"
                )
            )
        }
    }
}
