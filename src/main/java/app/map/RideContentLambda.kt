/*
 * Builds the transaction history screen as a constraint layout content lambda. invoke reads the
 * wallet state and whether the list can still scroll forward, then draws the top bar, a LazyColumn
 * of TransactionRow items stretched between the bar and the parent bottom, and a loader. When the
 * list is at its end and fewer transactions are loaded than the total, an effect asks
 * WalletViewModel for the next page, passing a ToggleStateAction that wraps the shared loadedCount
 * ref.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import app.transactions.ui.ConstraintLambda
import app.transactions.ui.ToggleStateAction
import app.transactions.ui.TransactionRow
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions
import components.ScreenParts
import kotlin.jvm.internal.Ref
import runtime.callComposable
import wallet.WalletScreenViewState
import wallet.WalletViewModel

/**
 * The transaction history screen inside its constraint layout: the top bar, the loaded
 * transactions and, at the end of the list while more are left, the next page loading.
 */
class RideContentLambda(
    private val scope: ConstraintLayoutScope,
    private val listState: LazyListState,
    private val state: State<WalletScreenViewState>,
    private val navController: NavHostController,
    private val viewModel: WalletViewModel,
    private val loadedCount: Ref.ObjectRef<MutableState<Int>>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Read here, in the constraint layout's own content: a change then recomposes the whole
        // content, so its references are made again from a reset scope.
        val walletState = state.value
        // canScrollForward is false whenever the last item is fully visible, including a short or
        // empty list. An empty first page with a positive total therefore also counts as being at
        // the end.
        val atEnd = !listState.canScrollForward
        callComposable(composer, changed) { scope.Content(walletState, atEnd) }
    }

    @Composable
    private fun ConstraintLayoutScope.Content(walletState: WalletScreenViewState, atEnd: Boolean) {
        // The loader reference gets its constraint only when the loading branch below runs.
        val (topBar, list, loader) = createRefs()
        ScreenParts.TopBar("Transaction history", { navController.popBackStack() }, modifier = Modifier.constrainAs(topBar, ConstraintLambda.topConstraint))
        val transactions = walletState.transactions
        LazyColumn(
            Modifier.constrainAs(list) {
                top.linkTo(topBar.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            },
            listState,
            PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each entry is cast to Transactions, and a wrong type throws. Both row callbacks do
            // nothing.
            items(transactions.size) { i -> TransactionRow(transactions[i] as Transactions, {}, {}, currentComposer, 0) }
        }
        // For example, with 20 loaded, a total of 45 and the list scrolled to the end, the next
        // page is fetched. Once 45 are loaded, no loader shows.
        if (atEnd && transactions.size < walletState.totalTransactions) {
            // Keyed on the list size, so the fetch runs once per size. If a fetch adds nothing,
            // the size stays the same and the effect does not run again while it stays composed.
            LaunchedEffect(transactions.size) { viewModel.fetchTransactions(ToggleStateAction(loadedCount)) }
            CircularProgressIndicator(
                Modifier.constrainAs(loader, ConstraintLambda.bottomConstraint).padding(16.dp).size(50.dp),
                colorResource(R.color.app_indicator),
            )
        }
    }
}
