/*
 * If the activity holds a pending ticket id, converts it with toInt, navigates to that support
 * ticket, and only then clears the pending id.
 */
package app.home.nav

import com.example.myapplication.ui.home.HomeActivity
import kotlinx.coroutines.CoroutineScope

class HomeRestoreLambda(
    private val activity: HomeActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pending = activity.pendingTicketId
        if (pending != null) {
            val value = pending.toInt()
            activity.navigateToSupportTicket(value)
            activity.pendingTicketId = null
        }
    }
}
