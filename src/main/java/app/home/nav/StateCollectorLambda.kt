package app.home.nav

import d0.X0_2
import d0.b
import d0.c
import d0.Y0_2
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda(
    private val state: X0_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Compared by identity; when already Closed, only c() runs and b() is skipped.
        if (state.currentValue === Y0_2.Closed) {
            state.c()
            return
        }
        state.b()
    }
}
