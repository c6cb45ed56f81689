/*
 * Snapshot of the wallet screen held in WalletViewModel.state, where each update makes a new one
 * with copy.
 */
package wallet

import android.location.Location

data class WalletScreenViewState(
    val refreshing: Boolean,
    val totalTransactions: Int,
    val errorMessage: String?,
    // Never set; always null.
    val currentLocation: Location? = null,
    val availablePaymentMethods: List<Any>,
    val offerItems: List<Any>,
    val transactions: ArrayList<Any>,
    val currentBalance: String,
)
