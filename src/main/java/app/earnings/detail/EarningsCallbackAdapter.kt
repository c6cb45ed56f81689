/*
 * Adapts an Earnings consumer to RideChoiceCallback: mode 0 forwards the earnings unchanged, and
 * every other mode passes null instead.
 */
package app.earnings.detail

import app.home.nav.RideChoiceCallback
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings

internal class EarningsCallbackAdapter(private val callback: RideChoiceCallback, private val mode: Int) : (Earnings) -> Unit {
    override fun invoke(earnings: Earnings) {
        when (mode) {
            0 -> callback.invoke(earnings)
            else -> callback.invoke(null)
        }
    }
}
