package app.home.nav

import d0.X0_2
import d0.b
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    private val state: X0_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Unlike StateCollectorLambda, b() is called without checking for the Closed state.
        state.b()
    }
}
