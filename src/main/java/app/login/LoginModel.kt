/*
 * Immutable login screen state: the entered phone number and country code, an error message,
 * loading and outcome flags, and optional prefilled data, with every field defaulting to empty or
 * false.
 */
package app.login

import com.example.myapplication.zNetwork.models.authResponseModel.AppDataResponse

data class LoginModel(
    val etPhoneNumber: String? = null,
    val etCountryCode: String? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val loginSuccess: Boolean = false,
    val otpSent: Boolean = false,
    val moveToHome: Boolean = false,
    val signUpOnboarding: Boolean = false,
    val prefilledData: AppDataResponse? = null
)
