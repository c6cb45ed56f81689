/*
 * Runs the two wallet network calls and exposes their results to the screen as LiveData. Each
 * method creates its MutableLiveData on first use, starts a request through ApiCommon with a
 * loader and the user's access token, and returns that same LiveData on every call. Observers
 * added earlier therefore also receive later results. Only onSuccess sets a value, so an error
 * leaves the last value unchanged.
 */
package product.clicklabs.jugnoo.driver.stripe.wallet.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.retrofit.model.PurchasePlan
import product.clicklabs.jugnoo.driver.stripe.model.WalletModelResponse
import product.clicklabs.jugnoo.driver.stripe.wallet.model.PaymentOptionModel
import product.clicklabs.jugnoo.driver.ui.api.APICommonCallback
import product.clicklabs.jugnoo.driver.ui.api.ApiCommon
import product.clicklabs.mivevex.driver.ui.api.ApiName

class WalletViewModel : ViewModel() {
    /**
     * Created on the first fetchWalletBalance call and reused after that.
     */
    private var fetchWalletBalanceLD : MutableLiveData<WalletModelResponse>? = null

    /**
     * Fetches the wallet balance details
     */
    fun fetchWalletBalance(activity: Activity): MutableLiveData<WalletModelResponse>? {

        if (fetchWalletBalanceLD == null) {
            fetchWalletBalanceLD = MutableLiveData<WalletModelResponse>()
        }

        val params = HashMap<String, String?>()
        params["access_token"] = Data.userData.accessToken


        ApiCommon<WalletModelResponse>(activity).showLoader(true).execute(params, ApiName.FETCH_WALLET, object : APICommonCallback<WalletModelResponse>() {
            override fun onSuccess(walletModelResponse: WalletModelResponse, message: String, flag: Int) {
               fetchWalletBalanceLD!!.value = walletModelResponse
            }

            override fun onError(walletModelResponse: WalletModelResponse, message: String, flag: Int): Boolean {
                return false
            }

            // Clicking the API's dialog backs out of the screen instead of retrying the request.
            override fun onDialogClick() {
                activity.onBackPressed()
            }
        })

        // Returned before the request finishes; the value arrives later through onSuccess.
        return fetchWalletBalanceLD
    }

    /**
     * Follows the same create-once, reuse pattern as fetchWalletBalanceLD and holds the settlement
     * result.
     */
    private var negativeBalanceSettle : MutableLiveData<PurchasePlan>? = null

    /**
     * Settles the negative wallet balance with the selected payment option
     */
    fun rechargeWallet(activity: Activity, paymentOptionModel: PaymentOptionModel): MutableLiveData<PurchasePlan>? {
        if (negativeBalanceSettle == null) {
            negativeBalanceSettle = MutableLiveData<PurchasePlan>()
        }
        val params = HashMap<String, String?>()
        params["access_token"] = Data.userData.accessToken
        // payment_mode is the numeric option sent as text. amount is the raw text the dialog
        // copied into settlementAmount, sent unparsed.
        params["payment_mode"] = paymentOptionModel.paymentOptionPref.toString()
        params["amount"] = paymentOptionModel.settlementAmount
        ApiCommon<PurchasePlan>(activity).showLoader(true)
            .execute(params, ApiName.SETTLE_NEGATIVE_WALLET_BALANCE,
                object : APICommonCallback<PurchasePlan>() {
                    override fun onSuccess(purchasePlan: PurchasePlan, message: String, flag: Int) {
                        negativeBalanceSettle!!.value = purchasePlan
                    }

                    override fun onError(purchasePlan: PurchasePlan, message: String, flag: Int): Boolean {
                        return false
                    }

                    // As in fetchWalletBalance, clicking the API's dialog backs out of the screen.
                    override fun onDialogClick() {
                        activity.onBackPressed()
                    }
                })
        return negativeBalanceSettle
    }

}
