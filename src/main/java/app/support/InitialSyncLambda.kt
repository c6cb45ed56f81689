/*
 * Calls RideViewModel.prepareInitialSync(owner). Then, only for a non-null, non-empty session
 * driver id, it passes LoadTicketMessagesAction for that id to Coroutines.launch together with
 * b0.h(owner).
 */
package app.support

import androidx.lifecycle.b0
import app.driver.util.DriverUtils
import kotlinx.coroutines.CoroutineScope
import coroutines.Coroutines

class InitialSyncLambda(val owner: RideViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RideViewModel.prepareInitialSync(owner)

        val driverId = DriverUtils.session.driverId
        if (driverId != null && driverId.length != 0) {
            Coroutines.launch(
                b0.h(owner),
                null,
                null,
                LoadTicketMessagesAction(owner, driverId),
                3
            )
        }
    }
}
