package shared

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.transactions.ui.TransactionRow
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions
import wallet.WalletScreenViewState

/** The wallet's transaction list, one TransactionRow a transaction. */
class StateListContent(private val state: State<*>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val transactions = (state.value as WalletScreenViewState).transactions
        scope.items(transactions) { item -> TransactionRow(item as Transactions, {}, {}, currentComposer, 0) }
    }
}
