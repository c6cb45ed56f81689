/*
 * Owns the wallet screen state flow and the API service, which the fetch jobs and callbacks write
 * to directly. A balance fetch runs at creation and on each onStart, and its success triggers a
 * transaction fetch, so the refreshing flag also acts as an in-flight guard.
 */
package wallet

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.myapplication.zNetwork.RetrofitClient
import kotlinx.coroutines.launch

class WalletViewModel: ViewModel(), DefaultLifecycleObserver{
    val state= MutableStateFlow(
        WalletScreenViewState(
            refreshing = false,
            totalTransactions = 0,
            errorMessage = null,
            availablePaymentMethods = ArrayList<Any>(),
            offerItems = ArrayList<Any>(),
            transactions = ArrayList<Any>(),
            currentBalance = ""
        )
    )

    val service = RetrofitClient.getOrCreateApiService()
    /**
     * The balance is requested as soon as the view model is created, and again on each start lifecycle
     * callback.
     */
    init {
        viewModelScope.launch {
            FetchWalletBalanceJob(this@WalletViewModel)
        }
    }

    /**
     * onStart fires only when this object is added as an observer to a lifecycle.
     */
    override fun onStart(
        owner: LifecycleOwner
    ) {
        super.onStart(owner)
        viewModelScope.launch {
            FetchWalletBalanceJob(this@WalletViewModel)
        }
    }

    fun fetchTransactions(onNewTransactions: (ArrayList<Any>) -> Unit){
        // A call made while a request is marked in flight is dropped, not queued.
        if(state.value.refreshing) return

        viewModelScope.launch(){
            FetchTransactionHistoryJob(this@WalletViewModel, onNewTransactions)
        }
    }
}
