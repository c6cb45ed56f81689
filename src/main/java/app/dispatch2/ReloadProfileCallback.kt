/*
 * Applies a profile reload reply to the session and to the edit profile state. On a successful
 * response flagged PROFILE_INFORMATION, five contact fields from the reply are copied onto the
 * session's login object, the screen gets that login with refreshing and error cleared, and the
 * session data is saved; any other reply or a transport failure stops refreshing and sets an error
 * text instead.
 */
package app.dispatch2

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authResponseModel.ReloadUserProfileResponseModel
import app.driver.util.DriverUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReloadProfileCallback(
    private val viewModel: EditProfileViewModel
) : Callback<ReloadUserProfileResponseModel> {
    override fun onFailure(call: Call<ReloadUserProfileResponseModel>, t: Throwable) {
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = t.message)
    }

    override fun onResponse(
        call: Call<ReloadUserProfileResponseModel>,
        response: Response<ReloadUserProfileResponseModel>
    ) {
        val objValue: ReloadUserProfileResponseModel? = if (response.raw().isSuccessful) response.body() else null
        if (objValue != null) {
            val flag = objValue.flag
            // A null flag or any other flag falls through to the generic failure text at the end.
            if (flag != null && flag == RetrofitClient.APIStatus.PROFILE_INFORMATION.flag) {
                val userData = DriverUtils.session.userData
                val login = if (userData != null) userData.login else null
                if (login != null) {
                    login.countryCode = objValue.countryCode
                }
                if (login != null) {
                    login.phoneNo = objValue.phoneNo
                }
                if (login != null) {
                    login.userName = objValue.userName
                }
                if (login != null) {
                    login.userEmail = objValue.userEmail
                }
                if (login != null) {
                    login.userImage = objValue.userImage
                }
                // Positional copy: refreshing=false, userData=login, errorMessage=null; login is
                // null here when the session holds no login.
                viewModel.state.value = viewModel.state.value.copy(false, login, null)
                val userData2 = DriverUtils.session.userData
                if (userData2 != null) {
                    // Reassigns the same login object read above, then hands the data to
                    // saveUserData; with no session data nothing is saved.
                    userData2.login = login
                }
                if (userData2 != null) {
                    DriverUtils.session.saveUserData(userData2)
                }
                return
            }
        }
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Failed to update data.")
    }
}
