/*
 * Publishes a fetched transaction page: one state copy clears refreshing, stores numTxns as the
 * total and replaces the list, then the same list goes to onNewTransactions.
 */
package wallet

import com.example.myapplication.zNetwork.models.authResponseModel.GetTransactionHistoryResponseModel

suspend fun ApplyTransactionsJob(
    viewModel: WalletViewModel,
    model: GetTransactionHistoryResponseModel,
    transactionItems: ArrayList<Any>,
    onNewTransactions: (ArrayList<Any>) -> Unit
){
    viewModel.state.value = viewModel.state.value.copy(
        refreshing = false,
        totalTransactions = model.numTxns.toInt(),
        transactions = transactionItems
    )
    onNewTransactions(transactionItems)
}
