/*
 * Holds the login screen's state and starts each login-stage request: OTP generation, OTP
 * verification, loading the sign-up data and saving the sign-up profile. Each method sets loading,
 * clears the previous error, and queues a call on the repository's API with a callback class. That
 * callback later clears loading, writes the result into uiState and calls any lambda passed in.
 * The phone and OTP methods check the phone number locally and fail at once when it is empty.
 * Building the object also opens the session store with the application instance.
 */
package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.driver.util.DeviceInfo
import app.driver.util.DriverUtils
import app.driver.util.SessionStore
import app.earnings.LocationHolder
import app.login.LoginModel
import app.orders.OrderHistoryRepository
import com.example.myapplication.RydeApplication
import com.example.myapplication.zNetwork.models.authRequestModel.GenerateOTPRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateProfileOnSignUpRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.AppDataResponse
import com.example.myapplication.zNetwork.models.authRequestModel.VerifyOtpRequestModel
import java.util.Calendar

internal class LoginViewModel : ViewModel() {
  /**
   * Starts with a non-null LoginModel because every update copies the current value; if it were
   * ever set to null, each later copy would also produce null.
   */
  internal val uiState: MutableLiveData<LoginModel> =
    MutableLiveData(
      LoginModel()
    )

  /**
   * All four request methods and their callbacks reach the server through this repository's
   * apiService.
   */
  internal val authRepository: OrderHistoryRepository = OrderHistoryRepository()

  fun requestOtp( phoneNumber: String, countryCode: String) {
    uiState.setValue(
      uiState.value?.copy(
        isLoading = true,
        errorMessage = null
      )
    )
    // Only an empty string is rejected here; a number made only of spaces passes and is sent.
    if (phoneNumber.isNotEmpty ()) {
      val requestModel = GenerateOTPRequestModel(
        phoneNumber,
        "qatar",
        "INSTANCE_ID_PLACEHOLDER",
        LocationHolder.lastLocation?.latitude.toString(),
        "download_sourceu003dplaystore",
        "INSTANCE_ID_PLACEHOLDER",
        "0",
        countryCode,
        DriverUtils.session.fcmToken,
        DeviceInfo.getDeviceId(),
        LocationHolder.lastLocation?.longitude.toString(),
        Calendar.getInstance().time.toString()
      )
      // GenerateOtpCallback clears loading, so isLoading stays true until the reply or a failure
      // arrives.
      authRepository.apiService.generateOtp(requestModel).enqueue(GenerateOtpCallback(this))
    } else {
      uiState.setValue(
        uiState.value?.copy(
          isLoading = false,
          errorMessage = "Invalid credentials",
        )
      )

    }
  }

  fun verifyOtp(
    phoneNumber: String,
    countryCode: String,
    otp: String,
    onDocumentRequired: () -> Unit,
    onLoginSuccess: () -> Unit
  ) {
    uiState.setValue(
      uiState.value?.copy(
        isLoading = true,
        errorMessage = null
      )
    )
    try {
      // Exceptions thrown while building or queueing the request are caught below; errors from the
      // network call itself go to OtpVerifyCallback instead.
      if (phoneNumber.isNotEmpty()) {
        val body = VerifyOtpRequestModel(
          phoneNumber,
          "qatar",
          "INSTANCE_ID_PLACEHOLDER",
          LocationHolder.lastLocation?.latitude.toString(),
          "download_sourceu003dplaystore",
          "INSTANCE_ID_PLACEHOLDER",
          "0",
          countryCode,
          DriverUtils.session.fcmToken,
          DeviceInfo.getDeviceId(),
          LocationHolder.lastLocation?.longitude.toString(),
          Calendar.getInstance().time.toString(),
          otp
        )
        authRepository.apiService.verifyOtp(body)
          .enqueue(OtpVerifyCallback(this,onLoginSuccess,onDocumentRequired))
      } else {
        uiState.setValue(
          uiState.value?.copy(
            isLoading = false,
            errorMessage = "Invalid credentials",
          )
        )
      }
    }catch (e:java.lang.Exception){
      // Errors while building the request are reported, and loading is cleared with an error message.
      uiState.setValue(
        uiState.value?.copy(
          isLoading = false,
          errorMessage = e.message ?: e.toString(),
        )
      )
      // This call has its own try block, so a failure while reporting to Crashlytics is only
      // printed and cannot escape the outer catch.
      try {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /** The cities and current city that the sign-up step starts from. */
  fun getPrefilledData(onSuccess: (AppDataResponse) -> Unit) {
    uiState.setValue(uiState.value?.copy(isLoading = true, errorMessage = null))
    // On an OKAY reply, VerifyAppDataCallback stores the data in uiState.prefilledData and then
    // calls onSuccess. On any other reply onSuccess is never called.
    authRepository.apiService.getPrefilledDataForRegistration(GenericRequestModel(DriverUtils.session.authToken))
      .enqueue(VerifyAppDataCallback(this, onSuccess))
  }

  /** Sends the sign-up step's name, email and city. */
  fun saveUserDetails(userName: String, userEmail: String, cityId: Int?, onResult: (Boolean, String) -> Unit) {
    // A null cityId is passed through as the city field unchanged.
    uiState.setValue(uiState.value?.copy(isLoading = true, errorMessage = null))
    val body = UpdateProfileOnSignUpRequestModel(
      accessToken = DriverUtils.session.authToken,
      city = cityId,
      userName = userName,
      updatedUserEmail = userEmail
    )
    // The name and email are handed to the callback so it can write them into the stored session
    // data once the server accepts them.
    authRepository.apiService.updateDriverProfileOnSinUp(body).enqueue(SaveUserCallback(this, onResult, userName, userEmail))
  }

  init {
    SessionStore.helper.getSessionStore(RydeApplication.instance)
  }

  companion object {
    /**
     * Kept in the companion object, so these three values are shared by every LoginViewModel
     * instance; each starts as an empty string.
     */
    val phoneNumberLiveData = MutableLiveData<String>("")
    val countryCodeLiveData = MutableLiveData<String>("")
    val otpLiveData = MutableLiveData<String>("")

  }
}
