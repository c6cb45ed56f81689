/*
 * Links a Paytm wallet in two steps: generateOtp asks the server to send an OTP, then loginWithOtp
 * submits the code the user entered. Each method creates its LiveData on the first call, starts
 * the request, and returns that LiveData at once. The response is written into it only in
 * onSuccess, so observers receive nothing when a call fails. Later calls reuse the same LiveData,
 * so one observer sees every later result, and a new observer receives the last value straight
 * away. The OTP request lets ApiCommonKt add the access token, while the login request puts it
 * into its own map.
 */
package product.clicklabs.jugnoo.driver.stripe.wallet.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.HashMap

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.ui.api.APICommonCallback
import product.clicklabs.jugnoo.driver.ui.api.APICommonCallbackKotlin
import product.clicklabs.jugnoo.driver.ui.api.ApiCommon
import product.clicklabs.jugnoo.driver.ui.api.ApiCommonKt
import product.clicklabs.mivevex.driver.ui.api.ApiName
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponse
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponseKotlin

class AddWalletViewModel : ViewModel() {
    /**
     * Each field is null until its method is first called, and the same instance is returned on
     * every call after that.
     */
    private var generateOtpLD: MutableLiveData<FeedCommonResponseKotlin>? = null
    private var loginWithOtpLD: MutableLiveData<FeedCommonResponse>? = null

    fun generateOtp(activity: Activity): MutableLiveData<FeedCommonResponseKotlin>? {
        if (generateOtpLD == null) {
            generateOtpLD = MutableLiveData()
        }

        val hashMap = HashMap<String, String>()
        hashMap["client_id"] = "YOUR_PAYTM_CLIENT_ID"
        // putAccessToken = true lets ApiCommonKt attach the token, so this map carries only
        // client_id.
        val apiCommon: ApiCommonKt<FeedCommonResponseKotlin> = ApiCommonKt(activity, putAccessToken = true)

        apiCommon.execute(hashMap, ApiName.PAYTM_REQUEST_OTP, object : APICommonCallbackKotlin<FeedCommonResponseKotlin>() {
            override fun onSuccess(t: FeedCommonResponseKotlin?, message: String?, flag: Int) {
                // The response is stored only on success, and observers are not notified on error.
                generateOtpLD!!.value = t
            }

            override fun onError(t: FeedCommonResponseKotlin?, message: String?, flag: Int): Boolean {
                return false
            }
        })

        return generateOtpLD
    }

    fun loginWithOtp(activity: Activity, otp: String): MutableLiveData<FeedCommonResponse>? {
        if (loginWithOtpLD == null) {
            loginWithOtpLD = MutableLiveData()
        }
        val map = HashMap<String, String>()
        map["client_id"] = "YOUR_PAYTM_CLIENT_ID"
        map["otp"] = otp
        // Data.userData must already be populated before this call, because its access token is
        // read directly.
        map["access_token"] = Data.userData.accessToken
        val apiCommon: ApiCommon<FeedCommonResponse> = ApiCommon(activity)

        apiCommon.execute(map, ApiName.PAYTM_LOGIN_WITH_OTP, object : APICommonCallback<FeedCommonResponse>() {
            override fun onSuccess(t: FeedCommonResponse?, message: String?, flag: Int) {
                // A successful login response replaces the previous value and notifies all active
                // observers.
                loginWithOtpLD!!.value = t
            }

            override fun onError(t: FeedCommonResponse?, message: String?, flag: Int): Boolean {
                return false
            }
        })

        return loginWithOtpLD
    }
}
