/*
 * Same fields as WalletScreenViewState, but with ArrayList lists; WalletViewModel holds
 * WalletScreenViewState instead.
 */
package wallet

import android.location.Location

data class WalletTransactionScreenViewState(
    val refreshing: Boolean,
    val totalTransactions: Int,
    val errorMessage: String?,
    // Never set; always null.
    val currentLocation: Location? = null,
    val availablePaymentMethods: ArrayList<Any>,
    val offerItems: ArrayList<Any>,
    val transactions: ArrayList<Any>,
    val currentBalance: String
)
