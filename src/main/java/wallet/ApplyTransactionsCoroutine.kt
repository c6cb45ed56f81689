package wallet

import com.example.myapplication.zNetwork.models.authResponseModel.GetTransactionHistoryResponseModel

/**
 * Same as ApplyTransactionsJob, but works on WalletViewModel state; numTxns must parse
 * as an Int or toInt throws.
 */
suspend fun ApplyTransactionsCoroutine(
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
