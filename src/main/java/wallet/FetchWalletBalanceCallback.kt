package wallet

import com.example.myapplication.zNetwork.models.authResponseModel.FetchWalletBalanceResponseModel
import format.formatAmount
import payment.PaymentMethodItem
import va.N_2
import va.f_2
import va.a
import va.b
import ca.h
import ca.v

class FetchWalletBalanceCallback(private val viewModel: WalletViewModel): f_2<FetchWalletBalanceResponseModel>{
    override fun onFailure(
        call: va.c_2<FetchWalletBalanceResponseModel>,
        t: Throwable
    ) {
        // Clears refreshing so a later fetch is not blocked by the refreshing check.
        viewModel.state.value = viewModel.state.value.copy(refreshing = false, errorMessage = "Error: ${t.message}")
    }

    override fun onResponse(
        call: va.c_2<FetchWalletBalanceResponseModel>,
        response: N_2<FetchWalletBalanceResponseModel>
    ) {
        val raw = response.a

        // Only a successful response updates the balance; otherwise raw.v goes into the error
        // message.
        if(raw.h()){

            val availablePaymentModes = ArrayList<PaymentMethodItem>()
            val updatedOfferList = ArrayList<Any>()

            // A missing body or balance leaves currentBalance as an empty string.
            val walletBalance = (response.b as FetchWalletBalanceResponseModel?)?.mivevex_balance
            val locallyFormattedBalance = walletBalance?.formatAmount()?.toString() ?: ""

            // The list always holds exactly one default PaymentMethodItem, and the offer list is
            // replaced by an empty one.
            availablePaymentModes.add(PaymentMethodItem())

            // refreshing must be false here, or fetchTransactions below would return without
            // fetching.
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
                errorMessage = "Error: ${raw.v}"
            )
        }
    }

}
