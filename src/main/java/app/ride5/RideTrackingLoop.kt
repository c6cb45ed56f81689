package app.ride5

import S9.D_2
import S9.E_2
import S9.N_2

/** Refreshes the state every two minutes while the scope stays active */
class RideTrackingLoop(private val scope: D_2,
                       private val stateHolder: HomeViewModel) {

    suspend fun run() {
        // The check runs before each refresh, so a cancelled scope stops the loop without another
        // refresh.
        while (E_2.d(scope)) {
            stateHolder.fetchCurrentUserState()
            // 120000 ms is two minutes between refreshes.
            N_2.b(120000L)
        }
    }
}
