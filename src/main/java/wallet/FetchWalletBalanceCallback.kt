/*
 * Handles the wallet balance reply. A transport failure or a non-2xx status ends refreshing with
 * an error message, while success rebuilds payment methods, offers and the formatted balance, then
 * asks for transactions.
 */
package wallet

import com.example.myapplication.zNetwork.models.authResponseModel.FetchWalletBalanceResponseModel
import format.formatAmount
import payment.PaymentMethodItem
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class FetchWalletBalanceCallback(private val viewModel: WalletViewModel): Callback<FetchWalletBalanceResponseModel>{
    override fun onFailure(
        call: Call<FetchWalletBalanceResponseModel>,
        t: Throwable
    ) {
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: ${t.message}")
    }

    override fun onResponse(
        call: Call<FetchWalletBalanceResponseModel>,
        response: Response<FetchWalletBalanceResponseModel>
    ) {
        val raw = response.raw()

        // Only a successful response updates the balance; otherwise raw.code goes into the error
        // message.
        if(raw.isSuccessful){

            val availablePaymentModes = ArrayList<PaymentMethodItem>()
            val updatedOfferList = ArrayList<Any>()

            val walletBalance = response.body()?.mivevex_balance
            // A missing body or balance becomes an empty string, not an error.
            val locallyFormattedBalance = walletBalance?.formatAmount()?.toString() ?: ""

            // The list always holds exactly one default PaymentMethodItem, and offers are reset to
            // empty.
            availablePaymentModes.add(PaymentMethodItem())

            // refreshing must be false before fetchTransactions runs, since that call returns
            // early while refreshing is true; errorMessage is left as it was.
            viewModel.state.value = viewModel.state.value.copy(
                refreshing = false,
                availablePaymentMethods = availablePaymentModes,
                offerItems = updatedOfferList,
                currentBalance = locallyFormattedBalance,
            )

            // Load the transaction list once the balance is in.
            viewModel.fetchTransactions {

            }
        } else{
            viewModel.state.value = viewModel.state.value.copy(
                refreshing = false,
                errorMessage = "Error: ${raw.code}"
            )
        }
    }

}
