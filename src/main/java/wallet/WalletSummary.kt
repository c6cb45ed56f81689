package wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import runtime.callComposable

object WalletSummary {
    /** The wallet's summary. Stand-in: the card is not in the sources; it shows the current balance. */
    @JvmStatic
    fun SummaryCard(modifier: Modifier, state: WalletScreenViewState, composer: Composer, changed: Int) = callComposable(composer, 0) {
        Column(modifier) { Text(state.currentBalance, style = MaterialTheme.typography.headlineMedium) }
    }
}
