/*
 * Sends a subscription purchase request and a wallet balance request through ApiCommon, and
 * publishes each response on a LiveData. Each LiveData is created on the first call and reused
 * after that. Each method builds its parameter map, starts the request and returns the LiveData at
 * once. The value arrives later, when onSuccess sets it. An error only returns false from onError,
 * so the LiveData keeps whatever value it held before.
 */
package product.clicklabs.jugnoo.driver.home.plans.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale
import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.JSONParser
import product.clicklabs.jugnoo.driver.retrofit.model.PlanInfo
import product.clicklabs.jugnoo.driver.retrofit.model.PurchasePlan
import product.clicklabs.jugnoo.driver.stripe.model.WalletModelResponse
import product.clicklabs.jugnoo.driver.ui.api.APICommonCallback
import product.clicklabs.jugnoo.driver.ui.api.ApiCommon
import product.clicklabs.mivevex.driver.ui.api.ApiName

class PlansViewModel : ViewModel() {
    /**
     * Created lazily and kept for the life of the view model, so every purchase result goes to the
     * same observers.
     */
    private var purchaseSubscriptionLD: MutableLiveData<PurchasePlan>? = null
    fun purchaseSubscription(
        activity: Activity, planInfo: PlanInfo?,
        paymentPref: Int
    ): MutableLiveData<PurchasePlan>? {
        // With no plan, no request is sent and the caller gets null instead of a LiveData.
        if (planInfo == null) {
            return null
        }
        if (purchaseSubscriptionLD == null) {
            purchaseSubscriptionLD = MutableLiveData()
        }
        val map = HashMap<String, Any>()
        map["subscription_id"] = planInfo.subscriptionId.toString()
        map["payment_preference"] = paymentPref.toString()
        map["access_token"] = Data.userData.accessToken
        // account_id takes precedence over referral_code. With accountId 5 and a referral code,
        // only account_id is sent. The code is sent only when accountId is 0 or less and the code
        // is non-empty.
        if (planInfo.accountId > 0) {
            map["account_id"] = planInfo.accountId.toString()
        } else if (!planInfo.referralCode.isNullOrEmpty()) {
            // English locale keeps the case change independent of the device language, so "ab12"
            // is always sent as "AB12".
            map["referral_code"] = planInfo.referralCode!!.uppercase(Locale.ENGLISH)
        }

        ApiCommon<PurchasePlan?>(activity)
            .execute(map, ApiName.PURCHASE_SUBSCRIPTION, object : APICommonCallback<PurchasePlan?>() {
                override fun onSuccess(responseObj: PurchasePlan?, message: String?, flag: Int) {
                    // A null response is posted as is, so observers must handle null.
                    purchaseSubscriptionLD!!.value = responseObj
                }

                override fun onError(responseObj: PurchasePlan?, message: String?, flag: Int): Boolean {
                    return false
                }
            })
        return purchaseSubscriptionLD
    }

    private var fetchWalletBalanceLD: MutableLiveData<WalletModelResponse>? = null
    fun fetchWalletBalance(activity: Activity): MutableLiveData<WalletModelResponse>? {
        if (fetchWalletBalanceLD == null) {
            fetchWalletBalanceLD = MutableLiveData()
        }
        val map = HashMap<String, Any>()
        // This token comes from JSONParser.getAccessTokenPair, while the purchase request takes it
        // from Data.userData.
        map["access_token"] = JSONParser.getAccessTokenPair(activity).first

        ApiCommon<WalletModelResponse?>(activity)
            .execute(map, ApiName.FETCH_WALLET, object : APICommonCallback<WalletModelResponse?>() {
                override fun onSuccess(responseObj: WalletModelResponse?, message: String?, flag: Int) {
                    fetchWalletBalanceLD!!.value = responseObj
                }

                override fun onError(responseObj: WalletModelResponse?, message: String?, flag: Int): Boolean {
                    return false
                }
            })

        return this.fetchWalletBalanceLD
    }
}
