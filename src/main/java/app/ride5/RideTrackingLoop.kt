package app.ride5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Refreshes the state every two minutes while the scope stays active */
class RideTrackingLoop(private val scope: CoroutineScope,
                       private val stateHolder: HomeViewModel) {

    suspend fun run() {
        // The check runs before each refresh, so a cancelled scope stops the loop without another
        // refresh.
        while (scope.isActive) {
            stateHolder.fetchCurrentUserState()
            // 120000 ms is two minutes between refreshes.
            delay(120000L)
        }
    }
}
