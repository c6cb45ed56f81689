package shared

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions
import wallet.WalletScreenViewState

/**
 * The wallet's transaction list. Stand-in for the rows: the row composable is not in the sources,
 * so each row shows the transaction's date, time and amount.
 */
class StateListContent(private val state: State<*>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val transactions = (state.value as WalletScreenViewState).transactions
        scope.items(transactions) { item ->
            val txn = item as Transactions
            ListItem(headlineContent = { Text(txn.amount.toString()) }, supportingContent = { Text("${txn.txnDate} ${txn.txnTime}") })
        }
    }
}
