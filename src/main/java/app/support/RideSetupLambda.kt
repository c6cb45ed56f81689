package app.support

import app.ride.RideViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Same load then sync order as the screen's start effect.
 */
fun RideSetupLambda(ride: RideViewModel): suspend CoroutineScope.() -> Unit = {
    ride.loadRideState()
    ride.syncRideState()
}
