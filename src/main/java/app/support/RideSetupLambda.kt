/*
 * Loads, then syncs ride state on the given view model.
 */
package app.support

import kotlinx.coroutines.CoroutineScope

fun RideSetupLambda(ride: TicketViewModel): suspend CoroutineScope.() -> Unit = {
    ride.loadRideState()
    ride.syncRideState()
}
