/*
 * Adds money to a linked Paytm wallet and unlinks it. addPaytmMoney calls RestClient's string
 * client directly and shows a loading dialog while the request runs. On success it publishes the
 * raw response body as a String for the caller to parse. On failure it shows a connection-lost
 * alert instead and leaves the LiveData unchanged. unlinkPaytmWallet goes through ApiCommon and
 * publishes the parsed FeedCommonResponse only on success. Each method creates its LiveData once
 * and returns it at once, so results arrive later in the same object across repeated calls.
 */
package product.clicklabs.jugnoo.driver.stripe.wallet.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.HashMap

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.HomeUtil
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.retrofit.RestClient
import product.clicklabs.jugnoo.driver.ui.api.APICommonCallback
import product.clicklabs.jugnoo.driver.ui.api.ApiCommon
import product.clicklabs.mivevex.driver.ui.api.ApiName
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponse
import product.clicklabs.jugnoo.driver.utils.DialogPopup

import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

class WalletRechargeViewModel : ViewModel() {

    private var walletAddMoneyLD: MutableLiveData<String>? = null
    private var unlinkWalletLD: MutableLiveData<FeedCommonResponse>? = null


    fun addPaytmMoney(activity: Activity, amount: String): MutableLiveData<String>? {
        if (walletAddMoneyLD == null) {
            walletAddMoneyLD = MutableLiveData()
        }

        val hashMap = HashMap<String, String>()
        hashMap["access_token"] = Data.userData.accessToken
        hashMap["client_id"] = "YOUR_PAYTM_CLIENT_ID"
        hashMap["amount"] = amount
        // HomeUtil.putDefaultParams writes into the same map after the wallet keys, so every one
        // of them goes out with the request.
        HomeUtil.putDefaultParams(hashMap)

        // The loading dialog opened here is dismissed first in both the success and failure
        // callbacks, so it never stays on screen after a reply.
        DialogPopup.showLoadingDialog(activity, activity.getString(R.string.loading))
        RestClient.getStringRestClient().paytmAddMoney(hashMap, object : retrofit.Callback<String> {
            override fun success(t: String?, response: Response?) {
                DialogPopup.dismissLoadingDialog()
                // The text comes from the raw bytes of the response body, not from t, and the cast
                // requires that body to be a TypedByteArray. It is decoded with the platform
                // default charset.
                val jObj = String((response!!.getBody() as TypedByteArray).bytes)
                walletAddMoneyLD!!.value = jObj
            }

            override fun failure(error: RetrofitError?) {
                DialogPopup.dismissLoadingDialog()
                // On failure no value is posted, so observers keep whatever result they last
                // received.
                DialogPopup.alertPopup(activity, "", activity.getString(R.string.connection_lost))
            }
        })

        return walletAddMoneyLD
    }

    fun unlinkPaytmWallet(activity: Activity): MutableLiveData<FeedCommonResponse>? {
        if (unlinkWalletLD == null) {
            unlinkWalletLD = MutableLiveData()
        }

        val hashMap = HashMap<String, String>()
        hashMap["client_id"] = "YOUR_PAYTM_CLIENT_ID"
        hashMap["access_token"] = Data.userData.accessToken
        val apiCommon: ApiCommon<FeedCommonResponse> = ApiCommon(activity)

        apiCommon.execute(hashMap, ApiName.PAYTM_REMOVE_WALLET, object : APICommonCallback<FeedCommonResponse>() {
            override fun onSuccess(t: FeedCommonResponse?, message: String?, flag: Int) {
                // Only a successful unlink updates the LiveData. ApiCommon handles errors, and
                // this callback does not post anything for them.
                unlinkWalletLD!!.value = t
            }

            override fun onError(t: FeedCommonResponse?, message: String?, flag: Int): Boolean {
                return false
            }
        })

        return unlinkWalletLD
    }
}
