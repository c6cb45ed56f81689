package com.google.common.util.concurrent

import android.content.Context
import android.location.Location
import android.os.PowerManager
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import runtime.callComposable
import wallet.WalletScreenViewState

object w_2 {
    /** Whether the app is exempt from battery optimizations. */
    @JvmStatic
    fun t(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    /** The new fix, unless it is older than the last one kept (then null). */
    @JvmStatic
    fun o(location: Location, last: Location?): Location? =
        if (last != null && location.time < last.time) null else location

    /** The wallet's summary. Stand-in: the card is not in the sources; it shows the current balance. */
    @JvmStatic
    fun h(modifier: Modifier, state: WalletScreenViewState, composer: Composer, changed: Int) = callComposable(composer, 0) {
        Column(modifier) { Text(state.currentBalance, style = MaterialTheme.typography.headlineMedium) }
    }
}
