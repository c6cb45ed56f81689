/*
 * Starts loading the next page of transaction history: it sets refreshing, sends a request offset
 * by the rows already held, and leaves the reply to TransactionHistoryCallback.
 */
package wallet

import com.example.myapplication.zNetwork.models.authRequestModel.GetTransactionHistoryRequestModel
import history.TransactionHistoryCallback
import app.driver.util.DriverUtils
import utils.Logger

suspend fun FetchTransactionHistoryJob(viewModel: WalletViewModel, onNewTransactions: (ArrayList<Any>) -> Unit){
    try{
       viewModel.state.value = viewModel.state.value.copy(refreshing = true)

        val model = GetTransactionHistoryRequestModel(
            access_token = DriverUtils.session.authToken,
            start_from = viewModel.state.value.transactions.size.toString(),
            is_access_token_new = "0"
        )

        viewModel.service.getTransactionHistory(model)
            .enqueue(TransactionHistoryCallback(viewModel, onNewTransactions))
    } catch (e: Exception){
        // Catches only synchronous errors, since network results arrive later in the callback.
        viewModel.state.value = viewModel.state.value.copy(
            refreshing = false,
            errorMessage = "Error: ${e.message}"
        )
        Logger.logError(e, StringBuilder("Unexpected error: "), "HomeViewModel")
    }
}
